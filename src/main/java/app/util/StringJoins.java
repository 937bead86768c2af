package app.util;

/**
 * String joins that R8 outlined from several callers (the permission check's "Permission (" +
 * name + ") Not Declared in manifest" message, a URL with its query string, the billing failure
 * message) into one shared helper.
 */
public final class StringJoins {
  private StringJoins() {
  }

  /** first + second + third, in that order. */
  public static String format(String first, String second, String third) {
    return first + second + third;
  }

  /** prefix + count + middle + code, e.g. "Failed to retrieve info for 2 products, 6". */
  public static String buildMessage(String prefix, String middle, int count, int code) {
    return prefix + count + middle + code;
  }
}
