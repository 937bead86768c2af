// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (its util constants). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public final class ExoUtil {
    public static final byte[] b = new byte[0];

    private ExoUtil() {
    }
}
