/*
 * Singleton PlayerEvent with no fields, so callers compare it by identity with INSTANCE.
 */
package app.dispatch;

public final class OpenedEvent extends PlayerEvent {
    public static final OpenedEvent INSTANCE = new OpenedEvent();
}
