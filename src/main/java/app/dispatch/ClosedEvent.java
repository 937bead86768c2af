/*
 * Singleton PlayerEvent with no fields, so callers compare it by identity with INSTANCE.
 */
package app.dispatch;

public final class ClosedEvent extends PlayerEvent {
    public static final ClosedEvent INSTANCE = new ClosedEvent();
}
