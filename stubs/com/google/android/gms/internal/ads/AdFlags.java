// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the SDK's client singletons with the flag reader (AdFlags.d.c.a(flag)). Every
// flag reads as its default value.
package com.google.android.gms.internal.ads;

public final class AdFlags {
    public static final AdFlags d = new AdFlags();

    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(Y6_2 flag) {
            return flag.defaultValue;
        }
    }
}
