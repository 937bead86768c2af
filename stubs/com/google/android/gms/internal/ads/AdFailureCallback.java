// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal callback of a failed mediation load or a failed task.
package com.google.android.gms.internal.ads;

public interface AdFailureCallback {
    void s(sn error);

    void v(Throwable throwable);
}
