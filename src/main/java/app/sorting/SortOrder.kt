package app.sorting

/**
 * Sort order of a list of categories or items, saved by constant name in the preferences. The
 * declaration order is the order of the sort dialog's boxes (name, name reversed, ...), which the
 * dialog maps by ordinal.
 */
enum class SortOrder {
    /** The panel's own order (num ascending). */
    DEFAULT,
    /** By name, A to Z. */
    ASCENDING,
    /** By name, Z to A. */
    DESCENDING,
    /** Last of the panel's order first (num descending). */
    RECENT_FIRST,
    /** The panel's order (num ascending). */
    RECENT_LAST
}
