/*
 * Application entry point that, in onCreate, sets up shared preferences, a network callback, push
 * messaging, the mobile ads SDK, a larger cursor window and a background Firebase setup. It
 * registers itself both for per-activity callbacks and as a process lifecycle observer.
 * onActivityStarted records the latest started activity while no app-open ad is showing. onStart,
 * called when the whole process comes to the foreground, then asks AppOpenAdManager to show an ad
 * over that activity unless its class is excluded. In the free version, newly created activities
 * outside a similar list get an ActivityTask posted to the main thread.
 */
package com.lanmelia.iptv.player.app;

import app.dispatch.NetworkMonitor;
import app.dispatch.PrefsHelper;

import app.viewmodel.AppStateViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui.callbacks.ComponentFactory;

import config.AppConfig;

import common.ActivityTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.cache.MultiCallbackAdapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdActivity;
import com.lanmelia.iptv.player.views.activities.OnboardingActivity;
import com.lanmelia.iptv.player.views.activities.PermissionsActivity;
import com.lanmelia.iptv.player.views.activities.SearchActivity;
import com.lanmelia.iptv.player.views.activities.StartActivity;

import java.lang.reflect.Field;

import unnamed.TheeInvisibleMan;

import ads.appopen.AppOpenAdManager;
import ads.appopen.FirebaseInitializer;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

public final class MyApplication extends TheeInvisibleMan implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static final int initState = 0;
    public MultiCallbackAdapter cacheAdapter;
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    /**
     * Built once, on the first getMainViewModel call, by the ComponentFactory initializer;
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one instance.
     */
    public final Lazy mainViewModel = LazyKt.lazy(new ComponentFactory(27, this));

    public final AppStateViewModel getMainViewModel() {
        return (AppStateViewModel) mainViewModel.getValue();
    }

    /** The app-wide view model as the music player names it. */
    public final AppStateViewModel sharedData() {
        return getMainViewModel();
    }

    public final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public MyApplication() {
        super(0);
    }

    public static boolean isFreeVersion() {
        SharedPreferences defaultPrefs = PrefsHelper.defaultPrefs;
        // Free means not premium and ads enabled. If defaultPrefs is still null because onCreate
        // has not set it yet, premium counts as false and the result is just AppConfig.adsEnabled;
        // prefs_is_premium=true gives false whatever adsEnabled is.
        return (defaultPrefs != null ? !defaultPrefs.getBoolean("prefs_is_premium", false) : true) && AppConfig.adsEnabled;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installation is skipped on a runtime that supports multidex itself. Any failure other
        // than unavailable application info stops startup with a RuntimeException.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the exact listed classes are skipped, because subclasses do not match. With
        // onboarding off, an OnboardingActivity created in the free version is not excluded.
        if (!(AppConfig.onboardingEnabled
                ? CollectionsKt.listOf(new Class[]{StartActivity.class, OnboardingActivity.class, PermissionsActivity.class, AdActivity.class})
                : CollectionsKt.listOf(new Class[]{StartActivity.class, AdActivity.class})).contains(activity.getClass()) &&
                isFreeVersion()) {
            // Posting runs the task on the main thread only after the current lifecycle dispatch
            // returns, not inside onActivityCreated.
            new Handler(Looper.getMainLooper()).post(new ActivityTask(this, 19, activity));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppOpenAdManager anotherAppOpen = this.appOpenAdManager;
        Boolean isShowing = anotherAppOpen != null ? anotherAppOpen.isShowing : null;
        // currentActivity keeps its previous value while the manager reports an ad on screen.
        if (!isShowing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the rest of setup so the later callbacks see every activity created
        // after startup.
        registerActivityLifecycleCallbacks(this);
        // Night mode (2) is set for the whole app; AppCompat only acts when it differs and then
        // updates the live delegates.
        AppCompatDelegate.setDefaultNightMode(2);
        // The process-level onStart fires when the app as a whole returns to the foreground, not
        // for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager(this);
        // isFreeVersion reads PrefsHelper.defaultPrefs, so it sees null until these assignments
        // run.
        SharedPreferences defaultPrefs = getSharedPreferences("PREFERENCES", 0);
        PrefsHelper.defaultPrefs = defaultPrefs;
        PrefsHelper.editor = defaultPrefs != null ? defaultPrefs.edit() : null;
        PrefsHelper.secondaryPrefs = getSharedPreferences("PlaybackPrefs", 0);
        Context applicationContext = getApplicationContext();
        NetworkMonitor networkMonitor = new NetworkMonitor(applicationContext);
        networkMonitor.connectivityManager.registerNetworkCallback(networkMonitor.request, networkMonitor);
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        // Enlarge the cursor window to 10 MB so large rows can be read
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 10485760);
        } catch (Exception e) {
            // A failure, such as the field being absent on the running platform, is only printed,
            // and startup continues with the default window size.
            e.printStackTrace();
        }
        MobileAds.initialize(this);
        // Firebase setup runs on the default dispatcher, so onCreate returns without waiting for
        // it.
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirebaseInitializer(this, null));
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Activity activity = this.currentActivity;
        // Unlike onActivityCreated, this exclusion list also contains SearchActivity, and nothing
        // is shown while no activity has been recorded yet.
        if (activity != null &&
                !(AppConfig.onboardingEnabled
                        ? CollectionsKt.listOf(new Class[]{StartActivity.class, OnboardingActivity.class, PermissionsActivity.class, SearchActivity.class, AdActivity.class})
                        : CollectionsKt.listOf(new Class[]{StartActivity.class, SearchActivity.class, AdActivity.class})).contains(activity.getClass())) {
            AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
            if (appOpenAdManager != null) {
                appOpenAdManager.showAdIfAvailable(activity);
            }
        }
    }
}
