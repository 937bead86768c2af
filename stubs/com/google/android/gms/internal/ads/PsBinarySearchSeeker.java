// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (the program-stream seeker helpers). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public final class PsBinarySearchSeeker {
    private PsBinarySearchSeeker() {
    }

    public static int g(byte[] data, int position) {
        return 0;
    }
}
