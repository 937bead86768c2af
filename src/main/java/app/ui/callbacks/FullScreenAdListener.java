/*
 * Reacts to a full-screen ad's lifecycle in one of two modes, which the constructor fixes. In type
 * 0 it drives the start screen: dismissing the ad or failing to show it posts RouteSkip to the
 * main view model's navigation state, showing it clears the stored ad, and an impression logs an
 * event chosen by first or later launch. In type 1 only dismiss and show are relayed to a
 * mediation interstitial listener, and failure and impression do nothing.
 */
package app.ui.callbacks;

import config.AppConfig;
import app.dispatch.PrefsHelper;
import app.dispatch.RouteSkip;
import app.util.ViewFinder;

import android.content.SharedPreferences;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.lanmelia.iptv.player.views.activities.StartActivity;

public final class FullScreenAdListener extends FullScreenContentCallback {
    public final int type;
    public final Object target;

    /**
     * Mode 1 is chosen by this constructor, mode 0 by the StartActivity one; the type decides the
     * cast each callback applies to target.
     */
    public FullScreenAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        this.type = 1;
        this.target = listener;
    }

    public FullScreenAdListener(StartActivity startActivity) {
        this.type = 0;
        this.target = startActivity;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ((StartActivity) obj).getMainViewModel().navigationState.postValue(RouteSkip.INSTANCE);
                ViewFinder.log("start_activity", "The Interstitial ad was dismissed.");
                break;
            default:
                // The SDK's mediation listener is told the ad closed (the SDK checks the main
                // thread and logs a failed remote call itself); the adapter was not kept.
                ((MediationInterstitialListener) obj).onAdClosed(null);
                break;
        }
    }

    @Override // FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError snVar) {
        switch (this.type) {
            case 0:
                ViewFinder.log("start_activity", "The Interstitial ad failed to show.");
                ((StartActivity) this.target).getMainViewModel().navigationState.postValue(RouteSkip.INSTANCE);
                break;
            default:
                break;
        }
    }

    @Override // FullScreenContentCallback
    public void onAdImpression() {
        switch (this.type) {
            case 0:
                SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
                // If the default preferences are not loaded, the launch counts as a first launch,
                // so the SFL event is logged.
                boolean z = sharedPreferences != null ? sharedPreferences.getBoolean("prefs_first_launch", true) : true;
                if (z) {
                    AppConfig.logEvent("SFL_Inter_Impression", "MainActivity");
                } else {
                    AppConfig.logEvent("SSL_Inter_Impression", "MainActivity");
                }
                break;
            default:
                break;
        }
    }

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ViewFinder.log("start_activity", "The Interstitial ad was shown.");
                ((StartActivity) obj).getMainViewModel().appOpenAd = null;
                break;
            default:
                // As in onAdDismissedFullScreenContent: the mediation listener is told the ad
                // opened.
                ((MediationInterstitialListener) obj).onAdOpened(null);
                break;
        }
    }
}
