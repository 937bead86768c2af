package app.ui.callbacks;

/**
 * A tap on the local media screen's toolbar, posted to the media view model and handed to the
 * shown list. The lists switch on the ordinal: SORT (0) flips the sort order, LAYOUT (1) the
 * grid/list mode, REFRESH (2) resets and reloads.
 */
public enum LocalMediaAction {
    SORT,
    LAYOUT,
    REFRESH
}
