// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal completion runnable. Inert.
package com.google.android.gms.internal.ads;

public class im implements Runnable {
    public im(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
