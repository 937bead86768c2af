package com.lanmelia.iptv.player.app;

import app.dispatch.NetworkMonitor;
import app.dispatch.PrefsHelper;

import app.viewmodel.MainViewModel2;

import scopes.ViewModelScope;

import app.ui.callbacks.ComponentFactory;

import config.AppConfig;

import common.ActivityTask;

import util.LazyValue;

import arrays.ArrayUtils;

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

import androidx.lifecycle.F_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.j_2;

import com.bumptech.glide.d_2;
import com.google.android.gms.ads.AdActivity;
import com.lanmelia.iptv.player.views.activities.OnboardingActivity;
import com.lanmelia.iptv.player.views.activities.PermissionsActivity;
import com.lanmelia.iptv.player.views.activities.SearchActivity;
import com.lanmelia.iptv.player.views.activities.StartActivity;

import compat.ThemeDelegate;
import compat.ControllerTimeout;

import collection.CompactSet;
import collection.CompactSetIterator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import unnamed.TheeInvisibleMan;

import coroutines.DefaultDispatcher;
import coroutines.CoroutineScopes;

import ads.appopen.AppOpenAdManager;
import ads.appopen.FirebaseInitializer;

import multidex.MultiDexInstaller;

import push.PushSdk;

import bootstrap.ServiceBootstrap;

public final class MyApplication extends TheeInvisibleMan implements Application.ActivityLifecycleCallbacks, j_2 {
    public static final int initState = 0;
    public MultiCallbackAdapter cacheAdapter;
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    public final LazyValue mainViewModel = d_2.z(new ComponentFactory(27, this));

    public final MainViewModel2 getMainViewModel() {
        return (MainViewModel2) mainViewModel.getValue();
    }

    public final ViewModelScope appScope = CoroutineScopes.scopeOf(DefaultDispatcher.shared);

    public MyApplication() {
        super(0);
    }

    /**
     * Until onCreate stores the preferences, the user counts as not premium; ads also require
     * AppConfig.adsEnabled.
     */
    public static boolean isFreeVersion() {
        SharedPreferences defaultPrefs = PrefsHelper.defaultPrefs;
        return (defaultPrefs != null ? !defaultPrefs.getBoolean("prefs_is_premium", false) : true) && AppConfig.adsEnabled;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installation is skipped once MultiDexInstaller.installed is set. Any failure other than
        // unavailable application info stops startup with a RuntimeException.
        if (!MultiDexInstaller.installed) {
            ApplicationInfo info = null;
            try {
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    // Application info may be unavailable this early; installation is skipped then
                }
                if (info != null) {
                    MultiDexInstaller.install(this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!(AppConfig.onboardingEnabled
                ? ArrayUtils.toList(new Class[]{StartActivity.class, OnboardingActivity.class, PermissionsActivity.class, AdActivity.class})
                : ArrayUtils.toList(new Class[]{StartActivity.class, AdActivity.class})).contains(activity.getClass()) &&
                isFreeVersion()) {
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
        // Registered first so that activities created from here on reach these callbacks.
        registerActivityLifecycleCallbacks(this);
        // Theme mode 2 is set only when it differs. Live delegates are updated under the lock, and
        // cleared weak references are skipped.
        if (ThemeDelegate.themeMode != 2) {
            ThemeDelegate.themeMode = 2;
            synchronized (ThemeDelegate.delegatesLock) {
                CompactSet delegates = ThemeDelegate.activeDelegates;
                CompactSetIterator iterator = new CompactSetIterator(delegates);
                while (iterator.hasNext()) {
                    ThemeDelegate delegate = (ThemeDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((ControllerTimeout) delegate).applyThemeMode(true, true);
                    }
                }
            }
        }
        a0_2.K.H.a(this);
        this.appOpenAdManager = new AppOpenAdManager(this);
        // PrefsHelper is filled here; isFreeVersion reads it, so it reports a free user before
        // this point.
        SharedPreferences defaultPrefs = getSharedPreferences("PREFERENCES", 0);
        PrefsHelper.defaultPrefs = defaultPrefs;
        PrefsHelper.prefsEditor = defaultPrefs != null ? defaultPrefs.edit() : null;
        PrefsHelper.userPrefs = getSharedPreferences("PlaybackPrefs", 0);
        Context applicationContext = getApplicationContext();
        NetworkMonitor networkMonitor = new NetworkMonitor(applicationContext);
        networkMonitor.connectivityManager.registerNetworkCallback(networkMonitor.request, networkMonitor);
        ((com.onesignal.internal.c_2) PushSdk.instance.getValue()).initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        // Enlarge the cursor window to 10 MB so large rows can be read
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 10485760);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ServiceBootstrap.initialize(this);
        // Firebase setup is launched in appScope, so onCreate does not wait for it.
        CoroutineScopes.launch(appScope, null, 0, new FirebaseInitializer(this, null), 3);
    }

    @Override
    public void onStart(F_2 owner) {
        Activity activity = this.currentActivity;
        if (activity != null &&
                !(AppConfig.onboardingEnabled
                        ? ArrayUtils.toList(new Class[]{StartActivity.class, OnboardingActivity.class, PermissionsActivity.class, SearchActivity.class, AdActivity.class})
                        : ArrayUtils.toList(new Class[]{StartActivity.class, SearchActivity.class, AdActivity.class})).contains(activity.getClass())) {
            AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
            if (appOpenAdManager != null) {
                appOpenAdManager.showAdIfAvailable(activity);
            }
        }
    }
}
