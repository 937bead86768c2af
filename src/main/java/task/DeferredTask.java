package task;

import android.app.Activity;

import ads.appopen.AppOpenAdManager;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Task run a moment after it is posted (kind 20: the app-open manager shows its cached ad over
 * the activity).
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Activity activity;

    public DeferredTask(Object target, int kind, Activity activity) {
        this.target = target;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 20) {
            AppOpenAd ad = ((AppOpenAdManager) target).ad;
            if (ad != null) {
                ad.show(activity);
            }
        }
    }
}
