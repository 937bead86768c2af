/*
 * Full-screen callback that AppOpenAdManager.showAdIfAvailable attaches to the ad. Dismissal and
 * show failure are handled the same way: the manager's ad is dropped and isShowing is cleared so
 * another show can start. A skip route event is posted to the start screen's view model when
 * cacheAdapter is set, and the free version requests a replacement at once. When the ad appears
 * over one of five listed activities, AdState.adAllowed is cleared.
 */
package ads.appopen;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanmelia.iptv.player.app.MyApplication;
import com.lanmelia.iptv.player.views.activities.AddProfileActivity;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity;
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity;
import com.lanmelia.iptv.player.views.activities.StartActivity;
import com.lanmelia.iptv.player.views.activities.ThemesActivity;

import app.cache.MultiCallbackAdapter;
import app.dispatch.RouteSkip;

import callback.CallbackGroup;

import app.ads.AdState;

import config.AppConfig;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final CallbackGroup callbacks;
    public final MyApplication app;
    /**
     * The activity the ad was shown over; it serves as the Context for the reload and as the
     * subject of the class check.
     */
    public final Activity activity;

    public AppOpenShowCallback(AppOpenAdManager adManager,
            CallbackGroup openAdCallbacks,
            MyApplication application,
            Activity activity) {
        this.manager = adManager;
        this.callbacks = openAdCallbacks;
        this.app = application;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Must be cleared before loadAd runs, because loadAd only requests when ad is null or
        // stale; otherwise the ad just shown would block the reload.
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        MultiCallbackAdapter listener = this.app.cacheAdapter;
        if (listener != null) {
            ((StartActivity) listener.target).getMainViewModel().adEvents.postValue(RouteSkip.INSTANCE);
        }

        if (MyApplication.isFreeVersion()) {
            // Goes through loadAd's guards, so a request already in flight suppresses this one.
            this.manager.loadAd(this.activity, AppConfig.appOpenAdUnitId);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Cleared for the same reason as on dismissal, so the reload below is not blocked.
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        MultiCallbackAdapter listener = this.app.cacheAdapter;
        if (listener != null) {
            ((StartActivity) listener.target).getMainViewModel().adEvents.postValue(RouteSkip.INSTANCE);
        }

        if (MyApplication.isFreeVersion()) {
            this.manager.loadAd(this.activity, AppConfig.appOpenAdUnitId);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
        Activity activity = this.activity;
        // Uses exact class equality, so subclasses of these activities do not match. StartActivity
        // is not listed, so showing over it leaves adAllowed unchanged.
        if (activity.getClass().equals(AddProfileActivity.class) || activity.getClass().equals(MainActivity.class) || activity.getClass().equals(MovieDetailsActivity.class) || activity.getClass().equals(SeriesDetailsActivity.class) || activity.getClass().equals(ThemesActivity.class)) {
            AdState.adAllowed = false;
        }
    }
}
