package listeners;

/**
 * A screen whose content waits behind an ad request (the languages screen): onRetry is called
 * once the ad step is over, so the screen goes on.
 */
public interface AdCallback {
    void onRetry();
}
