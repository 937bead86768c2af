/*
 * Singleton LoadState with no fields, so callers compare it by identity with INSTANCE.
 */
package app.dispatch;

public final class FailedState extends LoadState {
    public static final FailedState INSTANCE = new FailedState();
}
