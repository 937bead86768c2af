// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal dagger-style instance factory.
package com.google.android.gms.internal.ads;

public class dF {
    public static dF a(Object instance) {
        return new dF();
    }

    public static dF b(Object instance) {
        return new dF();
    }
}
