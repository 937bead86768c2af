package app.dispatch;

/**
 * Event of the splash screen's app-open ad: The app-open ad has loaded.
 */
public final class AppOpenLoadedEvent {
    public static final AppOpenLoadedEvent INSTANCE = new AppOpenLoadedEvent();

    private AppOpenLoadedEvent() {
    }
}
