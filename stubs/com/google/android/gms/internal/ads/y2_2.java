// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (the program-stream duration reader). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public final class y2_2 {
    private y2_2() {
    }

    /** The SCR value of a pack; never found here. */
    public static long c(ParsableByteArray packet) {
        return -9223372036854775807L;
    }
}
