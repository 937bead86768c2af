/*
 * Singleton PlayerEvent with no fields, so callers compare it by identity with INSTANCE.
 */
package app.dispatch;

public final class CancelledEvent extends PlayerEvent {
    public static final CancelledEvent INSTANCE = new CancelledEvent();
}
