// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal static helper MultiTaskHolder calls. Inert.
package com.google.android.gms.internal.ads;

public final class FD {
    private FD() {
    }

    public static void s(Object value) {
    }
}
