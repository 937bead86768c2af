package app.state;

/**
 * Which part of the add-profile screen is showing: the choice of profile kind, the Xtream API
 * form or the M3U playlist form. Callers rely on the ordinals (1 Xtream, 2 M3U).
 */
public enum ProfileScreenState {
    OPTIONS,
    XTREAM_API,
    M3U_PLAYLIST
}
