// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal dagger factory. Inert.
package com.google.android.gms.internal.ads;

public class Tk {
    public Tk(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, int kind) {
    }
}
