// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal mediation adapter holder.
package com.google.android.gms.internal.ads;

public class xa_2 {
    public Object C;
}
