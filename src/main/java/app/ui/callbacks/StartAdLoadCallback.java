/*
 * Receives the result of an interstitial ad load for StartActivity and turns it into navigation on
 * the main view model. On success it stores the ad in appOpenAd, sets immersive mode, attaches a
 * FullScreenAdListener and posts RouteInterstitial. On failure it clears appOpenAd, posts
 * RouteSkip and sets the activity's failure flag. While interstitialShown is set, neither route is
 * posted.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.RouteInterstitial;
import app.dispatch.RouteSkip;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.util.ViewFinder;

import com.lanmelia.iptv.player.views.activities.StartActivity;

public final class StartAdLoadCallback extends InterstitialAdLoadCallback {
    public final StartActivity activity;

    public StartAdLoadCallback(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ViewFinder.logError("start_activity", "Interstitial Ad failedToLoad: " + loadAdError);
        StartActivity startActivity = this.activity;
        // Clears any earlier ad, so no stale interstitial stays in the view model after a failed
        // load.
        startActivity.getMainViewModel().appOpenAd = null;
        // Once an interstitial has been shown, a late failure does not post a second route.
        if (!startActivity.getMainViewModel().interstitialShown) {
            startActivity.getMainViewModel().navigationState.postValue(RouteSkip.INSTANCE);
        }
        // This flag is set whether or not the skip route was posted.
        startActivity.fullScreenAdFailedToLoad = true;
        ViewFinder.log("start_activity", "fullScreenAdFailedToLoad = true");
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = obj;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        StartActivity startActivity = this.activity;
        // The ad is stored before the callback and the route are set up, since both steps below
        // read it back from the view model.
        startActivity.getMainViewModel().appOpenAd = interstitialAd;
        InterstitialAd currentAd = startActivity.getMainViewModel().appOpenAd;
        if (currentAd != null) {
            currentAd.setImmersiveMode(true);
        }
        InterstitialAd loadedAd = startActivity.getMainViewModel().appOpenAd;
        Intrinsics.checkNotNull(loadedAd);
        // The full-screen listener is attached before RouteInterstitial is posted, so dismiss and
        // show-failure callbacks can already reach the start screen.
        loadedAd.setFullScreenContentCallback(new FullScreenAdListener(startActivity));
        // As on failure, no route is posted once an interstitial has already been shown.
        if (!startActivity.getMainViewModel().interstitialShown) {
            startActivity.getMainViewModel().navigationState.postValue(RouteInterstitial.INSTANCE);
        }
        ViewFinder.log("start_activity", "Interstitial Ad loaded.  => nativeAdIsLoading = " + startActivity.getMainViewModel() + ".smallAdIsLoading");
    }
}
