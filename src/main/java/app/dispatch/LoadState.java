/*
 * Empty abstract base type for singleton load-state markers such as IdleState.
 */
package app.dispatch;

public abstract class LoadState {
}
