/*
 * Shares one AdListener across several ad placements, with kind selecting the placement and the
 * runtime type target must have where it is cast: 0 an Activity, 1 a BannerAdActivity, 2 a
 * ShimmerFrameLayout, and any other value a PlaylistAdManager. A failure clears or resets the
 * static ad state of that placement. Impressions are logged only for kind 0, and a load updates
 * the banner screen for kind 1 and is only logged for kind 2. A target of the wrong type makes the
 * matching cast throw ClassCastException.
 */
package app.ads;

import android.util.Log;
import app.audio.AudioHelper;
import config.AppConfig;
import app.dispatch.PrefsHelper;
import app.util.ViewFinder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.lanmelia.iptv.player.views.activities.AddProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadListener extends AdListener {
    public final int kind;
    public final Object target;

    public NativeAdLoadListener(int n, Object obj) {
        this.kind = n;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 0:
                // Both the loading flag and the stored ad are reset, so no half-finished state
                // remains after a failure.
                AudioHelper.adLoading = false;
                AudioHelper.nativeAd = null;
                Log.e("AddProfileNativeAdManager", "Native Ad Failed to Load: " + error);
                return;
            case 1:
                Log.e("banner_ad", "Banner ad failed to load: " + error);
                BannerAdActivity.bannerAdView = null;
                return;
            case 2:
                ((com.facebook.shimmer.ShimmerFrameLayout) this.target).stopShimmer();
                Log.e("NativeAdsManger", "Exit Native Ad FailedToLoad: " + error);
                return;
            default:
                ((PlaylistAdManager) this.target).getClass();
                PlaylistAdManager.nativeAd = null;
                Log.e("PlaylistNativeAdManager", "Native Ad Failed to Load: " + error);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdImpression() {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.target;
                if (activity instanceof AddProfileActivity) {
                    SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
                    // With no preferences or no stored flag this counts as first launch and logs
                    // APFL; otherwise it logs APSL.
                    if ((sharedPreferences != null ? sharedPreferences.getBoolean("prefs_first_launch", true) : true)) {
                        AppConfig.logEvent("APFL_Native_Impression", "MainActivity");
                        return;
                    } else {
                        AppConfig.logEvent("APSL_Native_Impression", "MainActivity");
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        switch (this.kind) {
            case 1:
                Log.i("banner_ad", "Banner ad loaded");
                // The field is read again for the shimmer call; a null at either read throws
                // UninitializedPropertyAccessException naming shimmerContainer instead of hiding
                // anything.
                View view = ((BannerAdActivity) this.target).shimmerContainer;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    View view2 = ((BannerAdActivity) this.target).shimmerContainer;
                    if (view2 != null) {
                        ((com.facebook.shimmer.ShimmerFrameLayout) view2).stopShimmer();
                        // adLoaded is set only after the shimmer is hidden and stopped.
                        BannerAdActivity.adLoaded = true;
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("shimmerContainer");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("shimmerContainer");
                throw null;
            case 2:
                Log.i("NativeAdsManger", "Exit Native Ad Loaded");
                return;
            default:
                return;
        }
    }
}
