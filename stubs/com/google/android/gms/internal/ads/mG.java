// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal listener. Inert.
package com.google.android.gms.internal.ads;

public class mG {
    public void l(lG first, VH second) {
    }
}
