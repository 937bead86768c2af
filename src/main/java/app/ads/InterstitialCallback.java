package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;

/**
 * Full-screen events of a shown interstitial: when it is dismissed or fails to show, the screen's
 * AdState lets the ad go and the callback is told (true dismissed, false not shown).
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final Function1 callback;
    public final AdState manager;

    public InterstitialCallback(Function1 callback, AdState manager) {
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("InterstitialAdManager", "Interstitial Ad Dismissed");
        manager.interstitialAd = null;
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("InterstitialAdManager", "Interstitial Ad Failed to Show: " + error);
        manager.interstitialAd = null;
        callback.invoke(Boolean.FALSE);
    }
}
