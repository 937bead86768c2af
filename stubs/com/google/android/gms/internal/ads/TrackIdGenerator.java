// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (the transport-stream track id generator). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class TrackIdGenerator {
}
