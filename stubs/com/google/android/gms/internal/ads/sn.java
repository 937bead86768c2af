// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal value with four slots (an error code, message and domain in the
// mediation-failure branch of AppDataHub; a list and a listener in MultiCallbackAdapter).
package com.google.android.gms.internal.ads;

public class sn {
    public int D;
    public Object E;
    public Object F;
    public Object G;

    public Object e() {
        return null;
    }
}
