package ads.appopen;

import app.cache.MultiCallbackAdapter;
import app.dispatch.AppOpenLoadFailedEvent;
import app.dispatch.AppOpenLoadedEvent;
import app.viewmodel.SplashViewModel;

import logging.ViewFinder;

import V3.j_2;

import android.os.Build;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.A5_2;
import com.lanmelia.iptv.player.app.MyApplication;
import com.lanmelia.iptv.player.views.activities.StartActivity;

import g4.g_2;

import java.util.Date;

/**
 * Handles the result of an app open ad request: clears the manager's loading flag and notifies the
 * start screen when one is registered.
 */
public final class AppOpenLoadCallback extends X3.a_2 {
    public final AppOpenAdManager manager;
    public final MyApplication app;

    public AppOpenLoadCallback(AppOpenAdManager adManager, MyApplication application) {
        this.manager = adManager;
        this.app = application;
    }

    @Override
    public final void b(j_2 loadAdError) {
        // Cleared first so the next loadAd call can start a new request.
        this.manager.isLoading = false;
        MultiCallbackAdapter listener = this.app.startListener;
        if (listener != null) {
            // Assumes the listener target is a StartActivity; any other target makes this cast
            // fail.
            SplashViewModel viewModel = ((StartActivity) listener.target).getMainViewModel();
            viewModel.awaitingAd = false;
            viewModel.adEvents.i(AppOpenLoadFailedEvent.INSTANCE);
        }
        ViewFinder.i("AppOpenAdManager", "onAdFailedToLoad: " + (String) loadAdError.E);
    }

    @Override
    public final void e(Object obj) {
        A5_2 ad = (A5_2) obj;
        this.manager.ad = ad;

        // The extra remote call runs only above API 34; a RemoteException is logged, not rethrown,
        // so load handling continues.
        if (Build.VERSION.SDK_INT > 34) {
            try {
                ad.a.K1();
            } catch (RemoteException e) {
                g_2.i("#007 Could not call remote method.", e);
            }
        }

        this.manager.isLoading = false;
        // Starts the four-hour freshness window checked by the manager.
        this.manager.loadTime = new Date().getTime();
        MultiCallbackAdapter listener = this.app.startListener;
        if (listener != null) {
            SplashViewModel viewModel = ((StartActivity) listener.target).getMainViewModel();
            viewModel.awaitingAd = false;
            viewModel.adEvents.i(AppOpenLoadedEvent.INSTANCE);
        }
        ViewFinder.log("AppOpenAdManager", "onAdLoaded.");
    }
}
