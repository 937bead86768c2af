// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): internal future helpers. Inert.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public final class Rv {
    private Rv() {
    }

    public static AdFuture l0(Object future, long timeout, TimeUnit unit, Object scheduler) {
        return new AdFuture();
    }
}
