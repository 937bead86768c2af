/*
 * Four distinct Mode singletons with no fields and no equals override, so each is told apart only
 * by identity.
 */
package app.dispatch;

public final class DisplayMode extends Mode {
    public static final DisplayMode FIRST = new DisplayMode();
    public static final DisplayMode SECOND = new DisplayMode();
    public static final DisplayMode THIRD = new DisplayMode();
    public static final DisplayMode FOURTH = new DisplayMode();
}
