package app.audio;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdManager;
import listeners.AdReadyListener;

/**
 * The add-profile screen's native ad, kept across the screen's panels: the loaded ad, whether a
 * request is in flight, whether it has been put on screen, and the screen waiting for it.
 */
public final class AudioHelper {
    public static NativeAd nativeAd;
    /** A request is in flight. */
    public static boolean loading;
    /** Cleared when a request fails. */
    public static boolean adLoading;
    /** Set once the ad has been shown. */
    public static boolean adConsumed;
    /** The screen told when the ad arrives. */
    public static AdReadyListener listener;

    /** Shows the loaded ad in the placeholder. */
    public static void showAd(Activity activity, FrameLayout placeholder) {
        NativeAd ad = nativeAd;
        if (ad == null) {
            return;
        }
        NativeAdView adView = new NativeAdView(activity);
        NativeAdManager.populateNativeAdView(adView, ad);
        placeholder.removeAllViews();
        placeholder.addView(adView);
        placeholder.setVisibility(View.VISIBLE);
        adConsumed = true;
    }
}
