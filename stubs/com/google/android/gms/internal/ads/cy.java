// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal consumer interface.
package com.google.android.gms.internal.ads;

public interface cy {
    void j(Object value);

    void k(Object value);
}
