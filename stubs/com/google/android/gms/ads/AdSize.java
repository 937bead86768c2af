// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a banner
// size in dp. The anchored adaptive size follows the SDK's rule of thumb (50 dp high per 320 dp of
// width, between 50 and 90 dp); an inline adaptive banner may be as high as the screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 50f / 320f))));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AdSize(width, Math.max(50, Math.round(metrics.heightPixels / metrics.density)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
