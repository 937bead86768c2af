/*
 * Empty abstract base type for player event markers such as OpenedEvent and ClosedEvent.
 */
package app.dispatch;

public abstract class PlayerEvent {
}
