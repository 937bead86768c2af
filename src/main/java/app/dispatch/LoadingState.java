/*
 * Singleton LoadState with no fields, so callers compare it by identity with INSTANCE.
 */
package app.dispatch;

public final class LoadingState extends LoadState {
    public static final LoadingState INSTANCE = new LoadingState();
}
