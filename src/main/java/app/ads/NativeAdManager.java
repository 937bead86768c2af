package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Native ads of one screen: loads an ad for a unit and reports it (or null on failure) to the
 * screen's callback, and fills a NativeAdView with a loaded ad.
 */
public final class NativeAdManager {
    public final Activity activity;
    /** The ad this manager loaded last (null until one loads); screens copy it across changes. */
    public Object adState;
    /** The exit dialog's native ad, once loaded. */
    public NativeAd exitNativeAd;
    /** The ad shown last. */
    public NativeAd previousNativeAd;

    public NativeAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The add-profile screen's ad request made in place of its interstitial (AddProfileObserver
     * kind 9 takes a NativeAd or null): a native ad of the given unit, shown in the Xtream form.
     */
    public void loadInterstitialAd(String adUnitId, String screen, Function1 callback) {
        loadNativeAd(adUnitId, screen, callback);
    }

    /** Requests a native ad; the callback gets the ad, or null when the request fails. */
    public void loadNativeAd(String adUnitId, String screen, Function1 callback) {
        AdLoader loader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        Log.d("NativeAdsManger", screen + " native ad loaded");
                        adState = ad;
                        previousNativeAd = ad;
                        callback.invoke(ad);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e("NativeAdsManger", screen + " native ad failed to load: " + error);
                        callback.invoke(null);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Fills the view's headline (when it has one) and registers the ad with the view. */
    public static void populateNativeAdView(NativeAdView adView, NativeAd nativeAd) {
        View headline = adView.getHeadlineView();
        if (headline instanceof TextView) {
            ((TextView) headline).setText(nativeAd.getHeadline());
        }
        adView.setNativeAd(nativeAd);
    }

    /** Same as populateNativeAdView, for a view and ad that may be missing. */
    public void populateNativeAdViewChecked(NativeAdView adView, NativeAd nativeAd) {
        if (adView != null && nativeAd != null) {
            populateNativeAdView(adView, nativeAd);
        }
    }

    /** Shows the ad in the placeholder frame, or hides the frame when there is no ad. */
    public void populateNativeAdHelper(NativeAd nativeAd, FrameLayout placeholder, boolean large) {
        if (nativeAd == null) {
            placeholder.setVisibility(View.GONE);
            return;
        }
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        if (large) {
            headline.setTextSize(18f);
        }
        adView.addView(headline);
        adView.setHeadlineView(headline);
        populateNativeAdView(adView, nativeAd);
        placeholder.removeAllViews();
        placeholder.addView(adView);
        placeholder.setVisibility(View.VISIBLE);
    }

    /** A native ad shown full screen: loaded like any native ad; the callback gets it or null. */
    public void loadFullscreenAd(String adUnitId, String screen, Function1 callback) {
        loadNativeAd(adUnitId, screen, callback);
    }

    /**
     * Loads a native ad into the container: the shimmer runs until the ad is there (then onLoaded)
     * or the request fails (then onFailed).
     */
    public void loadNativeAd(String adUnitId, FrameLayout container, ShimmerFrameLayout shimmer, boolean large,
            String screen, Function0 onLoaded, Function0 onFailed) {
        shimmer.startShimmer();
        loadNativeAd(adUnitId, screen, new Function1() {
            @Override
            public Object invoke(Object result) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                if (result != null) {
                    populateNativeAdHelper((NativeAd) result, container, large);
                    return onLoaded.invoke();
                }
                container.setVisibility(View.GONE);
                return onFailed.invoke();
            }
        });
    }
}
