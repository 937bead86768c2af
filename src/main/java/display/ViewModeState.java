package display;

/**
 * Layout of a media list: rows or a grid. ViewModeSwitchMap keys its switch on the ordinal
 * (LIST 0, GRID 1).
 */
public enum ViewModeState {
    LIST,
    GRID
}
