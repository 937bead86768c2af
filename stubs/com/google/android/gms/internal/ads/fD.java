// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal holder of a provider constant.
package com.google.android.gms.internal.ads;

public final class fD {
    public static final Object M = new Object();

    private fD() {
    }
}
