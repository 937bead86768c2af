package app.model;

/**
 * Toolbar actions the main screen forwards to the visible tab through the home view model's
 * actionEvents. Tabs switch on the ordinal: SEARCH (0) opens the search screen, SORT (1) the
 * sort dialog.
 */
public enum ActionType {
    SEARCH,
    SORT
}
