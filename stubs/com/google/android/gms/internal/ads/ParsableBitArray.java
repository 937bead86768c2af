// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (a bit reader). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class ParsableBitArray {
    public byte[] b = new byte[4];

    public void Q(int position) {
    }

    public int C(int bits) {
        return 0;
    }

    public void S(int bits) {
    }
}
