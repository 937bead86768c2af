// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal interface: a call returning a pending result.
package com.google.android.gms.internal.ads;

public interface oy {
    AdFuture a_7();
}
