// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal loader with its pending result.
package com.google.android.gms.internal.ads;

public class mn {
    public boolean D;
    public Object C;
    public Object I;
    public Object K;

    public void b() {
    }
}
