package app.dispatch;

/**
 * Event of the splash screen's app-open ad: The app-open ad could not be loaded.
 */
public final class AppOpenLoadFailedEvent {
    public static final AppOpenLoadFailedEvent INSTANCE = new AppOpenLoadFailedEvent();

    private AppOpenLoadFailedEvent() {
    }
}
