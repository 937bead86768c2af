package app.dispatch;

/**
 * Event of the splash screen's app-open ad: The app-open ad was closed (or could not be shown).
 */
public final class AppOpenDismissedEvent {
    public static final AppOpenDismissedEvent INSTANCE = new AppOpenDismissedEvent();

    private AppOpenDismissedEvent() {
    }
}
