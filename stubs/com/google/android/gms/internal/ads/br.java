// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal dagger factory. Inert.
package com.google.android.gms.internal.ads;

public class br {
    public br(Object provider, int kind) {
    }
}
