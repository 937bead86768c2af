// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal dagger factory. Inert.
package com.google.android.gms.internal.ads;

public class Wf {
    public Wf(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int kind) {
    }
}
