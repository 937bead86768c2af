/*
 * Applies one of four main-screen layout changes to MainActivity, chosen by kind. These are
 * revealing the home content after loading, loading the banner ad according to orientation and
 * navigation destination, or hiding ad views for premium users. Both hiding kinds read
 * prefs_is_premium from PrefsHelper's shared preferences and treat missing preferences as not
 * premium.
 */
package app.ui.callbacks;

import androidx.navigation.NavDestination;

import androidx.navigation.NavController;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmelia.iptv.player.views.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import config.AppConfig;
import app.common.ui.AppHelpers;
import app.dispatch.PrefsHelper;
import app.dispatch.ResultMapper;
import app.ui.binding.ExtraHolder;
import app.ui.binding.ShimmerBinding;

/**
 * run() changes view visibility, so it must execute on the main thread.
 */
public final class MainLayoutUpdater implements Runnable {
    /**
     * 0 reveals home content, 1 loads the banner, 2 hides the ad layout, and any other value hides
     * the banner container.
     */
    public final int kind;
    public final MainActivity activity;

    public MainLayoutUpdater(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean defaultStatus = false;
        MainActivity activity = this.activity;
        switch (this.kind){
            // Swaps the loading placeholder for the home content. The shimmer animation is
            // stopped, not just hidden, when its frame goes GONE.
            case 0:
                ((ConstraintLayout) activity.getBinding().homeLayout.contentLayout).setVisibility(View.VISIBLE);
                activity.getBinding().homeLayout.loadingShimmer.shimmerLayout.stopShimmer();
                ((FrameLayout) activity.getBinding().homeLayout.loadingFrame).setVisibility(View.GONE);
                break;
            case 1:
                // Load Banner Ad
                // Portrait always loads the banner. Landscape loads it only on destination
                // 2131362378, and every other case defers via showDelayedAd(8).
                int mOrientation = activity.getResources().getConfiguration().orientation;
                if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    RelativeLayout bannerContainer = (RelativeLayout) activity.getBinding().adBanner.bannerContainer;
                    Intrinsics.checkNotNullExpressionValue(bannerContainer, "bannerContainer");
                    FrameLayout adViewContainer = (FrameLayout) activity.getBinding().adBanner.adViewContainer;
                    Intrinsics.checkNotNullExpressionValue(adViewContainer, "adViewContainer");
                    ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ((ShimmerBinding) activity.getBinding().adBanner.shimmer).shimmer;
                    Intrinsics.checkNotNullExpressionValue(shimmerContainer, "shimmerContainer");
                    // Both banner paths pass the same containers, unit id, enabled flag and a
                    // ResultMapper of kind 15. checkNotNullExpressionValue throws if the binding
                    // lacks a container.
                    AppHelpers.loadBannerAd(bannerContainer, adViewContainer, shimmerContainer, AppConfig.bannerUnitId, AppConfig.bannerEnabled, new ResultMapper(15));
                } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    NavDestination navDestination = null;
                    NavController navController = activity.navController;
                    // If navController was never assigned,
                    // throwUninitializedPropertyAccessException throws and the run ends with that
                    // exception.
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navDestination = navController.getCurrentDestination();

                    // A null current destination is treated like a non-matching one and falls
                    // through to showDelayedAd(8).
                    if (navDestination != null) {
                        if (navDestination.getId() == 2131362378) {
                            RelativeLayout bannerContainer = (RelativeLayout) activity.getBinding().adBanner.bannerContainer;
                            Intrinsics.checkNotNullExpressionValue(bannerContainer, "bannerContainer");
                            FrameLayout adViewContainer = (FrameLayout) activity.getBinding().adBanner.adViewContainer;
                            Intrinsics.checkNotNullExpressionValue(adViewContainer, "adViewContainer");
                            ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ((ShimmerBinding) activity.getBinding().adBanner.shimmer).shimmer;
                            Intrinsics.checkNotNullExpressionValue(shimmerContainer, "shimmerContainer");
                            AppHelpers.loadBannerAd(bannerContainer, adViewContainer, shimmerContainer, AppConfig.bannerUnitId, AppConfig.bannerEnabled, new ResultMapper(15));
                            // Returns so the deferred ad below is not also scheduled.
                            return;
                        }
                    }
                    activity.showDelayedAd(8);
                } else {
                    activity.showDelayedAd(8);
                }
                break;
            case 2: {
                SharedPreferences prefs = PrefsHelper.defaultPrefs;
                // The flag is read on each run, so a premium value saved before this runs takes
                // effect at once.
                defaultStatus = prefs != null ? prefs.getBoolean("prefs_is_premium", false) : false;
                // Non-premium users keep their ads. This kind hides the whole adLayout, while the
                // default kind hides only the banner container and stops its shimmer.
                if (!defaultStatus) {
                    return;
                }
                LinearLayout adView = (LinearLayout) activity.getBinding().adBanner.adLayout;
                adView.setVisibility(View.GONE);
                break;
            }
            default: {
                // Hide Ads
                SharedPreferences prefs = PrefsHelper.defaultPrefs;
                defaultStatus = prefs != null ? prefs.getBoolean("prefs_is_premium", false) : false;
                if (defaultStatus) {
                    ((ShimmerFrameLayout) ((ShimmerBinding) activity.getBinding().adBanner.shimmer).shimmer).stopShimmer();
                    ((RelativeLayout) activity.getBinding().adBanner.bannerContainer).setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
