package com.lanmelia.iptv.player.views.activities;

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
import app.viewmodel.NativeAdViewModel2;
import app.viewmodel.UserViewModel;

import app.ui.callbacks.AddProfileClickListener;
import app.ui.callbacks.AddProfileObserver;
import app.ui.callbacks.AddProfileViewFactory;
import app.ui.callbacks.ClickAction;
import app.ui.callbacks.ComponentValueGetter;
import app.ui.callbacks.SearchEditorActionListener;

import adsconfig.VideoSettings;

import adstate.AdState;

import views.InsetsCompat;
import views.ViewRegistry;

import lazyinit.LazyValue;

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
import androidx.lifecycle.N_2;
import androidx.lifecycle.h0_2;

import adsclient.AdConfigHolder;
import adsclient.AdRequestBuilder;
import adsclient.AdRequestData;
import adsclient.AdRequestFactory;
import adsclient.LazyViewModel;
import adsclient.VideoOptionsWrapper;

import com.bumptech.glide.d_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.C7_2;
import com.google.android.gms.internal.ads.Y7_2;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.play_billing.r0_2;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.database.entities.User;

import edge.EdgeToEdgeHelper;

import compat.ComponentHost;

import java.util.Locale;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import runtime.Checks;
import runtime.ClassRefs;

import listeners.AdReadyListener;

import state.ProfileScreenState;

import coroutines.CoroutineScopes;

import binding.AddProfileBinding;
import app.ui.binding.ExtraHolder;

import nativead.AudioHelper;
import media.bundle.InsetsPadder;
import config.AppConfig;
import config.ProfileSaveCallback;
import config.UserRepository;
import app.common.ui.AppHelpers;
import utils.ViewFinder;
import reactive.DeferredCompletable;
import scheduling.TaskScheduler;
import schedulers.IoSchedulers;
import mainthread.MainThread;
import mainthread.MainThreadScheduler;
import validation.NullChecks;
import observers.CompletionObserver;
import operators.DeliveringObserver;
import operators.SubscribeTask;
import disposables.HandleSlot;
import disposables.TaskHandle;
import disposal.HandleSlots;
import adloading.AdLoaderBuilder;
import adloading.BuiltAdLoader;
import actionbar.RangeUtil;
import adfilters.ErrorFilter;
import videooptions.VideoConfig;
import app.ads.ConsentLock;
import app.ads.NativeAdLoadListener;
import app.ads.NativeAdManager;
import repository.ProfileRepository;
import repository.RepositoryProvider;
import app.db.queries.PermissionRequester;
import text.TextHelpers;
import viewutils.HideOnEndListener;
import viewutils.IntentExtras;
import adsutil.AdExecutors;
import adsutil.AdLog;

/**
 * Screen for adding or editing a profile: either an Xtream login (name, user name, password, host
 * URL) or an M3U playlist (name, URL). Ad placements on it are shown only when the
 * "prefs_is_premium" flag is false or preferences are not yet initialized.
 */
public final class AddProfileActivity extends ComponentHost implements AdReadyListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Views are built on the first getBinding() call; onCreate makes that call through
     * setContentView, so no view lookup may run before it.
     */
    public final LazyValue binding = d_2.z(new AddProfileViewFactory(this, 1));

    public final LazyValue addProfileViewModel = d_2.z(new AddProfileViewFactory(this, 2));
    public final LazyValue urlViewModel = d_2.z(new AddProfileViewFactory(this, 3));
    public final LazyValue adHelper = d_2.z(new AddProfileViewFactory(this, 4));
    public AdState nativeAdManager;

    public boolean ready;
    public boolean updateMode;
    public boolean addMode;
    public boolean manageMode;
    public User editUser;

    public boolean loginEnabled = true;
    public boolean restored;
    public int counter;
    public boolean handled;
    public boolean finished;

    public ProfileSaveCallback permissionManager;
    public String profileName = "";
    public String hostUrl = "";
    public boolean adsEnabled;

    public final LazyViewModel subscriptionViewModelHolder;

    public AddProfileActivity() {
        ComponentValueGetter valueGetter = new ComponentValueGetter(this, 0);
        // The NativeAdViewModel2 is resolved on the first getSubscriptionViewModel() call, not
        // here in the constructor.
        subscriptionViewModelHolder = new LazyViewModel(ClassRefs.of(NativeAdViewModel2.class), new ComponentValueGetter(this, 1), valueGetter, new ComponentValueGetter(this, 2));
    }

    /**
     * Animates alpha to 0 over j milliseconds. The end listener is attached to the same animation,
     * so whatever it does happens only after the fade completes.
     */
    public static void fadeOut(View view, long j) {
        Checks.checkParameter(view, "<this>");
        view.animate().alpha(0.0f).setDuration(j).setListener(new HideOnEndListener(1, view));
    }

    public boolean subscriptionExpired = false;

    /**
     * Each call creates a new AdState and drops the previous reference, so onPause and onResume
     * only reach the latest one. adsEnabled is only ever raised to true here, never reset.
     */
    public final void loadBannerAd() {
        nativeAdManager = new AdState(this, new AddProfileObserver(this, 7));
        nativeAdManager.load(AppConfig.loadingAdUnitId, (LinearLayout) getBinding().loadingAdLayout.loadingAd);

        SharedPreferences preferences = PrefsHelper.preferences;
        // Missing preferences count as non-premium, as in every premium check in this class.
        if (preferences != null ? !preferences.getBoolean("prefs_is_premium", false) : true) {
            adsEnabled = true;
        }
    }

    /**
     * Switches from the type chooser to the M3U form. Unlike showXtreamForm, this never requests a
     * native ad; it only shows one already cached in AudioHelper that is not marked consumed, and
     * otherwise hides the ad container (8 is View.GONE, 0 is View.VISIBLE).
     */
    public final void showM3uLayout() {
        ((ConstraintLayout) getBinding().chooseLayout.chooseTypeLayout).setVisibility(8);
        ((ConstraintLayout) getBinding().m3uLayout.addM3uPlaylist).setVisibility(0);
        User currentUser = AppState.currentUser;
        AppState.profileType = ProfileScreenState.M3U_PLAYLIST;
        if (AppConfig.showM3uNativeAd && AudioHelper.nativeAd != null && !AudioHelper.adConsumed) {
            ((ExtraHolder) getBinding().m3uLayout.adShimmer).shimmer.setVisibility(8);
            ((ExtraHolder) getBinding().m3uLayout.adShimmer).shimmer.b();
            FrameLayout flAdPlaceholder = (FrameLayout) getBinding().m3uLayout.flAdPlaceholder;
            Checks.checkExpression(flAdPlaceholder, "flAdPlaceholder");
            AudioHelper.showAd(this, flAdPlaceholder);
        } else {
            ((FrameLayout) getBinding().m3uLayout.adContainer).setVisibility(8);
        }
    }

    /**
     * The native ad goes through ConsentLock only for non-premium users with the loading ad
     * enabled; otherwise its container is hidden.
     */
    public final void showLoadingLayout() {
        ((ConstraintLayout) getBinding().loadingLayout.contentLayout).setVisibility(0);
        SharedPreferences preferences = PrefsHelper.preferences;
        if ((preferences != null ? !preferences.getBoolean("prefs_is_premium", false) : true) && AppConfig.showLoadingNativeAd) {
            ConsentLock instance = ConsentLock.instance;
            FrameLayout flAdPlaceholder = (FrameLayout) getBinding().loadingLayout.flAdPlaceholder;
            Checks.checkExpression(flAdPlaceholder, "flAdPlaceholder");
            ShimmerFrameLayout shimmer = ((ExtraHolder) getBinding().loadingLayout.adShimmer).shimmer;
            Checks.checkExpression(shimmer, "shimmer");
            instance.show(this, flAdPlaceholder, shimmer);
        } else {
            ((FrameLayout) getBinding().loadingLayout.adContainer).setVisibility(8);
        }
    }

    /**
     * The extra tells the languages screen where it was opened from. Finishing here means Back
     * does not return to this screen.
     */
    public final void openLanguages() {
        startActivity(new Intent(this, (Class<?>) LanguagesActivity.class).putExtra("key_from_activity", "add_profile"));
        finish();
    }

    /**
     * Runs before onCreate, so the chosen locale must be applied here for resources and inflated
     * text to use it. Locale.setDefault changes the default for the whole process, not just this
     * activity.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Checks.checkParameter(newBase, "newBase");
        String language = "en";
        try {
            SharedPreferences preferences = PrefsHelper.preferences;
            language = preferences != null ? preferences.getString("prefs_language_selected", "en") : null;
        } catch (ClassCastException unused) {
            SharedPreferences.Editor editor = PrefsHelper.editor;
            if (editor != null) {
                SharedPreferences.Editor cleared = editor.clear();
                if (cleared != null) {
                    cleared.apply();
                }
            }
        }
        // Preferences must already be initialized: with null preferences the language becomes null
        // and this check fails.
        Checks.checkNotNull(language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context createConfigurationContext = newBase.createConfigurationContext(configuration);
        Checks.checkExpression(createConfigurationContext, "createConfigurationContext(...)");
        super.attachBaseContext(createConfigurationContext);
    }

    /**
     * While the help popup is visible, a touch outside its visible rect starts a 300 ms fade. The
     * event is still dispatched normally, so the same tap also reaches the view under it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Checks.checkParameter(ev, "ev");
        LinearLayout helpLayout = (LinearLayout) getBinding().chooseLayout.helpLayout;
        Checks.checkExpression(helpLayout, "helpLayout");
        if (helpLayout.getVisibility() == 0) {
            Rect rect = new Rect();
            helpLayout.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                fadeOut(helpLayout, 300L);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views pick it up. The literal is used when the key is missing or preferences are null.
        Resources.Theme theme = getTheme();
        SharedPreferences themePreferences = PrefsHelper.preferences;
        theme.applyStyle(themePreferences != null ? themePreferences.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        setContentView(getBinding().root);
        View main = findViewById(R.id.main);
        InsetsPadder insetsPadder = new InsetsPadder(1);
        WeakHashMap viewMap = ViewRegistry.views;
        InsetsCompat.setOnApplyInsetsListener(main, insetsPadder);
        SharedPreferences launchPreferences = PrefsHelper.preferences;
        // The flag defaults to true, so the first-launch event is logged until the flag is stored
        // as false; every later open logs the second-launch event.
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
        RangeUtil h0 = getSupportBar();
        if (h0 != null) {
            h0.hide();
        }
        this.manageMode = getIntent().getBooleanExtra("key_manage", false);
        this.addMode = getIntent().getBooleanExtra("key_add", false);
        this.updateMode = getIntent().getBooleanExtra("key_update", false);
        this.subscriptionExpired = getIntent().getBooleanExtra("key_subscription_expired", false);
        User intentUser;
        // From API 33 the typed extra lookup is used. On older releases any parcelable that is not
        // a User gives null, which leaves the screen in add mode.
        if (Build.VERSION.SDK_INT >= 33) {
            intentUser = (User) IntentExtras.getUserExtra(getIntent());
        } else {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("key_user");
            intentUser = parcelableExtra instanceof User ? (User) parcelableExtra : null;
        }
        this.editUser = intentUser;
        // Must exist before any permission result arrives; onRequestPermissionsResult forwards
        // results to its requester.
        this.permissionManager = new ProfileSaveCallback(this, new AddProfileViewFactory(this, 0));
        SharedPreferences premiumPreferences = PrefsHelper.preferences;
        if (premiumPreferences != null ? premiumPreferences.getBoolean("prefs_is_premium", false) : false) {
            ((AppCompatImageView) getBinding().chooseLayout.ivPremium).setVisibility(8);
        }
        // All view model observers are bound to this activity's lifecycle and are dropped when it
        // is destroyed.
        getAddProfileViewModel().userData.e(this, new FunctionObserver(new AddProfileObserver(this, 3), 3, false));
        getAddProfileViewModel().messageData.e(this, new FunctionObserver(new AddProfileObserver(this, 4), 3, false));
        getAddProfileViewModel().stateData.e(this, new FunctionObserver(new AddProfileObserver(this, 6), 3, false));
        getUrlViewModel().playlistData.e(this, new FunctionObserver(new AddProfileObserver(this, 0), 3, false));
        getUrlViewModel().messageData.e(this, new FunctionObserver(new AddProfileObserver(this, 1), 3, false));
        getUrlViewModel().stateData.e(this, new FunctionObserver(new AddProfileObserver(this, 2), 3, false));
        if (AppConfig.helpEnabled) {
            LinearLayout btnHelp = (LinearLayout) getBinding().chooseLayout.btnHelp;
            Checks.checkExpression(btnHelp, "btnHelp");
            btnHelp.setVisibility(0);
        } else {
            LinearLayout btnHelp2 = (LinearLayout) getBinding().chooseLayout.btnHelp;
            Checks.checkExpression(btnHelp2, "btnHelp");
            btnHelp2.setVisibility(8);
        }
        ((LinearLayout) getBinding().chooseLayout.btnHelp).setOnClickListener(new AddProfileClickListener(this, 0));
        if (!AppConfig.chatEnabled) {
            TextView ivChat = (TextView) getBinding().chooseLayout.ivChat;
            Checks.checkExpression(ivChat, "ivChat");
            ivChat.setVisibility(8);
        }
        ((TextView) getBinding().chooseLayout.ivChat).setOnClickListener(new AddProfileClickListener(this, 10));
        ((TextView) getBinding().chooseLayout.tvLink).setOnClickListener(new AddProfileClickListener(this, 14));
        ((LinearLayout) getBinding().chooseLayout.optionOne).setOnClickListener(new AddProfileClickListener(this, 15));
        ((LinearLayout) getBinding().chooseLayout.optionTwo).setOnClickListener(new AddProfileClickListener(this, 16));
        ((LinearLayout) getBinding().chooseLayout.optionThree).setOnClickListener(new AddProfileClickListener(this, 17));
        ((LinearLayout) getBinding().chooseLayout.optionFour).setOnClickListener(new AddProfileClickListener(this, 18));
        ((AppCompatButton) getBinding().xtreamLayout.btnAddProfile).setOnClickListener(new AddProfileClickListener(this, 19));
        ((AppCompatEditText) getBinding().xtreamLayout.etHostUrl).setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        ((AppCompatButton) getBinding().m3uLayout.btnAddPlaylist).setOnClickListener(new AddProfileClickListener(this, 20));
        ((AppCompatEditText) getBinding().m3uLayout.etUrl).setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        ((AppCompatImageView) getBinding().xtreamLayout.ivBack).setOnClickListener(new AddProfileClickListener(this, 1));
        ((AppCompatImageView) getBinding().xtreamLayout.ivToggle).setOnClickListener(new AddProfileClickListener(this, 2));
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
        // Editing an existing user skips the chooser. A type of "other" selects the Xtream form;
        // any other type, including null, selects the M3U form.
        User user = this.editUser;
        if (user != null) {
            ((ConstraintLayout) getBinding().chooseLayout.chooseTypeLayout).setVisibility(8);
            String type = user.getType();
            if (Checks.areEqual(type, "other")) {
                User currentUser = AppState.currentUser;
                AppState.profileType = ProfileScreenState.XTREAM_API;
                ((ConstraintLayout) getBinding().xtreamLayout.addProfile).setVisibility(0);
                ((AppCompatEditText) getBinding().xtreamLayout.etName).setText(user.getName());
                ((AppCompatEditText) getBinding().xtreamLayout.etUserName).setText(user.getUserName());
                ((AppCompatEditText) getBinding().xtreamLayout.etPassword).setText(user.getPassword());
                ((AppCompatEditText) getBinding().xtreamLayout.etHostUrl).setText(user.getHostUrl());
                ((AppCompatButton) getBinding().xtreamLayout.btnAddProfile).setText(getString(2132017742));
                // Only the Xtream edit path requests a native ad; the M3U edit path hides its ad
                // container below.
                loadNativeAd();
            } else {
                User currentUser = AppState.currentUser;
                AppState.profileType = ProfileScreenState.M3U_PLAYLIST;
                ((ConstraintLayout) getBinding().m3uLayout.addM3uPlaylist).setVisibility(0);
                ((AppCompatEditText) getBinding().m3uLayout.etName).setText(user.getName());
                ((AppCompatEditText) getBinding().m3uLayout.etUrl).setText(user.getHostUrl());
                ((AppCompatButton) getBinding().m3uLayout.btnAddPlaylist).setText(getString(2132017742));
                ((FrameLayout) getBinding().m3uLayout.adContainer).setVisibility(8);
            }
            // addMode is checked after this, so it always wins and turns login off even when the
            // edited user had it on.
            this.loginEnabled = user.getLogIn();
        }
        if (this.addMode) {
            this.loginEnabled = false;
        }
        if (this.subscriptionExpired) {
            ((LinearLayout) getBinding().chooseLayout.expiredLayout).setVisibility(0);
        }
        if (!AppConfig.actionButtonEnabled) {
            ((AppCompatButton) getBinding().loadingLayout.btnAction).setVisibility(8);
        }
        // The ordinals depend on the declaration order of ProfileScreenState: 1 opens the Xtream
        // form and 2 opens the M3U form, and any other value leaves the current layout as is.
        // profileType is static, so a value left over from an earlier screen also takes effect
        // here.
        int ordinal = AppState.profileType.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                showM3uLayout();
            }
        } else {
            showXtreamForm();
        }
        getBackDispatcher().addCallback(this, new ClickAction(this, 0));
        getSubscriptionViewModel().adEvents.e(this, new FunctionObserver(new AddProfileObserver(this, 5), 3, false));
        RelativeLayout bannerContainer = getBinding().bannerContainer;
        Checks.checkExpression(bannerContainer, "bannerContainer");
        FrameLayout adViewContainer = getBinding().adViewContainer;
        Checks.checkExpression(adViewContainer, "adViewContainer");
        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) getBinding().bannerShimmer.shimmerContainer;
        Checks.checkExpression(shimmerContainer, "shimmerContainer");
        AppHelpers.loadBanner(bannerContainer, adViewContainer, shimmerContainer, AppConfig.bannerAdId, AppConfig.showBanner, new BannerCallback(13));

        SharedPreferences adPreferences = PrefsHelper.preferences;
        if ((adPreferences != null ? !adPreferences.getBoolean("prefs_is_premium", false) : true) && AppConfig.interstitialEnabled) {
            // adRequested lives on the view model, which outlives a configuration change, so the
            // interstitial is requested at most once per view model. A repeat returns from
            // onCreate at this point.
            if (getSubscriptionViewModel().adRequested) {
                return;
            }
            getSubscriptionViewModel().adRequested = true;
            NativeAdViewModel2 subscriptionViewModel = getSubscriptionViewModel();
            CancelledEvent value = CancelledEvent.INSTANCE;
            // A CancelledEvent is posted before the load starts. When interstitials are off or the
            // user is premium, an OpenedEvent is posted instead, so adEvents observers always
            // receive an event.
            subscriptionViewModel.adEventSource.k(value);
            ((NativeAdManager) adHelper.getValue()).loadInterstitialAd(AppConfig.interstitialAdId, "Main Screen", new AddProfileObserver(this, 9));
        } else {
            NativeAdViewModel2 subscriptionViewModel2 = getSubscriptionViewModel();
            OpenedEvent value2 = OpenedEvent.INSTANCE;
            subscriptionViewModel2.adEventSource.k(value2);
        }
        if (!AppConfig.extraIconsEnabled) {
            ((AppCompatImageView) getBinding().chooseLayout.ivExtra).setVisibility(8);
            ((AppCompatImageView) getBinding().xtreamLayout.ivExtra).setVisibility(8);
            ((AppCompatImageView) getBinding().m3uLayout.ivExtra).setVisibility(8);
        }
    }

    /**
     * Clears the static ad state so the cached native ad and the listener (this activity) do not
     * outlive it; the next screen has to load a fresh ad.
     */
    @Override
    public final void onDestroy() {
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
        super.onPause();
        // nativeAdManager stays null until loadBannerAd runs, so pausing is skipped before then.
        AdState adState = this.nativeAdManager;
        if (adState != null) {
            adState.setPaused(true);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Checks.checkParameter(permissions, "permissions");
        Checks.checkParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(i, permissions, grantResults);
        ProfileSaveCallback profileSaveCallback = this.permissionManager;
        if (profileSaveCallback != null) {
            ((PermissionRequester) profileSaveCallback.requester).onRequestPermissionsResult(i, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same null guard as onPause; playback resumes only on an AdState created by loadBannerAd.
        AdState adState = this.nativeAdManager;
        if (adState != null) {
            adState.setPaused(false);
        }
    }

    /**
     * The name and URL are trimmed, and both must be non-empty. The URL is not format-checked
     * here, unlike the Xtream host. The fetch job is stored on the view model, and the progress
     * overlay stays up after this method returns.
     */
    public final void submitM3uPlaylist() {
        this.profileName = TextHelpers.trim(String.valueOf(((AppCompatEditText) getBinding().m3uLayout.etName).getText())).toString();
        this.hostUrl = TextHelpers.trim(String.valueOf(((AppCompatEditText) getBinding().m3uLayout.etUrl).getText())).toString();
        if (this.profileName.length() == 0) {
            getBinding().xtreamLayout.tvNameError.setVisibility(0);
        } else {
            getBinding().xtreamLayout.tvNameError.setVisibility(8);
        }
        if (this.hostUrl.length() == 0) {
            getBinding().xtreamLayout.tvUrlError.setVisibility(0);
        } else {
            getBinding().xtreamLayout.tvUrlError.setVisibility(8);
        }
        if (this.profileName.length() > 0 && this.hostUrl.length() > 0) {
            if (ViewFinder.isNetworkAvailable(this)) {
                getBinding().progressOverlay.setVisibility(0);
                M3uViewModel urlViewModelValue = getUrlViewModel();
                String str = this.hostUrl;
                urlViewModelValue.getClass();
                urlViewModelValue.job = CoroutineScopes.launch(h0_2.j(urlViewModelValue), null, 0, new M3uFetchTask(urlViewModelValue, str, null), 3);
                ViewFinder.hideKeyboard(this);
                return;
            }
            AppHelpers.showNoInternetMessage(this);
        }
    }

    /**
     * Name, user name and host are trimmed, but the password is kept exactly as typed, so its
     * spaces count. Every error label is updated before any early return, so all invalid fields
     * are flagged at once.
     */
    public final void submitXtreamLogin() {
        this.profileName = TextHelpers.trim(String.valueOf(((AppCompatEditText) getBinding().xtreamLayout.etName).getText())).toString();
        getAddProfileViewModel().userName = TextHelpers.trim(String.valueOf(((AppCompatEditText) getBinding().xtreamLayout.etUserName).getText())).toString();
        getAddProfileViewModel().password = String.valueOf(((AppCompatEditText) getBinding().xtreamLayout.etPassword).getText());
        this.hostUrl = TextHelpers.trim(String.valueOf(((AppCompatEditText) getBinding().xtreamLayout.etHostUrl).getText())).toString();
        if (this.profileName.length() == 0) {
            getBinding().xtreamLayout.tvNameError.setVisibility(0);
        } else {
            getBinding().xtreamLayout.tvNameError.setVisibility(8);
        }
        String str = getAddProfileViewModel().userName;
        // A null user name shows no error but still blocks submission below.
        if (str != null && str.length() == 0) {
            ((TextView) getBinding().xtreamLayout.tvUserNameError).setVisibility(0);
        } else {
            ((TextView) getBinding().xtreamLayout.tvUserNameError).setVisibility(8);
        }
        String str2 = getAddProfileViewModel().password;
        if (str2 != null && str2.length() == 0) {
            getBinding().xtreamLayout.tvPasswordError.setVisibility(0);
        } else {
            getBinding().xtreamLayout.tvPasswordError.setVisibility(8);
        }
        if (this.hostUrl.length() == 0) {
            getBinding().xtreamLayout.tvUrlError.setVisibility(0);
        } else {
            getBinding().xtreamLayout.tvUrlError.setVisibility(8);
        }
        ((TextView) getBinding().xtreamLayout.tvUrlFormatError).setVisibility(8);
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
                Checks.checkParameter(baseUrl, "url");
                Pattern compile = Pattern.compile("^http://[a-zA-Z0-9.-]+:\\d{1,5}$");
                Checks.checkExpression(compile, "compile(...)");
                if (compile.matcher(baseUrl).matches()) {
                    getBinding().progressOverlay.setVisibility(0);
                    RepositoryProvider repositoryProvider = ProfileRepository.provider;
                    String k0 = this.hostUrl;
                    repositoryProvider.getClass();
                    Checks.checkParameter(k0, "baseUrl");
                    // The base URL is written to the shared provider config before login starts,
                    // so the login request uses it; every other user of that config sees it too.
                    RepositoryProvider.config.baseUrl = k0;
                    UserViewModel addProfileViewModel = getAddProfileViewModel();
                    String str5 = getAddProfileViewModel().userName;
                    Checks.checkNotNull(str5);
                    String str6 = getAddProfileViewModel().password;
                    Checks.checkNotNull(str6);
                    addProfileViewModel.getClass();
                    addProfileViewModel.job = CoroutineScopes.launch(h0_2.j(addProfileViewModel), null, 0, new LoginContinuation(addProfileViewModel, str5, str6, null), 3);
                    ((TextView) getBinding().xtreamLayout.tvUrlFormatError).setVisibility(8);
                } else {
                    ((TextView) getBinding().xtreamLayout.tvUrlFormatError).setVisibility(0);
                }
                // The keyboard is hidden whether or not the URL format check passed.
                ViewFinder.hideKeyboard(this);
                return;
            }
            AppHelpers.showNoInternetMessage(this);
        }
    }

    public final NativeAdViewModel2 getSubscriptionViewModel() {
        return (NativeAdViewModel2) subscriptionViewModelHolder.getValue();
    }

    public final AddProfileBinding getBinding() {
        return (AddProfileBinding) binding.getValue();
    }

    public final UserViewModel getAddProfileViewModel() {
        return (UserViewModel) addProfileViewModel.getValue();
    }

    private M3uViewModel getUrlViewModel() {
        return (M3uViewModel) urlViewModel.getValue();
    }

    /**
     * Registers this activity as the static ad listener. A cached ad is shown right away;
     * otherwise a request is sent only when none is already in flight. Non-premium users with the
     * Xtream ad disabled, and premium users, get the container hidden instead.
     */
    public final void loadNativeAd() {
        String str;
        SharedPreferences preferences = PrefsHelper.preferences;
        if ((preferences != null ? !preferences.getBoolean("prefs_is_premium", false) : true) && AppConfig.showXtreamNativeAd) {
            AudioHelper.listener = this;
            if (AudioHelper.nativeAd != null) {
                showAdPlaceholders();
            }
            VideoSettings videoOptions = new VideoSettings();
            // Video ads start muted.
            videoOptions.startMuted = true;
            VideoConfig videoOptions2 = new VideoConfig(videoOptions);
            NativeAd nativeAd = AudioHelper.nativeAd;
            if (nativeAd != null) {
                AdReadyListener listener = AudioHelper.listener;
                if (listener != null) {
                    ((AddProfileActivity) listener).showAdPlaceholders();
                }
            } else if (nativeAd == null && !AudioHelper.loading) {
                AdLoaderBuilder builder = new AdLoaderBuilder(this, AppConfig.nativeAdId);
                builder.withNativeAdHandler(new ErrorFilter(28));
                builder.withListener(new NativeAdLoadListener(0, this));
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    builder.delegate.setNativeOptions(new Y7_2(4, false, -1, false, 1, new VideoOptionsWrapper(videoOptions2), true, 0, 0, false, 1 - 1));
                } catch (RemoteException unused) {
                    // A RemoteException while setting options is logged and the loader is still
                    // built and used.
                    AdLog.log(5);
                }
                BuiltAdLoader adLoader = builder.build();
                AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                adRequestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
                AdRequestData adRequestData = new AdRequestData(adRequestBuilder);

                Context context = adLoader.context;
                d7_2.a(context);
                // Load on the background executor when the flag allows it, otherwise load directly
                if (((Boolean) C7_2.c.q()).booleanValue() && ((Boolean) AdConfigHolder.instance.flags.read(d7_2.Aa)).booleanValue()) {
                    AdExecutors.background.execute(new r0_2(adLoader, 7, adRequestData));
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adLoader.delegate.loadAd(AdRequestFactory.create(context, adRequestData));
                    } catch (RemoteException unused2) {
                        AdLog.error();
                    }
                }
                str = "Native Ad Requested";
                ViewFinder.log("AddProfileNativeAdManager", str);
                AudioHelper.loading = true;
            }
        } else {
            getBinding().xtreamLayout.adContainer.setVisibility(8);
        }
    }

    /**
     * Runs the repository call for this user on the io scheduler and delivers completion on the
     * main thread. The task's handle is stored in its own slot so disposing the task can cancel
     * the scheduled work; this method keeps no reference to it.
     */
    public final void saveUser(User user) {
        UserViewModel viewModel = getAddProfileViewModel();
        UserRepository repository = viewModel.repository;
        RepositoryCall call = new RepositoryCall(repository, user, 12);
        ActionCallable callable = new ActionCallable(0, call);
        DeferredCompletable completable = new DeferredCompletable(3, callable);
        // Run the insert on the io scheduler and deliver completion on the main thread
        TaskScheduler ioScheduler = IoSchedulers.io;
        NullChecks.requireNonNull(ioScheduler, "scheduler is null");
        MainThreadScheduler mainScheduler = MainThread.scheduler;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        CompletionObserver observer = new CompletionObserver();
        try {
            DeliveringObserver deliveringObserver = new DeliveringObserver(observer, mainScheduler);
            try {
                SubscribeTask task = new SubscribeTask(deliveringObserver, completable);
                deliveringObserver.attach(task);
                TaskHandle handle = ioScheduler.schedule(task);
                HandleSlot slot = task.handleSlot;
                HandleSlots.replace(slot, handle);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable t) {
                RangeUtil.throwIfFatal(t);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(t);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            RangeUtil.throwIfFatal(t);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(t);
            throw wrapped;
        }
        // The save outcome reaches the screen through this observer, not through the completion
        // observer above.
        N_2 saveResult = getAddProfileViewModel().saveResult();
        saveResult.e(this, new FunctionObserver(new AddProfileObserver(this, 8), 3, false));
    }

    /**
     * Shows the cached native ad in whichever form is currently visible. The M3U form also
     * requires the ad not to be consumed; the Xtream form does not check that flag.
     */
    public final void showAdPlaceholders() {
        ConstraintLayout addProfile = (ConstraintLayout) getBinding().xtreamLayout.addProfile;
        Checks.checkExpression(addProfile, "addProfile");
        if (addProfile.getVisibility() == 0) {
            ((ExtraHolder) getBinding().xtreamLayout.adShimmer).shimmer.setVisibility(8);
            ((ExtraHolder) getBinding().xtreamLayout.adShimmer).shimmer.b();
            FrameLayout flAdPlaceholder = getBinding().xtreamLayout.flAdPlaceholder;
            Checks.checkExpression(flAdPlaceholder, "flAdPlaceholder");
            AudioHelper.showAd(this, flAdPlaceholder);
        }
        ConstraintLayout addM3uPlaylist = (ConstraintLayout) getBinding().m3uLayout.addM3uPlaylist;
        Checks.checkExpression(addM3uPlaylist, "addM3uPlaylist");
        if (addM3uPlaylist.getVisibility() == 0 && !AudioHelper.adConsumed) {
            ((ExtraHolder) getBinding().m3uLayout.adShimmer).shimmer.setVisibility(8);
            ((ExtraHolder) getBinding().m3uLayout.adShimmer).shimmer.b();
            FrameLayout flAdPlaceholder2 = (FrameLayout) getBinding().m3uLayout.flAdPlaceholder;
            Checks.checkExpression(flAdPlaceholder2, "flAdPlaceholder");
            AudioHelper.showAd(this, flAdPlaceholder2);
        }
    }

    /**
     * Switching to the Xtream form marks the profile type and requests or shows the native ad;
     * loadNativeAd's loading flag prevents a second request.
     */
    public final void showXtreamForm() {
        ((ConstraintLayout) getBinding().chooseLayout.chooseTypeLayout).setVisibility(8);
        ((ConstraintLayout) getBinding().xtreamLayout.addProfile).setVisibility(0);
        User currentUser = AppState.currentUser;
        AppState.profileType = ProfileScreenState.XTREAM_API;
        loadNativeAd();
    }
}
