package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import config.AppConfig;

/**
 * The playlist screens' native ad (profiles exit panel, add-profile loading panel): one loaded ad
 * is kept for all of them; the shimmer shows until it arrives, and a failed load hides it.
 */
public final class ConsentLock {
    public static final ConsentLock INSTANCE = new ConsentLock();
    /** The instance the screens use; a screen may drop it when it is destroyed. */
    public static ConsentLock instance = INSTANCE;
    /** The last loaded ad, shared by all screens. */
    public static NativeAd loadedAd;

    /** Shows the loaded ad in the frame, or requests one. */
    public void show(Activity activity, FrameLayout frame, ShimmerFrameLayout shimmer) {
        NativeAd ad = loadedAd;
        if (ad != null) {
            NativeAdView view = new NativeAdView(activity);
            bindAdView(ad, view);
            frame.removeAllViews();
            frame.addView(view);
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        } else {
            loadAd(activity, frame, shimmer);
        }
    }

    /** Requests a native ad for the frame; the shimmer runs until it loads or fails. */
    public void loadAd(Activity activity, FrameLayout frame, ShimmerFrameLayout shimmer) {
        shimmer.startShimmer();
        AdLoader loader = new AdLoader.Builder(activity, AppConfig.nativeAdUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        Log.d("PlaylistNativeAdManager", "Native Ad Loaded");
                        loadedAd = ad;
                        NativeAdView view = new NativeAdView(activity);
                        bindAdView(ad, view);
                        frame.removeAllViews();
                        frame.addView(view);
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e("PlaylistNativeAdManager", "Native Ad Failed to Load: " + error);
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        frame.setVisibility(View.GONE);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Puts the ad's headline into the view and registers the ad with it. */
    public static void bindAdView(NativeAd ad, NativeAdView view) {
        NativeAdManager.populateNativeAdView(view, ad);
    }
}
