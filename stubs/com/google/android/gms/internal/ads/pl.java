// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal callback interface.
package com.google.android.gms.internal.ads;

public interface pl {
    void m();
}
