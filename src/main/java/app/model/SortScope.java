package app.model;

/**
 * Which list a sort dialog orders. AppHelpers.showSortDialog picks the preference key by ordinal,
 * so the order is fixed: MOVIES (prefs_movies_*), SERIES (prefs_series_*), LIVE_TVS (prefs_tvs_*).
 */
public enum SortScope {
    MOVIES,
    SERIES,
    LIVE_TVS
}
