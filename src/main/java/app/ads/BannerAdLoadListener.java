/*
 * Hides a shimmer placeholder and shows or hides a banner container when a Google Mobile Ads
 * banner finishes loading. It then reports the outcome through a Boolean callback and records it
 * in AppHelpers.Companion. The kind value picks which AppHelpers setters are used: 0 uses the
 * banner setters and every other value uses the secondary ones. The views and callback are
 * supplied at construction and never replaced.
 */
package app.ads;

import android.util.Log;
import app.common.ui.AppHelpers;
import app.util.ViewFinder;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function1;

public final class BannerAdLoadListener extends AdListener {
    public final Function1 callback;
    public final RelativeLayout container;
    public final ShimmerFrameLayout layout;
    /**
     * Only 0 is tested, so any other value, such as 1 or -1, takes the default branch.
     */
    public final int kind;

    public BannerAdLoadListener(ShimmerFrameLayout shimmerFrameLayout, RelativeLayout relativeLayout, Function1 function1, int n) {
        this.kind = n;
        this.layout = shimmerFrameLayout;
        this.container = relativeLayout;
        this.callback = function1;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        // Both branches hide and stop the shimmer, hide the container and pass FALSE to the
        // callback; they differ only in which stored view reference is cleared.
        switch (this.kind) {
            case 0:
                Log.e("BannerAdManager", "Banner ad failed to load: " + error);
                this.layout.setVisibility(View.GONE);
                this.layout.stopShimmer();
                this.container.setVisibility(View.GONE);
                // The callback runs after the visibility changes, so code it triggers already sees
                // the container gone.
                this.callback.invoke(Boolean.FALSE);
                AppHelpers.Companion.setBannerAdView(null);
                return;
            default:
                Log.e("BannerAdManager", "Banner ad failed to load: " + error);
                this.layout.setVisibility(View.GONE);
                this.layout.stopShimmer();
                this.container.setVisibility(View.GONE);
                this.callback.invoke(Boolean.FALSE);
                AppHelpers.Companion.setSecondaryAdView(null);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // On success the shimmer is removed and the container made visible, and TRUE is passed to
        // the callback before the loaded flag is set in AppHelpers.
        switch (this.kind) {
            case 0:
                Log.i("BannerAdManager", "Banner ad loaded");
                this.layout.setVisibility(View.GONE);
                this.layout.stopShimmer();
                this.container.setVisibility(View.VISIBLE);
                this.callback.invoke(Boolean.TRUE);
                AppHelpers.Companion.setBannerAdLoaded(true);
                return;
            default:
                Log.i("BannerAdManager", "Banner ad loaded");
                this.layout.setVisibility(View.GONE);
                this.layout.stopShimmer();
                this.container.setVisibility(View.VISIBLE);
                this.callback.invoke(Boolean.TRUE);
                AppHelpers.Companion.setAdFlag(true);
                return;
        }
    }
}
