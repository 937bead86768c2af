package app.ads;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanmelia.iptv.player.R;

import app.dispatch.PrefsHelper;

/**
 * Base of the screens that carry a banner (languages, onboarding, permissions, local media). The
 * banner state is shared by all of them: the one banner view, its ad unit, and whether it has
 * loaded; each screen has its own slot (R.id.bannerContainer holding R.id.adViewContainer) and
 * shimmer placeholder (R.id.shimmerContainer) shown until the banner arrives.
 */
public class BannerAdActivity extends AppCompatActivity {
    /** The shared banner view (null until one is made, or after a failed load). */
    public static AdView bannerAdView;
    /** The banner that a screen adds to its ad container. */
    public static AdView interstitialAd;
    /** Ad unit of the shared banner. */
    public static String adUnitId;
    /** Set once the shared banner has loaded. */
    public static boolean adLoaded;
    /** Cleared before a new banner request. */
    public static boolean isBannerLoaded;

    /** The banner row of this screen. */
    public View bannerContainer;
    /** The frame the banner view is put in. */
    public FrameLayout adContainer;
    /** Shimmer shown in place of the banner until it loads. */
    public ShimmerFrameLayout shimmerContainer;
    /** Hides the shimmer once the banner loads; clears the banner when it fails. */
    public final AdListener adListener = new NativeAdLoadListener(1, this);

    /**
     * Requests a banner for this screen's slot. Premium users, a disabled banner or an empty unit
     * get the slot hidden instead.
     */
    public void loadBanner(String adUnitId, boolean enabled) {
        bannerContainer = findViewById(R.id.bannerContainer);
        adContainer = findViewById(R.id.adViewContainer);
        shimmerContainer = findViewById(R.id.shimmerContainer);
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        boolean premium = prefs != null && prefs.getBoolean("prefs_is_premium", false);
        if (premium || !enabled || adUnitId == null || adUnitId.isEmpty() || adContainer == null) {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            if (shimmerContainer != null) {
                shimmerContainer.stopShimmer();
            }
            return;
        }
        BannerAdActivity.adUnitId = adUnitId;
        isBannerLoaded = false;
        AdView adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(calculateAdSize(adContainer));
        adView.setAdListener(adListener);
        bannerAdView = adView;
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        Log.d("banner_ad", "Banner ad requested");
    }

    /** Same as loadBanner (the local media screen's name for it). */
    public void loadBannerAd(String adUnitId, boolean enabled) {
        loadBanner(adUnitId, enabled);
    }

    /** An anchored adaptive banner as wide as the container (or the screen before layout). */
    public AdSize calculateAdSize(View container) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float widthPixels = container != null && container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        int widthDp = (int) (widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
    }

    /**
     * Destroys the banners in this screen's slot and clears a shared field that still holds one of
     * them; a later screen may already have put its own banner there.
     */
    @Override
    protected void onDestroy() {
        if (adContainer != null) {
            for (int i = 0; i < adContainer.getChildCount(); i++) {
                if (adContainer.getChildAt(i) instanceof AdView) {
                    ((AdView) adContainer.getChildAt(i)).destroy();
                }
            }
        }
        if (bannerAdView != null && bannerAdView.getContext() == this) {
            bannerAdView = null;
        }
        if (interstitialAd != null && interstitialAd.getContext() == this) {
            interstitialAd = null;
        }
        super.onDestroy();
    }
}
