/*
 * Five distinct FetchEvent singletons with no fields; because equals isn't overridden, each equals
 * only itself.
 */
package app.dispatch;

public final class Placeholder extends FetchEvent {
    public static final Placeholder first = new Placeholder();
    public static final Placeholder second = new Placeholder();
    public static final Placeholder third = new Placeholder();
    public static final Placeholder fourth = new Placeholder();
    public static final Placeholder fifth = new Placeholder();
}
