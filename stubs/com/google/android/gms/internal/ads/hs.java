// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal dagger factory. Inert.
package com.google.android.gms.internal.ads;

public class hs {
    public hs(Object p0, Object p1, Object p2) {
    }
}
