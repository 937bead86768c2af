/*
 * Runs the launch screen and decides where the app goes next. It applies the saved locale and
 * theme, connects an AdManager, and observes a shared connectivity LiveData through the
 * SplashViewModel. It also starts a lifecycle-scoped coroutine and logs whether this is a first
 * launch. navigateNext waits on the usersLoaded and routeWaiting handshake: until the first users
 * list arrives it only records that a route is waiting. Pause, resume and destroy manage a banner
 * ad shared through AppHelpers. After a pause, onResume either shows a pending full-screen ad
 * after a delay or, if that ad failed to load, moves on.
 */
package com.lanmelia.iptv.player.views.activities;

import app.dispatch.AppState;
import app.dispatch.FunctionObserver;
import app.dispatch.MainThreadFlag;
import app.dispatch.PrefsHelper;

import media.bundle.InsetsPadder;

import app.viewmodel.ConnectivityObserver;
import app.viewmodel.SplashViewModel;
import app.viewmodel.UserViewModel;

import app.ui.callbacks.ComponentLazyProvider;
import app.ui.callbacks.ModelGetter;
import app.ui.callbacks.StartActivityPremiumCallback;
import app.ui.callbacks.StartActivityProvider;
import app.ui.callbacks.StartActivityReadyTask;
import app.ui.callbacks.StartFlowCollector;

import config.AppConfig;


import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmelia.iptv.player.database.entities.User;

import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.common.ui.AppHelpers;

import billing.AdCallback;
import billing.AdManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.binding.LoginSettingsBinding;

public final class StartActivity extends AppCompatActivity implements AdCallback {
    public final Lazy binding;
    public final ViewModelLazy viewModel;
    /**
     * Null means no current profile, which sends navigateNext down the language, onboarding and
     * profile setup branch.
     */
    public User user;
    public final Lazy secondaryBinding;
    /**
     * Set in onPause and used once by the next onResume, so the ad and navigation checks there run
     * only when returning from a pause.
     */
    public boolean wasPaused;
    public AdManager adManager;
    /**
     * Read in onResume; when true, the activity moves on instead of waiting for an ad.
     */
    public boolean fullScreenAdFailedToLoad;
    /**
     * When no user exists and setup is done, picks the profile list over premium or add-profile.
     */
    public boolean hasProfiles;
    /**
     * Set once the first users list has arrived (StartActivityObserver kind 0); until then a route
     * that reaches navigateNext waits (routeWaiting), since user and hasProfiles are not known yet.
     */
    public boolean usersLoaded;
    public boolean routeWaiting;
    public final ViewModelLazy mainViewModelHolder;
    /**
     * Registered in onCreate and set to null in onDestroy.
     */
    public ActivityResultLauncher activityLauncher;
    public static final int initialValue = 0;

    public StartActivity() {
        // Index 0 gives the main binding and index 2 the secondary one; each is built on first
        // access.
        this.binding = LazyKt.lazy(new StartActivityProvider(this, 0));
        StartActivityProvider provider = new StartActivityProvider(this, 1);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new ModelGetter(this, 29), provider, new ComponentLazyProvider(this, 0));
        this.secondaryBinding = LazyKt.lazy(new StartActivityProvider(this, 2));
        ComponentLazyProvider lazyProvider = new ComponentLazyProvider(this, 1);
        // The SplashViewModel holds the app-open ad and its isLoading flag, which
        // showInterstitialAd and onResume read.
        this.mainViewModelHolder = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ComponentLazyProvider(this, 2), lazyProvider, new ComponentLazyProvider(this, 3));
    }

    public final UserViewModel getViewModel() {
        return (UserViewModel)this.viewModel.getValue();
    }

    public final SplashViewModel getMainViewModel() {
        return (SplashViewModel)this.mainViewModelHolder.getValue();
    }

    @Override
    public final void onProductPurchased(String productId) {
        // Does nothing beyond the null check on the product id.
        Intrinsics.checkNotNullParameter(productId, "productId");
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        String language = "en";
        try {
            SharedPreferences prefs = PrefsHelper.defaultPrefs;
            language = prefs != null ? prefs.getString("prefs_language_selected", "en") : "en";
        } catch (ClassCastException exception) {
            SharedPreferences.Editor editor = PrefsHelper.editor;
            if (editor != null) {
                SharedPreferences.Editor cleared = editor.clear();
                if (cleared != null) {
                    cleared.apply();
                }
            }
        }

        Intrinsics.checkNotNull(language);
        Locale locale = new Locale(language);
        // This sets the default locale for the whole process.
        Locale.setDefault(locale);
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context context = newBase.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(context, "createConfigurationContext(...)");
        super.attachBaseContext(context);
    }

    /**
     * After onDestroy adManager is null, so a late callback starts no status check.
     */
    @Override
    public final void onBillingReady() {
        AdManager manager = this.adManager;
        if (manager != null) {
            manager.checkStatus(new StartActivityPremiumCallback(this));
        }

    }

    @Override
    public final void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = this.getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        // The stored style is applied before super.onCreate so the inflated layout uses it.
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setContentView(this.getBinding().root);
        View mainView = this.findViewById(2131362494);
        InsetsPadder padder = new InsetsPadder(26);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, padder);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Built with this activity as its callback and connected at once; onDestroy ends the
        // connection.
        this.adManager = new AdManager(this, (AdCallback)this);
        AdManager manager = this.adManager;
        if (manager != null) {
            manager.connect();
        }

        // post() runs the ready task on the main thread after onCreate returns, once the root view
        // is attached.
        this.getBinding().root.post(new StartActivityReadyTask(this, 0));
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        StartActivityPremiumCallback resultCallback = new StartActivityPremiumCallback(this);
        // Result launchers must be registered before the activity starts, which is why this
        // happens in onCreate.
        this.activityLauncher = this.registerForActivityResult(contract, resultCallback);
        SplashViewModel splashViewModel = this.getMainViewModel();
        // Throws if the shared lock holds no value, so that state must be set up before this
        // screen opens.
        Intrinsics.checkNotNull(MainThreadFlag.lock.get());
        LiveData connectivity = MainThreadFlag.liveData;
        Intrinsics.checkNotNullParameter(connectivity, "connectivityStatus");
        ConnectivityObserver observer = new ConnectivityObserver(splashViewModel, this, 0);
        // Observing with this activity as owner stops connectivity updates once it is destroyed.
        connectivity.observe(this, new FunctionObserver(observer, 2, false));
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartFlowCollector(this, null));
        SharedPreferences launchPrefs = PrefsHelper.defaultPrefs;
        // A missing key or missing preferences count as a first launch; nothing here clears the
        // flag.
        if (launchPrefs != null ? launchPrefs.getBoolean("prefs_first_launch", true) : true) {
            AppConfig.logEvent("Splash_First_Launch", "MainActivity");
        } else {
            AppConfig.logEvent("Splash_Second_Launch", "MainActivity");
        }

    }

    @Override
    public final void onDestroy() {
        // The launcher and ad manager are released here; the billing connection is ended only if
        // it is still connected.
        this.activityLauncher = null;
        AdManager manager = this.adManager;
        if (manager != null) {
            if (manager.isConnected()) {
                manager.client.endConnection();
            }

            this.adManager = null;
        }

        ((ShimmerFrameLayout)this.getBinding().firstAdPlaceholder.shimmerLayout).stopShimmer();
        ((ShimmerFrameLayout)this.getBinding().secondAdPlaceholder.shimmerLayout).stopShimmer();
        super.onDestroy();
        // The shared banner is destroyed and cleared only when banners are enabled; otherwise the
        // reference is left as it is.
        if (AppConfig.bannerEnabled) {
            AdView bannerAd = AppHelpers.Companion.getBannerAdView();
            if (bannerAd != null) {
                bannerAd.destroy();
                Log.d("BannerAdManager", "Banner ad destroyed");
            }

            AppHelpers.Companion.setBannerAdView(null);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        this.wasPaused = true;
        // onPause pauses the shared banner and onResume resumes it, so it runs only while this
        // screen is in the foreground.
        AdView bannerAd = AppHelpers.Companion.getBannerAdView();
        if (bannerAd != null) {
            bannerAd.pause();
            Log.d("BannerAdManager", "Banner ad paused");
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // A first onResume straight after onCreate skips this block, since wasPaused is still
        // false.
        if (this.wasPaused) {
            Log.d("start_activity", "onResume()   => fullScreenAdFailedToLoad = " + this.fullScreenAdFailedToLoad);
            this.wasPaused = false;
            // A pending app-open ad is handled 100 ms later; without one, a failed ad load moves
            // on at once.
            if (this.getMainViewModel().appOpenAd != null) {
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                (new Handler(looper)).postDelayed(new StartActivityReadyTask(this, 1), 100L);
            } else if (this.fullScreenAdFailedToLoad) {
                this.navigateNext();
            }

            // Also runs after the immediate navigateNext above, so when the ad failed both that
            // call and task 2 (after 700 ms) happen.
            if (this.fullScreenAdFailedToLoad) {
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                (new Handler(looper)).postDelayed(new StartActivityReadyTask(this, 2), 700L);
            }
        }

        AdView bannerAd = AppHelpers.Companion.getBannerAdView();
        if (bannerAd != null) {
            bannerAd.resume();
            Log.d("BannerAdManager", "Banner ad resumed");
        }

    }

    public final LoginSettingsBinding getBinding() {
        return (LoginSettingsBinding)this.binding.getValue();
    }

    public final void showInterstitialAd() {
        Log.d("start_activity", "mInterstitialAd = " + this.getMainViewModel() + ".mInterstitialAd");
        // areEqual against FALSE means a null isLoading blocks the ad as well as TRUE does.
        if (Intrinsics.areEqual(this.getMainViewModel().isLoading.getValue(), Boolean.FALSE)) {
            this.getMainViewModel().appOpenAd = this.getMainViewModel().appOpenAd;
            if (this.getMainViewModel().appOpenAd != null) {
                SplashViewModel splashViewModel = this.getMainViewModel();
                // isLoading is set to TRUE before show(), so a second call cannot show the same ad
                // again.
                splashViewModel.isLoading.setValue(Boolean.TRUE);
                Log.d(splashViewModel.tag, "mInterstitialAd markAdAsShown");
                Log.d("start_activity", "mInterstitialAd Show Call");
                InterstitialAd ad = this.getMainViewModel().appOpenAd;
                Intrinsics.checkNotNull(ad);
                ad.show(this);
            }
        }

    }

    /**
     * With no user, the first unfinished step among language, onboarding and permissions opens.
     * After those it opens profiles if any exist. Otherwise it opens premium (for non-premium
     * users, when showPremiumOnStart is on) or add-profile. A missing preferences file counts
     * every step as not done. Before the first users list it only marks the route as waiting;
     * every other path ends in finish().
     */
    public final void navigateNext() {
        if (!this.usersLoaded) {
            this.routeWaiting = true;
            return;
        }
        User currentUser = this.user;
        // Stays false unless the expiry date parses and lies in the past.
        boolean expired = false;
        if (currentUser == null) {
            SharedPreferences languagePrefs = PrefsHelper.defaultPrefs;
            if (languagePrefs != null ? !languagePrefs.getBoolean("prefs_languages_done", false) : true) {
                this.startActivity((new Intent((Context)this, LanguagesActivity.class)).putExtra("key_from_activity", "splash"));
                AppConfig.logEvent("language_screen", "LanguagesActivity");
            } else {
                SharedPreferences onboardingPrefs = PrefsHelper.defaultPrefs;
                if (onboardingPrefs != null ? !onboardingPrefs.getBoolean("prefs_onboarding_done", false) : true) {
                    this.startActivity(new Intent((Context)this, OnboardingActivity.class));
                } else {
                    SharedPreferences permissionPrefs = PrefsHelper.defaultPrefs;
                    if (permissionPrefs != null ? !permissionPrefs.getBoolean("prefs_permissions_granted", false) : true) {
                        this.startActivity(new Intent((Context)this, PermissionsActivity.class));
                    } else if (this.hasProfiles) {
                        this.startActivity(new Intent((Context)this, ProfilesActivity.class));
                    } else {
                        SharedPreferences premiumPrefs = PrefsHelper.defaultPrefs;
                        if ((premiumPrefs != null ? !premiumPrefs.getBoolean("prefs_is_premium", false) : true) && AppConfig.showPremiumOnStart) {
                            Intent intent = (new Intent((Context)this, PremiumActivity.class)).putExtra("key_start_add_profile_activity", true);
                            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                            this.startActivity(intent);
                        } else {
                            this.startActivity(new Intent((Context)this, AddProfileActivity.class));
                        }
                    }
                }
            }
        } else {
            String expDate = currentUser.getExpDate();
            // A null expiry date throws here, because this check sits outside the try below.
            Intrinsics.checkNotNullParameter(expDate, "expDate");
            try {
                // The date is taken as seconds and scaled to milliseconds; "100" becomes 100000
                // ms, which is before now, so the user counts as expired.
                long expiryMillis = Long.parseLong(expDate) * 1000;
                expired = new Date(expiryMillis).before(new Date());
            } catch (Exception ignored) {
                // an unparsable expiry date is treated as not expired
            }

            if (expired) {
                // An expired user is sent to add-profile with a flag telling that screen why.
                this.startActivity((new Intent((Context)this, AddProfileActivity.class)).putExtra("key_subscription_expired", true));
            } else {
                User previousUser = AppState.currentUser;
                // The user is stored in AppState before MainActivity starts, so that screen can
                // read the current user.
                AppState.currentUser = this.user;
                this.startActivity(new Intent((Context)this, MainActivity.class));
                AppConfig.logEvent("home_screen", "MainActivity");
            }
        }

        // Removes the launch screen from the back stack so Back does not return to it.
        this.finish();
    }
}
