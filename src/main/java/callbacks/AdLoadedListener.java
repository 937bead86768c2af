package callbacks;

/**
 * A screen waiting for the preloaded native ads (onboarding, languages): told once they are in,
 * or once every request has finished.
 */
public interface AdLoadedListener {
    void onAdLoaded();
}
