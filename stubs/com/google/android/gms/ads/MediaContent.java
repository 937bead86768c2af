// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the
// media (image or video) of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
