// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the SDK's internal runtime singletons with the exception reporter
// (AdRuntime.B.g.g(message, throwable)). Inert: reports are dropped.
package com.google.android.gms.internal.ads;

public final class AdRuntime {
    public static final AdRuntime B = new AdRuntime();

    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void g(String message, Throwable throwable) {
        }
    }
}
