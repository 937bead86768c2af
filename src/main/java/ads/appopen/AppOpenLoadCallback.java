/*
 * Receives the result of AppOpenAd.load for AppOpenAdManager. Both outcomes clear the manager's
 * isLoading flag. When the application's cacheAdapter is set, both also tell the start screen's
 * SplashViewModel to stop waiting and post a loaded or failed route event. Only success stores the
 * ad and its load time.
 */
package ads.appopen;

import app.cache.MultiCallbackAdapter;
import app.dispatch.RouteAdFailed;
import app.dispatch.RouteAdLoaded;
import app.viewmodel.SplashViewModel;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanmelia.iptv.player.app.MyApplication;
import com.lanmelia.iptv.player.views.activities.StartActivity;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final MyApplication app;

    public AppOpenLoadCallback(AppOpenAdManager adManager, MyApplication application) {
        this.manager = adManager;
        this.app = application;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.isLoading = false;
        MultiCallbackAdapter listener = this.app.cacheAdapter;
        if (listener != null) {
            // The cast requires cacheAdapter.target to be a StartActivity; any other target throws
            // ClassCastException.
            SplashViewModel viewModel = ((StartActivity) listener.target).getMainViewModel();
            viewModel.awaitingAd = false;
            viewModel.adEvents.postValue(RouteAdFailed.INSTANCE);
        }
        Log.i("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // Replaces any previously held ad.
        this.manager.ad = ad;

        this.manager.isLoading = false;
        // Stamped on delivery rather than at request time, so the four-hour window counts from
        // now.
        this.manager.loadTime = new Date().getTime();
        MultiCallbackAdapter listener = this.app.cacheAdapter;
        if (listener != null) {
            SplashViewModel viewModel = ((StartActivity) listener.target).getMainViewModel();
            viewModel.awaitingAd = false;
            viewModel.adEvents.postValue(RouteAdLoaded.INSTANCE);
        }
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
