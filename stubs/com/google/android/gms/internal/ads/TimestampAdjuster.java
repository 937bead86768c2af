// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (a timestamp adjuster). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class TimestampAdjuster {
    public long b(long timestamp) {
        return 0L;
    }
}
