// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal flag, holding its default value.
package com.google.android.gms.internal.ads;

public class Y6_2 {
    public final Object defaultValue;

    public Y6_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
