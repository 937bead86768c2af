// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (the section payload reader interface). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public interface B2_2 {
    void b(kp timestampAdjuster, D_2 output, TrackIdGenerator idGenerator);

    void e(Nn data);
}
