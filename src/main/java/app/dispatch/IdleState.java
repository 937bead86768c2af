/*
 * Singleton LoadState with no fields, so callers compare it by identity with INSTANCE.
 */
package app.dispatch;

public final class IdleState extends LoadState {
    public static final IdleState INSTANCE = new IdleState();
}
