// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (a section reader). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class C2_2 {
    public final Object reader;

    public C2_2(Object reader) {
        this.reader = reader;
    }
}
