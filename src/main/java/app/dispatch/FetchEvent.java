package app.dispatch;

/**
 * An event of the catalogue fetch that the main view model posts: one of the Placeholder steps
 * or an ErrorState with its message.
 */
public abstract class FetchEvent {
}
