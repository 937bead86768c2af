// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal ad loader holder.
package com.google.android.gms.internal.ads;

public class Os {
    public Object F;
}
