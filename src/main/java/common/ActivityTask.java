package common;

import android.app.Activity;

import ads.appopen.AppOpenAdManager;

import com.lanmelia.iptv.player.app.MyApplication;

import config.AppConfig;

/**
 * Task posted by MyApplication for a newly created activity (kind 19): a free user gets the
 * app-open ad requested for that activity, so one is ready when the app comes to the foreground.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Activity activity;

    public ActivityTask(Object target, int kind, Activity activity) {
        this.target = target;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 19) {
            AppOpenAdManager manager = ((MyApplication) target).appOpenAdManager;
            if (manager != null) {
                manager.loadAd(activity, AppConfig.appOpenAdUnitId);
            }
        }
    }
}
