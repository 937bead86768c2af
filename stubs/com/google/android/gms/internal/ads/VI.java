// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (a program map table reader). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class VI {
    public final D2_2 extractor;
    public final int pid;

    public VI(D2_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
