// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal dagger-style provider.
package com.google.android.gms.internal.ads;

public class bF {
    public static bF b(Object factory) {
        return new bF();
    }
}
