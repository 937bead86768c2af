// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (its extractor output). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class D_2 {
}
