// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (a byte buffer with a read position). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class ParsableByteArray {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public void I(int limit) {
    }

    public int a() {
        return 0;
    }

    public void M(int bytes) {
    }

    public void L(int position) {
    }

    public int z() {
        return 0;
    }

    public int F() {
        return 0;
    }

    public void J(byte[] data, int limit) {
    }
}
