// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (the timestamp seeker of its binary-search seeker). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public interface TimestampSeeker {
    TimestampSearchResult d(ExtractorInput input, long targetTimestamp);

    void h();
}
