// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the SDK's internal listenable future. Inert: it never completes.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class AdFuture {
    public void a(Runnable listener, Executor executor) {
    }
}
