package callbacks;

import app.viewmodel.ContentType;

/**
 * Switch table of the search screen's tab choice, indexed by ContentType ordinal: movies open the
 * first page (1), series the second (2) and live TV the third (3), matching the tab titles Movies,
 * Series, Live TV.
 */
public final class SearchTypeMappings {
    public static final int[] contentTypeSwitchMap = new int[ContentType.values().length];

    static {
        contentTypeSwitchMap[ContentType.MOVIES.ordinal()] = 1;
        contentTypeSwitchMap[ContentType.LIVE_TV.ordinal()] = 3;
        contentTypeSwitchMap[ContentType.SERIES.ordinal()] = 2;
    }

    private SearchTypeMappings() {
    }
}
