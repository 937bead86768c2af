// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal dagger component; its providers are never set.
package com.google.android.gms.internal.ads;

public class of {
    public bF A;
    public bF B0;
    public bF C;
    public bF C0;
    public bF c;
    public bF j;
    public bF x;
}
