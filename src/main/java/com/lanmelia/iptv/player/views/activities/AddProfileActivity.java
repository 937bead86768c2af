/*
 * Lets the user add or edit a playlist profile, either as a login form (name, user name, password,
 * host URL) or as an M3U form (name, URL), starting from a choose screen with native, banner and
 * interstitial ads around it. onCreate reads mode flags and an optional User from the Intent,
 * registers LiveData observers on two view models and index-dispatched click listeners, then
 * either prefills a form for editing or reopens the form recorded in the static AppState.viewMode.
 * Each submit validates trimmed input, checks the network and launches a coroutine on a view
 * model, and the observers react to the results. Ad state is shared through static fields in
 * AudioHelper, ConsentLock and AdState, which onDestroy clears, and a premium flag in preferences
 * turns most ads off.
 */
package com.lanmelia.iptv.player.views.activities;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.util.Log;
import app.dispatch.ActionCallable;
import app.dispatch.AppState;
import app.dispatch.BannerCallback;
import app.dispatch.CancelledEvent;
import app.dispatch.FunctionObserver;
import app.dispatch.OpenedEvent;
import app.dispatch.PrefsHelper;
import app.dispatch.RepositoryCall;

import app.viewmodel.LoginContinuation;
import app.viewmodel.M3uFetchTask;
import app.viewmodel.M3uViewModel;
import app.viewmodel.AddProfileAdViewModel;
import app.viewmodel.UserViewModel;

import app.ui.callbacks.AddProfileClickListener;
import app.ui.callbacks.AddProfileObserver;
import app.ui.callbacks.AddProfileViewFactory;
import app.ui.callbacks.ClickAction;
import app.ui.callbacks.ComponentValueGetter;
import app.ui.callbacks.SearchEditorActionListener;


import app.ads.AdState;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import androidx.core.content.ContextCompat;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import androidx.core.content.IntentCompat;
import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.database.entities.User;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.AdReadyListener;

import app.state.ProfileScreenState;

import kotlinx.coroutines.BuildersKt;

import app.ui.binding.AddProfileBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.ExtraHolder;

import app.audio.AudioHelper;
import media.bundle.InsetsPadder;
import config.AppConfig;
import app.common.ProfileSaveCallback;
import config.UserRepository;
import app.common.ui.AppHelpers;
import app.util.ViewFinder;
import androidx.appcompat.app.ActionBar;
import adfilters.ErrorFilter;
import app.ads.ConsentLock;
import app.ads.NativeAdLoadListener;
import app.ads.NativeAdManager;
import api.ProfileRepository;
import api.RepositoryProvider;
import app.db.queries.PermissionRequester;
import kotlin.text.StringsKt;
import viewutils.HideOnEndListener;
import java.util.Collections;

/**
 * AudioHelper.listener is set to this activity in loadNativeAd, and loadNativeAd calls
 * showAdPlaceholders back through that listener once the shared native ad is present.
 */
public final class AddProfileActivity extends AppCompatActivity implements AdReadyListener {
    public static final int initMarker = 0;

    public static final int DEFAULT_VALUE = 0;
    /**
     * The int passed to AddProfileViewFactory selects what it builds: 1 for the binding, 2 and 3
     * for the two view models, 4 for the ad helper. getBinding then rebinds the result's
     * rootLayout.
     */
    public final Lazy binding = LazyKt.lazy(new AddProfileViewFactory(this, 1));

    /**
     * Read through getAddProfileViewModel, which casts it to UserViewModel. That model holds
     * userName and password, runs the login coroutine and stores users.
     */
    public final Lazy addProfileViewModel = LazyKt.lazy(new AddProfileViewFactory(this, 2));
    /**
     * Read through getUrlViewModel as an M3uViewModel. submitM3uPlaylist launches the playlist
     * fetch on it.
     */
    public final Lazy urlViewModel = LazyKt.lazy(new AddProfileViewFactory(this, 3));
    /**
     * Cast to NativeAdManager in onCreate to request the interstitial.
     */
    public final Lazy adHelper = LazyKt.lazy(new AddProfileViewFactory(this, 4));
    /**
     * Stays null until loadBannerAd runs, so onPause and onResume only toggle its paused flag
     * after that.
     */
    public AdState nativeAdManager;

    public boolean ready;
    /**
     * These three flags come from the Intent extras key_update, key_add and key_manage, and each
     * defaults to false.
     */
    public boolean updateMode;
    public boolean addMode;
    public boolean manageMode;
    /**
     * When an Intent supplies this user, onCreate hides the choose screen and prefills the
     * matching form from it.
     */
    public User editUser;

    /**
     * Replaced by editUser's log-in flag when a user is being edited. It is then forced to false
     * in add mode, and that check runs second, so add mode wins.
     */
    public boolean loginEnabled = true;
    public boolean restored;
    public int counter;
    public boolean handled;
    public boolean finished;

    /**
     * Built in onCreate. onRequestPermissionsResult forwards every permission result to the
     * requester it holds.
     */
    public ProfileSaveCallback permissionManager;
    /**
     * profileName and hostUrl hold the trimmed field values of the last submit, from whichever
     * form ran, and are empty before one.
     */
    public String profileName = "";
    public String hostUrl = "";
    /**
     * Set to true by loadBannerAd for non-premium users and never reset to false in this class.
     */
    public boolean adsEnabled;
    // Read and written by AddProfileClickListener / AddProfileObserver / AddProfileViewFactory:
    // the form chosen while the loading ad shows (1 Xtream, 2 M3U), whether a form was already
    // opened, the password-visible toggle, and the local-media pick (video/audio) in flight.
    public int selectedIndex;
    public boolean requestPending;
    public boolean adLoading;
    public boolean pickingLocalMedia;
    public boolean isVideo;
    public boolean isAudio;

    /**
     * Backs getAdViewModel.
     */
    public final ViewModelLazy adViewModelHolder;

    public AddProfileActivity() {
        // ViewModelLazy takes the class, then store, factory and extras producers, so getter mode
        // 1 supplies the store, mode 0 the factory and mode 2 the creation extras.
        ComponentValueGetter valueGetter = new ComponentValueGetter(this, 0);
        // The AddProfileAdViewModel is resolved on the first getAdViewModel() call, not
        // here in the constructor.
        adViewModelHolder = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddProfileAdViewModel.class), new ComponentValueGetter(this, 1), valueGetter, new ComponentValueGetter(this, 2));
    }

    /**
     * Only alpha is animated to 0 over j milliseconds. What happens to the view when the animation
     * ends is left to HideOnEndListener mode 1.
     */
    public static void fadeOut(View view, long j) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.animate().alpha(0.0f).setDuration(j).setListener(new HideOnEndListener(1, view));
    }

    /**
     * Filled from key_subscription_expired in onCreate; when true, the expired banner on the
     * choose screen is shown.
     */
    public boolean subscriptionExpired = false;

    /**
     * Each call replaces nativeAdManager with a new AdState that reports through observer mode 7,
     * and loads the loading-screen ad unit into the loading layout's ad view.
     */
    public final void loadBannerAd() {
        nativeAdManager = new AdState(this, new AddProfileObserver(this, 7));
        nativeAdManager.load(AppConfig.loadingAdUnitId, (LinearLayout) getBinding().loadingAdLayout.loadingAd);

        SharedPreferences preferences = PrefsHelper.defaultPrefs;
        // Missing preferences count as not premium. With defaultPrefs null the test yields true,
        // so ads are enabled; the same rule gates the loading ad, the native ad and the
        // interstitial below.
        if (preferences != null ? !preferences.getBoolean("prefs_is_premium", false) : true) {
            adsEnabled = true;
        }
    }

    /**
     * Swaps the choose screen for the M3U form and records the choice in AppState.viewMode, which
     * onCreate reads to reopen the same form when the activity is recreated.
     */
    public final void showM3uLayout() {
        ((ConstraintLayout) getBinding().chooseLayout.chooseTypeLayout).setVisibility(View.GONE);
        ((ConstraintLayout) getBinding().m3uLayout.addM3uPlaylist).setVisibility(View.VISIBLE);
        User currentUser = AppState.currentUser;
        AppState.viewMode = ProfileScreenState.M3U_PLAYLIST;
        // The shared native ad is placed only if the M3U ad flag is on, an ad has loaded and it is
        // not yet marked consumed; otherwise the ad container is hidden. The shimmer is stopped
        // before the ad goes into the placeholder.
        if (AppConfig.showM3uNativeAd && AudioHelper.nativeAd != null && !AudioHelper.adConsumed) {
            ((ShimmerFrameLayout) ((ExtraHolder) getBinding().m3uLayout.adShimmer).shimmer).setVisibility(View.GONE);
            ((ShimmerFrameLayout) ((ExtraHolder) getBinding().m3uLayout.adShimmer).shimmer).stopShimmer();
            FrameLayout flAdPlaceholder = (FrameLayout) getBinding().m3uLayout.flAdPlaceholder;
            Intrinsics.checkNotNullExpressionValue(flAdPlaceholder, "flAdPlaceholder");
            AudioHelper.showAd(this, flAdPlaceholder);
        } else {
            ((FrameLayout) getBinding().m3uLayout.adContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading content. For non-premium users with the loading ad flag on, ConsentLock
     * fills the placeholder and is handed the shimmer; otherwise the ad container is hidden.
     */
    public final void showLoadingLayout() {
        ((ConstraintLayout) getBinding().loadingLayout.contentLayout).setVisibility(View.VISIBLE);
        SharedPreferences preferences = PrefsHelper.defaultPrefs;
        if ((preferences != null ? !preferences.getBoolean("prefs_is_premium", false) : true) && AppConfig.showLoadingNativeAd) {
            ConsentLock instance = ConsentLock.instance;
            FrameLayout flAdPlaceholder = (FrameLayout) getBinding().loadingLayout.flAdPlaceholder;
            Intrinsics.checkNotNullExpressionValue(flAdPlaceholder, "flAdPlaceholder");
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ((ExtraHolder) getBinding().loadingLayout.adShimmer).shimmer;
            Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
            instance.show(this, flAdPlaceholder, shimmer);
        } else {
            ((FrameLayout) getBinding().loadingLayout.adContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Tags the launch with key_from_activity "add_profile", and then closes this screen so Back
     * does not return to it.
     */
    public final void openLanguages() {
        startActivity(new Intent(this, (Class<?>) LanguagesActivity.class).putExtra("key_from_activity", "add_profile"));
        finish();
    }

    /**
     * The locale has to be applied to the base context before super, so every resource this
     * activity loads resolves in the saved language. For example, a stored "fr" gives Locale("fr")
     * as both the default locale and the configuration locale.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        String language = "en";
        try {
            SharedPreferences preferences = PrefsHelper.defaultPrefs;
            language = preferences != null ? preferences.getString("prefs_language_selected", "en") : "en";
        } catch (ClassCastException unused) {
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
        Locale.setDefault(locale);
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context createConfigurationContext = newBase.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "createConfigurationContext(...)");
        super.attachBaseContext(createConfigurationContext);
    }

    /**
     * A touch outside the visible help popup starts its fade-out. The event is still passed to
     * super either way, so the same tap also reaches the view under it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        LinearLayout helpLayout = (LinearLayout) getBinding().chooseLayout.helpLayout;
        Intrinsics.checkNotNullExpressionValue(helpLayout, "helpLayout");
        if (helpLayout.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            helpLayout.getGlobalVisibleRect(rect);
            // The raw pointer coordinates of the touch are tested against the popup's global
            // visible rectangle.
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                fadeOut(helpLayout, 300L);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme from preferences is applied before super.onCreate and setContentView so that
        // inflated views use it. The built-in resource value is used when preferences are missing.
        Resources.Theme theme = getTheme();
        SharedPreferences themePreferences = PrefsHelper.defaultPrefs;
        theme.applyStyle(themePreferences != null ? themePreferences.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // getBinding's first call happens here, which inflates the layout through the lazy
        // binding.
        setContentView(getBinding().root);
        View main = findViewById(R.id.main);
        InsetsPadder insetsPadder = new InsetsPadder(1);
        // With edge-to-edge enabled, InsetsPadder mode 1 receives the window insets for the main
        // view so content is kept clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(main, insetsPadder);
        SharedPreferences launchPreferences = PrefsHelper.defaultPrefs;
        // The first launch is logged once, and the flag is then written false so later launches
        // log a second launch. If preferences or the editor are null, nothing is stored and every
        // launch counts as the first.
        if (launchPreferences != null ? launchPreferences.getBoolean("prefs_first_launch", true) : true) {
            AppConfig.logEvent("AddProfile_First_Launch", "MainActivity");
            SharedPreferences.Editor editor = PrefsHelper.editor;
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putBoolean("prefs_first_launch", false);
                if (updated != null) {
                    updated.apply();
                }
            }
        } else {
            AppConfig.logEvent("AddProfile_Second_Launch", "MainActivity");
        }
        ActionBar h0 = getSupportActionBar();
        if (h0 != null) {
            h0.hide();
        }
        this.manageMode = getIntent().getBooleanExtra("key_manage", false);
        this.addMode = getIntent().getBooleanExtra("key_add", false);
        this.updateMode = getIntent().getBooleanExtra("key_update", false);
        this.subscriptionExpired = getIntent().getBooleanExtra("key_subscription_expired", false);
        User intentUser;
        // On API 33 and later the typed getter is used; older versions use the untyped one, and an
        // extra of any other type becomes null through the instanceof check.
        if (Build.VERSION.SDK_INT >= 33) {
            intentUser = (User) IntentCompat.getParcelableExtra(getIntent(), "key_user", User.class);
        } else {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("key_user");
            intentUser = parcelableExtra instanceof User ? (User) parcelableExtra : null;
        }
        this.editUser = intentUser;
        // Factory mode 0 supplies the callback that ProfileSaveCallback is built with.
        this.permissionManager = new ProfileSaveCallback(this, new AddProfileViewFactory(this, 0));
        SharedPreferences premiumPreferences = PrefsHelper.defaultPrefs;
        // Here missing preferences default to not premium, which leaves the premium icon visible.
        if (premiumPreferences != null ? premiumPreferences.getBoolean("prefs_is_premium", false) : false) {
            ((AppCompatImageView) getBinding().chooseLayout.ivPremium).setVisibility(View.GONE);
        }
        // These observers are bound to this activity's lifecycle, so results arrive only while it
        // is started. Observer modes 3, 4 and 6 take the login model's user, message and state;
        // modes 0, 1 and 2 take the playlist model's.
        getAddProfileViewModel().userData.observe(this, new FunctionObserver(new AddProfileObserver(this, 3), 3, false));
        getAddProfileViewModel().messageData.observe(this, new FunctionObserver(new AddProfileObserver(this, 4), 3, false));
        getAddProfileViewModel().stateData.observe(this, new FunctionObserver(new AddProfileObserver(this, 6), 3, false));
        getUrlViewModel().playlistData.observe(this, new FunctionObserver(new AddProfileObserver(this, 0), 3, false));
        getUrlViewModel().messageData.observe(this, new FunctionObserver(new AddProfileObserver(this, 1), 3, false));
        getUrlViewModel().stateData.observe(this, new FunctionObserver(new AddProfileObserver(this, 2), 3, false));
        // Only the help button's visibility follows the config flag; its click listener is
        // attached in both cases.
        if (AppConfig.helpEnabled) {
            LinearLayout btnHelp = (LinearLayout) getBinding().chooseLayout.btnHelp;
            Intrinsics.checkNotNullExpressionValue(btnHelp, "btnHelp");
            btnHelp.setVisibility(View.VISIBLE);
        } else {
            LinearLayout btnHelp2 = (LinearLayout) getBinding().chooseLayout.btnHelp;
            Intrinsics.checkNotNullExpressionValue(btnHelp2, "btnHelp");
            btnHelp2.setVisibility(View.GONE);
        }
        ((LinearLayout) getBinding().chooseLayout.btnHelp).setOnClickListener(new AddProfileClickListener(this, 0));
        // The chat label is hidden when chat is disabled, but its listener is still set just
        // after.
        if (!AppConfig.chatEnabled) {
            TextView ivChat = (TextView) getBinding().chooseLayout.ivChat;
            Intrinsics.checkNotNullExpressionValue(ivChat, "ivChat");
            ivChat.setVisibility(View.GONE);
        }
        ((TextView) getBinding().chooseLayout.ivChat).setOnClickListener(new AddProfileClickListener(this, 10));
        ((TextView) getBinding().chooseLayout.tvLink).setOnClickListener(new AddProfileClickListener(this, 14));
        ((LinearLayout) getBinding().chooseLayout.optionOne).setOnClickListener(new AddProfileClickListener(this, 15));
        ((LinearLayout) getBinding().chooseLayout.optionTwo).setOnClickListener(new AddProfileClickListener(this, 16));
        ((LinearLayout) getBinding().chooseLayout.optionThree).setOnClickListener(new AddProfileClickListener(this, 17));
        ((LinearLayout) getBinding().chooseLayout.optionFour).setOnClickListener(new AddProfileClickListener(this, 18));
        ((AppCompatButton) getBinding().xtreamLayout.btnAddProfile).setOnClickListener(new AddProfileClickListener(this, 20));
        ((AppCompatEditText) getBinding().xtreamLayout.etHostUrl).setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        ((AppCompatButton) getBinding().m3uLayout.btnAddPlaylist).setOnClickListener(new AddProfileClickListener(this, 19));
        ((AppCompatEditText) getBinding().m3uLayout.etUrl).setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        ((AppCompatImageView) getBinding().xtreamLayout.ivToggle).setOnClickListener(new AddProfileClickListener(this, 1));
        ((AppCompatImageView) getBinding().xtreamLayout.ivBack).setOnClickListener(new AddProfileClickListener(this, 2));
        ((AppCompatImageView) getBinding().m3uLayout.ivBack).setOnClickListener(new AddProfileClickListener(this, 3));
        ((AppCompatImageView) getBinding().loadingLayout.ivBack).setOnClickListener(new AddProfileClickListener(this, 4));
        ((AppCompatImageView) getBinding().chooseLayout.ivPremium).setOnClickListener(new AddProfileClickListener(this, 5));
        ((AppCompatImageView) getBinding().chooseLayout.ivExtra).setOnClickListener(new AddProfileClickListener(this, 6));
        ((AppCompatImageView) getBinding().xtreamLayout.ivExtra).setOnClickListener(new AddProfileClickListener(this, 7));
        ((AppCompatImageView) getBinding().m3uLayout.ivExtra).setOnClickListener(new AddProfileClickListener(this, 8));
        ((AppCompatImageView) getBinding().chooseLayout.ivOptions).setOnClickListener(new AddProfileClickListener(this, 9));
        ((AppCompatImageView) getBinding().xtreamLayout.ivOptions).setOnClickListener(new AddProfileClickListener(this, 11));
        ((AppCompatImageView) getBinding().m3uLayout.ivOptions).setOnClickListener(new AddProfileClickListener(this, 12));
        ((AppCompatButton) getBinding().loadingLayout.btnAction).setOnClickListener(new AddProfileClickListener(this, 13));
        // Edit path. A user of type "other" reopens the login form with every field prefilled,
        // while any other type, null included, opens the M3U form. In both cases the submit
        // button's label is replaced by a string resource.
        User user = this.editUser;
        if (user != null) {
            ((ConstraintLayout) getBinding().chooseLayout.chooseTypeLayout).setVisibility(View.GONE);
            String type = user.getType();
            if (Intrinsics.areEqual(type, "other")) {
                User currentUser = AppState.currentUser;
                AppState.viewMode = ProfileScreenState.XTREAM_API;
                ((ConstraintLayout) getBinding().xtreamLayout.addProfile).setVisibility(View.VISIBLE);
                ((AppCompatEditText) getBinding().xtreamLayout.etName).setText(user.getName());
                ((AppCompatEditText) getBinding().xtreamLayout.etUserName).setText(user.getUserName());
                ((AppCompatEditText) getBinding().xtreamLayout.etPassword).setText(user.getPassword());
                ((AppCompatEditText) getBinding().xtreamLayout.etHostUrl).setText(user.getHostUrl());
                ((AppCompatButton) getBinding().xtreamLayout.btnAddProfile).setText(getString(2132017742));
                // Only the login form loads the native ad when editing; the M3U branch hides its
                // ad container instead.
                loadNativeAd();
            } else {
                User currentUser = AppState.currentUser;
                AppState.viewMode = ProfileScreenState.M3U_PLAYLIST;
                ((ConstraintLayout) getBinding().m3uLayout.addM3uPlaylist).setVisibility(View.VISIBLE);
                ((AppCompatEditText) getBinding().m3uLayout.etName).setText(user.getName());
                ((AppCompatEditText) getBinding().m3uLayout.etUrl).setText(user.getHostUrl());
                ((AppCompatButton) getBinding().m3uLayout.btnAddPlaylist).setText(getString(2132017742));
                ((FrameLayout) getBinding().m3uLayout.adContainer).setVisibility(View.GONE);
            }
            this.loginEnabled = user.getLogIn();
        }
        // Runs after the edit branch, so add mode turns login off even for a prefilled user.
        if (this.addMode) {
            this.loginEnabled = false;
        }
        if (this.subscriptionExpired) {
            ((LinearLayout) getBinding().chooseLayout.expiredLayout).setVisibility(View.VISIBLE);
        }
        if (!AppConfig.actionButtonEnabled) {
            ((AppCompatButton) getBinding().loadingLayout.btnAction).setVisibility(View.GONE);
        }
        // AppState.viewMode is static, so it survives recreation. Ordinal 1 reopens the login
        // form, ordinal 2 the M3U form, and any other value leaves the current screen.
        int ordinal = AppState.viewMode.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                showM3uLayout();
            }
        } else {
            showXtreamForm();
        }
        // Back presses go to ClickAction mode 0 instead of default finishing.
        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 0));
        // Observer mode 5 handles ad events from the ad view model.
        getAdViewModel().adEvents.observe(this, new FunctionObserver(new AddProfileObserver(this, 5), 3, false));
        RelativeLayout bannerContainer = getBinding().bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "bannerContainer");
        FrameLayout adViewContainer = getBinding().adViewContainer;
        Intrinsics.checkNotNullExpressionValue(adViewContainer, "adViewContainer");
        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) getBinding().bannerShimmer.shimmerContainer;
        Intrinsics.checkNotNullExpressionValue(shimmerContainer, "shimmerContainer");
        // The banner is loaded into its container, with the shimmer shown while loading, using the
        // configured unit and the showBanner flag.
        AppHelpers.Companion.loadBannerAd(bannerContainer, adViewContainer, shimmerContainer, AppConfig.bannerAdId, AppConfig.showBanner, new BannerCallback(13));

        // For premium users, or with interstitials off, OpenedEvent is posted at once and no
        // interstitial is requested.
        SharedPreferences adPreferences = PrefsHelper.defaultPrefs;
        if ((adPreferences != null ? !adPreferences.getBoolean("prefs_is_premium", false) : true) && AppConfig.interstitialEnabled) {
            // adRequested lives on the view model, which outlives a configuration change, so the
            // interstitial is requested at most once per view model. A repeat skips the request.
            if (!getAdViewModel().adRequested) {
                getAdViewModel().adRequested = true;
                AddProfileAdViewModel adViewModel = getAdViewModel();
                CancelledEvent value = CancelledEvent.INSTANCE;
                // CancelledEvent is posted before the request starts, and the load then reports
                // through observer mode 9.
                adViewModel.adEventSource.setValue(value);
                ((NativeAdManager) adHelper.getValue()).loadInterstitialAd(AppConfig.interstitialAdId, "Main Screen", new AddProfileObserver(this, 9));
            }
        } else {
            AddProfileAdViewModel adViewModel2 = getAdViewModel();
            OpenedEvent value2 = OpenedEvent.INSTANCE;
            adViewModel2.adEventSource.setValue(value2);
        }
        // One flag hides the extra icon on all three screens.
        if (!AppConfig.extraIconsEnabled) {
            ((AppCompatImageView) getBinding().chooseLayout.ivExtra).setVisibility(View.GONE);
            ((AppCompatImageView) getBinding().xtreamLayout.ivExtra).setVisibility(View.GONE);
            ((AppCompatImageView) getBinding().m3uLayout.ivExtra).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // These ad references are static and outlive the activity. They are cleared after super so
        // a later screen starts without this one's ad or listener, and AdState.destroyed is only
        // ever set to true here.
        super.onDestroy();
        if (!AdState.destroyed) {
            AdState.destroyed = true;
        }
        ConsentLock.loadedAd = null;
        AudioHelper.nativeAd = null;
        AudioHelper.listener = null;
    }

    @Override
    public final void onPause() {
        // The ad state is paused while the activity is not in the foreground and resumed in
        // onResume.
        super.onPause();
        AdState adState = this.nativeAdManager;
        if (adState != null) {
            adState.setPaused(true);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // super runs first, then the same request code and arrays go to the requester held in
        // permissionManager.
        super.onRequestPermissionsResult(i, permissions, grantResults);
        ProfileSaveCallback profileSaveCallback = this.permissionManager;
        if (profileSaveCallback != null) {
            ((PermissionRequester) profileSaveCallback.requester).onRequestPermissionsResult(i, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdState adState = this.nativeAdManager;
        if (adState != null) {
            adState.setPaused(false);
        }
    }

    /**
     * Both error labels are set independently, so an empty name and an empty URL show together. A
     * name of "  " trims to empty and shows the name error. With both present and a network, the
     * overlay is shown and M3uFetchTask runs in the view model scope, with its job stored on the
     * model.
     */
    public final void submitM3uPlaylist() {
        this.profileName = StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText) getBinding().m3uLayout.etName).getText())).toString();
        this.hostUrl = StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText) getBinding().m3uLayout.etUrl).getText())).toString();
        if (this.profileName.length() == 0) {
            getBinding().m3uLayout.tvNameError.setVisibility(View.VISIBLE);
        } else {
            getBinding().m3uLayout.tvNameError.setVisibility(View.GONE);
        }
        if (this.hostUrl.length() == 0) {
            getBinding().m3uLayout.tvUrlError.setVisibility(View.VISIBLE);
        } else {
            getBinding().m3uLayout.tvUrlError.setVisibility(View.GONE);
        }
        if (this.profileName.length() > 0 && this.hostUrl.length() > 0) {
            // Without a network, the info dialog is shown and nothing is launched; the keyboard is
            // hidden only when a fetch starts.
            if (ViewFinder.isNetworkAvailable(this)) {
                getBinding().progressOverlay.setVisibility(View.VISIBLE);
                M3uViewModel urlViewModelValue = getUrlViewModel();
                String str = this.hostUrl;
                urlViewModelValue.getClass();
                urlViewModelValue.job = BuildersKt.launch(ViewModelKt.getViewModelScope(urlViewModelValue), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new M3uFetchTask(urlViewModelValue, str, null));
                ViewFinder.hideKeyboard(this);
                return;
            }
            AppHelpers.showInfoDialog(this);
        }
    }

    /**
     * The keyboard's done action of SearchEditorActionListener mode 0, which onCreate sets on the
     * M3U form's URL field: submits the playlist.
     */
    public final void loginXtream() {
        submitM3uPlaylist();
    }

    /**
     * The keyboard's done action of SearchEditorActionListener mode 1, which onCreate sets on the
     * Xtream form's host field: submits the login.
     */
    public final void loginMacM3u() {
        submitXtreamLogin();
    }

    /**
     * Name, user name and host are trimmed but the password is not, so spaces in it count. User
     * name and password are stored on the view model, which the login coroutine reads.
     */
    public final void submitXtreamLogin() {
        this.profileName = StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText) getBinding().xtreamLayout.etName).getText())).toString();
        getAddProfileViewModel().userName = StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText) getBinding().xtreamLayout.etUserName).getText())).toString();
        getAddProfileViewModel().password = String.valueOf(((AppCompatEditText) getBinding().xtreamLayout.etPassword).getText());
        this.hostUrl = StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText) getBinding().xtreamLayout.etHostUrl).getText())).toString();
        if (this.profileName.length() == 0) {
            getBinding().xtreamLayout.tvNameError.setVisibility(View.VISIBLE);
        } else {
            getBinding().xtreamLayout.tvNameError.setVisibility(View.GONE);
        }
        String str = getAddProfileViewModel().userName;
        if (str != null && str.length() == 0) {
            ((TextView) getBinding().xtreamLayout.tvUserNameError).setVisibility(View.VISIBLE);
        } else {
            ((TextView) getBinding().xtreamLayout.tvUserNameError).setVisibility(View.GONE);
        }
        String str2 = getAddProfileViewModel().password;
        if (str2 != null && str2.length() == 0) {
            getBinding().xtreamLayout.tvPasswordError.setVisibility(View.VISIBLE);
        } else {
            getBinding().xtreamLayout.tvPasswordError.setVisibility(View.GONE);
        }
        if (this.hostUrl.length() == 0) {
            getBinding().xtreamLayout.tvUrlError.setVisibility(View.VISIBLE);
        } else {
            getBinding().xtreamLayout.tvUrlError.setVisibility(View.GONE);
        }
        ((TextView) getBinding().xtreamLayout.tvUrlFormatError).setVisibility(View.GONE);
        // Every required field must be non-empty before the network is checked; if any is empty
        // the method returns with only its error labels updated.
        if (this.profileName.length() > 0) {
            String str3 = getAddProfileViewModel().userName;
            if (str3 == null || str3.length() <= 0) {
                return;
            }
            String str4 = getAddProfileViewModel().password;
            if (str4 == null || str4.length() <= 0 || this.hostUrl.length() <= 0) {
                return;
            }
            if (ViewFinder.isNetworkAvailable(this)) {
                String baseUrl = this.hostUrl;
                Intrinsics.checkNotNullParameter(baseUrl, "url");
                Pattern compile = Pattern.compile("^http://[a-zA-Z0-9.-]+:\\d{1,5}$");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                if (compile.matcher(baseUrl).matches()) {
                    getBinding().progressOverlay.setVisibility(View.VISIBLE);
                    RepositoryProvider repositoryProvider = ProfileRepository.provider;
                    String k0 = this.hostUrl;
                    repositoryProvider.getClass();
                    Intrinsics.checkNotNullParameter(k0, "baseUrl");
                    // The base URL lives in shared static config and must be set before the login
                    // is launched, so the request goes to this host.
                    RepositoryProvider.config.baseUrl = k0;
                    UserViewModel addProfileViewModel = getAddProfileViewModel();
                    String str5 = getAddProfileViewModel().userName;
                    Intrinsics.checkNotNull(str5);
                    String str6 = getAddProfileViewModel().password;
                    Intrinsics.checkNotNull(str6);
                    addProfileViewModel.getClass();
                    // LoginContinuation runs in the view model scope with the checked user name
                    // and password, and its outcome reaches the userData, messageData and
                    // stateData observers set in onCreate.
                    addProfileViewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(addProfileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginContinuation(addProfileViewModel, str5, str6, null));
                    ((TextView) getBinding().xtreamLayout.tvUrlFormatError).setVisibility(View.GONE);
                } else {
                    ((TextView) getBinding().xtreamLayout.tvUrlFormatError).setVisibility(View.VISIBLE);
                }
                // The keyboard is hidden whether or not the URL matched; with no network, the info
                // dialog is shown instead.
                ViewFinder.hideKeyboard(this);
                return;
            }
            AppHelpers.showInfoDialog(this);
        }
    }

    public final AddProfileAdViewModel getAdViewModel() {
        return (AddProfileAdViewModel) adViewModelHolder.getValue();
    }

    /**
     * The rebound view set is built on the first call and cached for every later one.
     */
    public final AddProfileBinding getBinding() {
        // The factory binds activity_add_profile as MainScreenBinding; the steps this screen drives
        // are bound once over the same root (see the layout's comment).
        if (screenBinding == null) {
            screenBinding = AddProfileBinding.bind(((MainScreenBinding) binding.getValue()).rootLayout);
        }
        return screenBinding;
    }

    private AddProfileBinding screenBinding;

    public final UserViewModel getAddProfileViewModel() {
        return (UserViewModel) addProfileViewModel.getValue();
    }

    private M3uViewModel getUrlViewModel() {
        return (M3uViewModel) urlViewModel.getValue();
    }

    /**
     * One native ad is shared statically through AudioHelper. If it is already loaded,
     * placeholders are filled right away. If it is not loaded and no load is running, an AdLoader
     * is built with muted video, ErrorFilter 28 receiving the ad and NativeAdLoadListener mode 0
     * watching the load.
     */
    public final void loadNativeAd() {
        String str;
        SharedPreferences preferences = PrefsHelper.defaultPrefs;
        if ((preferences != null ? !preferences.getBoolean("prefs_is_premium", false) : true) && AppConfig.showXtreamNativeAd) {
            AudioHelper.listener = this;
            if (AudioHelper.nativeAd != null) {
                showAdPlaceholders();
            }
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAd nativeAd = AudioHelper.nativeAd;
            if (nativeAd != null) {
                AdReadyListener listener = AudioHelper.listener;
                if (listener != null) {
                    ((AddProfileActivity) listener).showAdPlaceholders();
                }
            } else if (nativeAd == null && !AudioHelper.loading) {
                AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdId);
                builder.forNativeAd(new ErrorFilter(28));
                builder.withAdListener(new NativeAdLoadListener(0, this));
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                AdLoader adLoader = builder.build();
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList("YOUR_TEST_DEVICE_ID")).build());
                adLoader.loadAd(new AdRequest.Builder().build());
                str = "Native Ad Requested";
                Log.d("AddProfileNativeAdManager", str);
                // Setting loading stops a second request while this one is in flight.
                AudioHelper.loading = true;
            }
        } else {
            // For premium users, or with the login-form ad flag off, the ad container is hidden.
            getBinding().xtreamLayout.adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The insert runs through RepositoryCall mode 12 as a Completable. The save outcome is taken
     * from saveResult LiveData through observer mode 8, not from the Rx subscription.
     */
    public final void saveUser(User user) {
        UserViewModel viewModel = getAddProfileViewModel();
        UserRepository repository = viewModel.repository;
        RepositoryCall call = new RepositoryCall(repository, user, 12);
        ActionCallable callable = new ActionCallable(0, call);
        Completable completable = Completable.fromCallable(callable);
        // Run the insert on the io scheduler and deliver completion on the main thread
        Scheduler ioScheduler = Schedulers.io();
        // The main-thread scheduler (RxAndroid's mainThread) over the main executor.
        Scheduler mainScheduler = Schedulers.from(ContextCompat.getMainExecutor(this));
        // subscribeOn runs the callable on the io scheduler and observeOn moves completion to the
        // main executor. No handle is kept, so the insert cannot be cancelled from here.
        completable.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(new EmptyCompletableObserver());
        LiveData saveResult = getAddProfileViewModel().saveResult();
        saveResult.observe(this, new FunctionObserver(new AddProfileObserver(this, 8), 3, false));
    }

    /**
     * Fills whichever form is visible. The login form ignores adConsumed, while the M3U form is
     * filled only when the ad is not yet consumed, the same rule showM3uLayout uses.
     */
    @Override
    public final void showAdPlaceholders() {
        ConstraintLayout addProfile = (ConstraintLayout) getBinding().xtreamLayout.addProfile;
        Intrinsics.checkNotNullExpressionValue(addProfile, "addProfile");
        if (addProfile.getVisibility() == View.VISIBLE) {
            ((ShimmerFrameLayout) ((ExtraHolder) getBinding().xtreamLayout.adShimmer).shimmer).setVisibility(View.GONE);
            ((ShimmerFrameLayout) ((ExtraHolder) getBinding().xtreamLayout.adShimmer).shimmer).stopShimmer();
            FrameLayout flAdPlaceholder = getBinding().xtreamLayout.flAdPlaceholder;
            Intrinsics.checkNotNullExpressionValue(flAdPlaceholder, "flAdPlaceholder");
            AudioHelper.showAd(this, flAdPlaceholder);
        }
        ConstraintLayout addM3uPlaylist = (ConstraintLayout) getBinding().m3uLayout.addM3uPlaylist;
        Intrinsics.checkNotNullExpressionValue(addM3uPlaylist, "addM3uPlaylist");
        if (addM3uPlaylist.getVisibility() == View.VISIBLE && !AudioHelper.adConsumed) {
            ((ShimmerFrameLayout) ((ExtraHolder) getBinding().m3uLayout.adShimmer).shimmer).setVisibility(View.GONE);
            ((ShimmerFrameLayout) ((ExtraHolder) getBinding().m3uLayout.adShimmer).shimmer).stopShimmer();
            FrameLayout flAdPlaceholder2 = (FrameLayout) getBinding().m3uLayout.flAdPlaceholder;
            Intrinsics.checkNotNullExpressionValue(flAdPlaceholder2, "flAdPlaceholder");
            AudioHelper.showAd(this, flAdPlaceholder2);
        }
    }

    /**
     * Swaps the choose screen for the login form, records it in AppState.viewMode for recreation
     * and requests the shared native ad. A load already in flight is not repeated.
     */
    public final void showXtreamForm() {
        ((ConstraintLayout) getBinding().chooseLayout.chooseTypeLayout).setVisibility(View.GONE);
        ((ConstraintLayout) getBinding().xtreamLayout.addProfile).setVisibility(View.VISIBLE);
        User currentUser = AppState.currentUser;
        AppState.viewMode = ProfileScreenState.XTREAM_API;
        loadNativeAd();
    }
}
