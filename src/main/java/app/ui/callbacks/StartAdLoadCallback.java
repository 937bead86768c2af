package app.ui.callbacks;

import app.dispatch.AdLoadedState;
import app.dispatch.ProceedState;
import app.util.ViewFinder;

import com.lanmelia.iptv.player.views.activities.StartActivity;

/**
 * Load callback for the start screen's interstitial; both outcomes report back through the main
 * view model.
 */
public final class StartAdLoadCallback extends X3.a_2 {
    public final StartActivity activity;

    public StartAdLoadCallback(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override // X3.a_2
    public final void b(V3.j_2 loadAdError) {
        ViewFinder.logError("start_activity", "Interstitial Ad failedToLoad: " + loadAdError);
        int i = StartActivity.initialValue;
        StartActivity startActivity = this.activity;
        startActivity.getMainViewModel().appOpenAd = null;
        // Navigation is pushed only while no interstitial has been shown, so a late failure does
        // not move the start screen a second time.
        if (!startActivity.getMainViewModel().interstitialShown) {
            startActivity.getMainViewModel().navigationState.i(ProceedState.INSTANCE);
        }
        // Set even when an interstitial was already shown.
        startActivity.fullScreenAdFailedToLoad = true;
        ViewFinder.log("start_activity", "fullScreenAdFailedToLoad = true");
    }

    @Override // X3.a_2
    public final void e(Object obj) {
        h4.a_2 interstitialAd = (h4.a_2) obj;
        ma.j_2.f(interstitialAd, "interstitialAd");
        int i = StartActivity.initialValue;
        StartActivity startActivity = this.activity;
        startActivity.getMainViewModel().appOpenAd = interstitialAd;
        h4.a_2 currentAd = startActivity.getMainViewModel().appOpenAd;
        if (currentAd != null) {
            currentAd.c(true);
        }
        h4.a_2 loadedAd = startActivity.getMainViewModel().appOpenAd;
        ma.j_2.c(loadedAd);
        // The full-screen listener is attached before AdLoadedState is posted, so dismiss and
        // show-failure callbacks can already reach the start screen.
        loadedAd.b(new FullScreenAdListener(startActivity));
        if (!startActivity.getMainViewModel().interstitialShown) {
            startActivity.getMainViewModel().navigationState.i(AdLoadedState.INSTANCE);
        }
        ViewFinder.log("start_activity", "Interstitial Ad loaded.  => nativeAdIsLoading = " + startActivity.getMainViewModel() + ".smallAdIsLoading");
    }
}
