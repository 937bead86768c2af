package strings;

/**
 * Small string-building helpers. Other packages' UrlBuilder may point here and add their members.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /**
     * Starts a message of two counts with their labels, e.g. (2, 3, "a: ", ", b: ", ", c: ")
     * gives "a: 2, b: 3, c: "; the caller appends the rest.
     */
    public static StringBuilder buildCountMessage(int first, int second, String firstLabel, String secondLabel, String tail) {
        StringBuilder builder = new StringBuilder(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
        builder.append(tail);
        return builder;
    }
}
