/*
 * Singleton LoadState with no fields, so callers compare it by identity with INSTANCE.
 */
package app.dispatch;

public final class ReadyState extends LoadState {
    public static final ReadyState INSTANCE = new ReadyState();
}
