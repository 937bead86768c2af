// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal view callback. Inert.
package com.google.android.gms.internal.ads;

import android.view.View;

public class Uj {
    public void m(View view, ao value) {
    }
}
