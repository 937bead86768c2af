package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function1;

/**
 * Load result of a screen's interstitial (kind 1: the permissions screen). A loaded ad is kept on
 * the screen's AdState and the callback gets true; a failed load clears it and the callback gets
 * false.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdState manager;
    public final Function1 callback;
    public final int kind;

    public InterstitialLoadCallback(AdState manager, Function1 callback, int kind) {
        this.manager = manager;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.d("InterstitialAdManager", "Interstitial Ad Loaded");
        manager.interstitialAd = ad;
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("InterstitialAdManager", "Interstitial Ad Failed to Load: " + error);
        manager.interstitialAd = null;
        callback.invoke(Boolean.FALSE);
    }
}
