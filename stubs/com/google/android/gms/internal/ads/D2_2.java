// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (the transport-stream extractor). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class D2_2 {
    public final SparseArray f = new SparseArray();
}
