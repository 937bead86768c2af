// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the SDK's internal client log. Inert: messages are dropped.
package com.google.android.gms.internal.ads;

public final class AdLog {
    private AdLog() {
    }

    public static void d(String message) {
    }

    public static void f() {
    }
}
