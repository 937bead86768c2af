// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (a section byte reader). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class Nn {
    public int w() {
        return 0;
    }

    public void k(int bytes) {
    }

    public int o() {
        return 0;
    }

    public void f(byte[] target, int offset, int length) {
    }
}
