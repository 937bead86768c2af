package ads.appopen;

import app.dispatch.PrefsHelper;

import H4.C_2;

import L2.f_2;

import M2.s_2;

import Q5.k;

import V3.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import c4.r_2;

import callback.CallbackGroup;

import com.google.android.gms.internal.ads.A5_2;
import com.google.android.gms.internal.ads.C7_2;
import com.google.android.gms.internal.ads.K5_2;
import com.google.android.gms.internal.ads.d7_2;
import com.lanmelia.iptv.player.app.MyApplication;

import logging.ViewFinder;

import task.DeferredTask;

import java.util.Date;

/**
 * Holds at most one app open ad, with its load time; the loading and showing flags block duplicate
 * requests.
 */
public final class AppOpenAdManager {
    public final MyApplication app;
    public A5_2 ad;
    public long loadTime;
    public boolean isLoading;
    public boolean isShowing;

    public AppOpenAdManager(MyApplication application) {
        this.app = application;
    }

    /**
     * Skipped while a request is in flight or while the cached ad is newer than 14,400,000 ms; an
     * ad exactly that old is replaced.
     */
    public final void loadAd(Context context, String adUnitId) {
        // A loaded ad is reused for up to four hours.
        if (!this.isLoading &&
                (this.ad == null || new Date().getTime() - this.loadTime >= 14400000L)) {
            ViewFinder.log("AppOpenAdManager", "AdRequest with adUnitId: ".concat(adUnitId));
            this.isLoading = true;
            k builder = new k((byte) 0, 7);
            e_2 request = new e_2(builder);
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, this.app);
            C_2.d("#008 Must be called on the main UI thread.");
            d7_2.a(context);
            // When both checks pass, loading is handed to a background executor and returns early;
            // otherwise it starts directly here.
            if ((Boolean) C7_2.d.q()) {
                if ((Boolean) r_2.d.c.a(d7_2.Aa)) {
                    g4.b_2.b.execute(new s_2(context, adUnitId, request, loadCallback, 1, false));
                    return;
                }
            }
            new K5_2(context, adUnitId, request.a, 3, loadCallback).a();
        }
    }

    public final void showAdIfAvailable(Activity activity) {
        CallbackGroup callbacks = new CallbackGroup(27);
        if (this.isShowing) {
            ViewFinder.log("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!activity.isInPictureInPictureMode()) {
            A5_2 ad = this.ad;
            // Strict < mirrors the >= in loadAd, so the two methods agree at the boundary.
            boolean availableAd = ad != null && new Date().getTime() - this.loadTime < 14400000L;
            MyApplication myApplication = this.app;
            if (!availableAd) {
                ViewFinder.log("AppOpenAdManager", "The app open ad is not ready yet.");
                if (MyApplication.isFreeVersion()) {
                    this.loadAd(activity, f_2.I);
                }
            } else {
                ViewFinder.log("AppOpenAdManager", "Will show ad.");
                A5_2 currentAd = this.ad;
                // Attached before showing so that dismissal or failure resets the manager's flags.
                if (currentAd != null) {
                    currentAd.b.C = new AppOpenShowCallback(this,
                            callbacks,
                            myApplication,
                            activity);
                }

                SharedPreferences prefs = PrefsHelper.defaultPrefs;
                // Missing preferences count as not premium; premium users never set isShowing, and
                // the ad stays cached.
                if (prefs != null ? !prefs.getBoolean("prefs_is_premium", false) : true) {
                    this.isShowing = true;
                    Looper myLooper = Looper.myLooper();
                    // The show runs 100 ms later on this thread's looper; isShowing is set
                    // beforehand so repeat calls in that gap are refused.
                    new Handler(myLooper).postDelayed(new DeferredTask(this, 20, activity), 100L);
                }
            }
        }
    }
}
