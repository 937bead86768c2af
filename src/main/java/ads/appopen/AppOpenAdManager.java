/*
 * Loads and shows one app-open ad through the Google Mobile Ads SDK. The ad, its load time and the
 * isLoading/isShowing flags are public fields shared with AppOpenLoadCallback and
 * AppOpenShowCallback. loadAd sends a request only when none is in flight and the cached ad is
 * missing or stale; the load callback then stores the ad and clears isLoading. showAdIfAvailable
 * attaches a show callback, sets isShowing and posts a DeferredTask 100 ms later. The show
 * callback clears ad and isShowing when the ad is dismissed or fails, and reloads in the free
 * version.
 */
package ads.appopen;

import app.dispatch.PrefsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callback.CallbackGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanmelia.iptv.player.app.MyApplication;

import config.AppConfig;

import task.DeferredTask;

import java.util.Date;

public final class AppOpenAdManager {
    public final MyApplication app;
    public AppOpenAd ad;
    /**
     * Epoch milliseconds from Date.getTime(), stamped by AppOpenLoadCallback.onAdLoaded and
     * compared against 14400000 ms (four hours).
     */
    public long loadTime;
    /**
     * True from the moment a request is sent until either load callback fires, so repeated loadAd
     * calls do not stack requests.
     */
    public boolean isLoading;
    /**
     * Set before the deferred show is posted and cleared only by AppOpenShowCallback, on dismissal
     * or on show failure.
     */
    public boolean isShowing;
    /** Set when a screen has asked for an interstitial. */
    public boolean interstitialRequested;

    public AppOpenAdManager(MyApplication application) {
        this.app = application;
    }

    public final void loadAd(Context context, String adUnitId) {
        // A loaded ad is reused for up to four hours.
        if (!this.isLoading &&
                (this.ad == null || new Date().getTime() - this.loadTime >= 14400000L)) {
            Log.d("AppOpenAdManager", "AdRequest with adUnitId: ".concat(adUnitId));
            this.isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, this.app);
            // The callback keeps this manager and writes ad, loadTime and isLoading back into it.
            AppOpenAd.load(context, adUnitId, request, loadCallback);
        }
    }

    public final void showAdIfAvailable(Activity activity) {
        // Created on every call, even when nothing is shown, and used only by the show callback
        // built below.
        CallbackGroup callbacks = new CallbackGroup(27);
        if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!activity.isInPictureInPictureMode()) {
            AppOpenAd ad = this.ad;
            // The strict < mirrors loadAd's >=, so an ad exactly four hours old is unavailable
            // here and reloadable there.
            boolean availableAd = ad != null && new Date().getTime() - this.loadTime < 14400000L;
            MyApplication myApplication = this.app;
            if (!availableAd) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // Only the free version requests a replacement when no usable ad exists.
                if (MyApplication.isFreeVersion()) {
                    this.loadAd(activity, AppConfig.appOpenAdUnitId);
                }
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                AppOpenAd currentAd = this.ad;
                if (currentAd != null) {
                    currentAd.setFullScreenContentCallback(new AppOpenShowCallback(this,
                            callbacks,
                            myApplication,
                            activity));
                }

                SharedPreferences prefs = PrefsHelper.defaultPrefs;
                // Null prefs count as non-premium. For premium users the callback is attached, but
                // nothing is posted and isShowing stays false.
                if (prefs != null ? !prefs.getBoolean("prefs_is_premium", false) : true) {
                    this.isShowing = true;
                    Looper myLooper = Looper.myLooper();
                    // Handler needs the calling thread's Looper, so this method must run on a
                    // thread that has one, such as the main thread.
                    new Handler(myLooper).postDelayed(new DeferredTask(this, 20, activity), 100L);
                }
            }
        }
    }
}
