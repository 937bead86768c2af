package listeners;

/**
 * A screen waiting for a native ad (the add-profile screen): it is told to show its ad
 * placeholders once the ad is there.
 */
public interface AdReadyListener {
    void showAdPlaceholders();
}
