// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the internal flag constants AppDataHub reads.
package com.google.android.gms.internal.ads;

public final class d7_2 {
    public static final Y6_2 Ua = new Y6_2(Long.valueOf(0L));
    public static final Y6_2 Z4 = new Y6_2(Boolean.FALSE);

    private d7_2() {
    }
}
