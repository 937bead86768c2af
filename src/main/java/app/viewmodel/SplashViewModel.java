package app.viewmodel;

import androidx.lifecycle.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import app.ads.ConsentManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.dispatch.ConsentDialogLauncher;
import app.dispatch.PrefsHelper;
import app.dispatch.RouteAdsDisabled;
import app.dispatch.RouteAdsEnabled;
import app.dispatch.RouteAfterTerms;
import app.dispatch.RouteConsentDenied;
import app.dispatch.RouteHome;
import app.dispatch.RouteTerms;
import callbacks.ConsentErrorListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import config.AppConfig;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ViewModel for the splash screen: gathers user consent and decides
 * which screen to open next based on AppConfig and stored preferences.
 */
public final class SplashViewModel extends AndroidViewModel {

    public final String screenName = "start_activity";
    public final Context appContext;
    public ConsentManager consentManager;
    public InterstitialAd appOpenAd;

    public boolean consentGiven = false;
    public boolean adsLoaded = false;
    public boolean navigated = false;
    public boolean interstitialShown;
    public final AtomicBoolean consentInProgress = new AtomicBoolean(false);

    public final PrefsHelper preferences = PrefsHelper.INSTANCE;

    public final MutableLiveData navigationState = new MutableLiveData();
    public final MutableLiveData navigation = navigationState;

    public final MutableLiveData adState = new MutableLiveData();
    public final MutableLiveData ads = new MutableLiveData();

    public final MutableLiveData uiState = new MutableLiveData();
    public final MutableLiveData ui = new MutableLiveData();

    public final MutableLiveData isLoading = new MutableLiveData(false);
    public final MutableStateFlow consentFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * StartActivityPremiumCallback's name for uiState, which StartActivity observes with
     * StartActivityObserver kind 2: a premium user back from the premium screen moves on.
     */
    public final MutableLiveData errorState = uiState;

    /** Log tag of the splash ad steps. */
    public final String tag = "SplashViewModel";
    /** True while an app-open ad request of MyApplication's AppOpenAdManager is in flight. */
    public boolean awaitingAd;
    /**
     * The splash route holder (navigationState) under the name the app-open ad callbacks post to:
     * RouteAdLoaded, RouteAdFailed (go on) and RouteSkip (ad dismissed: go on).
     */
    public final MutableLiveData adEvents = navigationState;

    @Override
    public final void onCleared() {
        // Only the ad reference is released; all flags keep their values.
        appOpenAd = null;
    }

    // ------------------------------------------------------------
    // Consent management
    // ------------------------------------------------------------
    public final void requestConsent(final Activity activity) {
        Object lock = ConsentManager.lock;
        Context context = appContext;
        // Double-checked creation: the instance is re-read under the lock, so two racing callers
        // still create only one ConsentManager.
        ConsentManager manager = ConsentManager.instance;
        if (manager == null) {
            synchronized (lock) {
                manager = ConsentManager.instance;
                if (manager == null) {
                    manager = new ConsentManager(context);
                    ConsentManager.instance = manager;
                }
            }
        }
        consentManager = manager;

        ConsentListener callbackDenied = new ConsentListener(
                0,
                SplashViewModel.this
        );
        ConsentRequestParameters requestConfig = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        ConsentInformation client = manager.consentInformation;
        ConsentDialogLauncher launcher = new ConsentDialogLauncher(activity, 19, callbackDenied);
        ConsentErrorListener errorListener = new ConsentErrorListener(20, callbackDenied);
        // On success the launcher shows the form if one is required; on failure the error
        // listener reports it. Either way callbackDenied hears the end of the consent step.
        client.requestConsentInfoUpdate(activity, requestConfig, launcher, errorListener);

        // Reads consent state as it is at this moment. With no manager, or consent not yet given,
        // the event is logged as denied.
        ConsentManager current = consentManager;
        if (current != null && current.consentInformation.canRequestAds()) {
            AppConfig.logEvent("Consent_Agreed", "SplashActivity");
        } else {
            AppConfig.logEvent("Consent_Denied", "SplashActivity");
        }
    }

    /**
     * Navigate to the appropriate screen based on preferences and flags.
     */
    public final void routeNextScreen() {

        SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
        // Missing preferences count as a first run, so the default is true.
        boolean firstRun = sharedPreferences != null ? sharedPreferences.getBoolean("prefs_first_launch", true) : true;
        MutableLiveData nav = navigationState;

        // A returning user goes straight home only when the config flag allows it. Otherwise the
        // terms or flag routing below applies.
        if (!firstRun && AppConfig.returningUserHomeRoute) {
            nav.postValue(RouteHome.INSTANCE);
            return;
        }

        if (AppConfig.termsFlow) {
            if (!AppConfig.termsRequired) {
                nav.postValue(RouteAfterTerms.INSTANCE);
                return;
            }

            SharedPreferences termsPreferences = PrefsHelper.defaultPrefs;
            // Outcomes: terms accepted gives after-terms; not accepted on first launch gives
            // terms; not accepted on a later launch also gives after-terms.
            boolean acceptedTerms = termsPreferences != null && termsPreferences.getBoolean("prefs_terms", false);
            SharedPreferences launchPreferences = PrefsHelper.defaultPrefs;
            boolean firstLaunch = launchPreferences != null ? launchPreferences.getBoolean("prefs_first_launch", true) : true;

            if (acceptedTerms) {
                nav.postValue(RouteAfterTerms.INSTANCE);
            } else if (firstLaunch) {
                nav.postValue(RouteTerms.INSTANCE);
            } else {
                nav.postValue(RouteAfterTerms.INSTANCE);
            }

        } else {
            routeFromFlags();
        }
    }

    // ------------------------------------------------------------
    // Route based on controller flags
    // ------------------------------------------------------------
    /**
     * The start button was tapped (ClickDispatcher2 kind 4, once the terms step is passed): the
     * start goes on by the configured route flags.
     */
    public final void start() {
        routeFromFlags();
    }

    public final void routeFromFlags() {

        // The home and consent-denied branches do not return. An ads route may therefore be pushed
        // after one of them, and adsEnabledRoute takes precedence over adsDisabledRoute.
        if (AppConfig.homeRoute) {
            navigationState.postValue(RouteHome.INSTANCE);
        } else if (AppConfig.consentDeniedRoute) {
            navigationState.postValue(RouteConsentDenied.INSTANCE);
        }
        if (AppConfig.adsEnabledRoute) {
            interstitialShown = true;
            navigationState.postValue(RouteAdsEnabled.INSTANCE);
            return;
        }
        if (AppConfig.adsDisabledRoute) {
            interstitialShown = true;
            navigationState.postValue(RouteAdsDisabled.INSTANCE);
            return;
        }
    }

    public SplashViewModel(Application app) {
        super(app);
        // Keeps the application context rather than the activity, so no Activity is held past this
        // call.
        this.appContext = app.getApplicationContext();
    }
}
