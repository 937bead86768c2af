// Stand-in for media3-cast (not served by the registry): told when a cast session becomes
// available or unavailable.
package androidx.media3.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
