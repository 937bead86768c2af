// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): internal executors. Inert: nothing is run.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class qd {
    public static final Executor f = command -> {
    };

    private qd() {
    }
}
