package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.S_2;
import androidx.lifecycle.a_2;

import adunit.LoadedAd;
import app.ads.ConsentLock;
import app.ads.ConsentManager;
import app.cache.MultiCallbackAdapter;
import app.dispatch.ConsentDialogLauncher;
import app.dispatch.PrefsHelper;
import app.dispatch.RouteAdsDisabled;
import app.dispatch.RouteAdsEnabled;
import app.dispatch.RouteAfterTerms;
import app.dispatch.RouteConsentDenied;
import app.dispatch.RouteHome;
import app.dispatch.RouteTerms;
import callbacks.ConsentErrorListener;
import config.AppConfig;
import consent.ConsentClient;
import consent.ConsentForm;
import app.flow.FlowUtils;
import flows.StateFlow;
import requests.AdRequestConfig;
import work.ConsentRequestTask;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ViewModel for the splash screen: gathers user consent and decides
 * which screen to open next based on AppConfig and stored preferences.
 */
public final class SplashViewModel extends a_2 {

    public final String screenName = "start_activity";
    public final Context appContext;
    public ConsentManager consentManager;
    public LoadedAd appOpenAd;

    public boolean consentGiven = false;
    public boolean adsLoaded = false;
    public boolean navigated = false;
    public boolean interstitialShown;
    public final AtomicBoolean consentInProgress = new AtomicBoolean(false);

    public final PrefsHelper preferences = PrefsHelper.INSTANCE;

    public final S_2 navigationState = new S_2();
    public final S_2 navigation = navigationState;

    public final S_2 adState = new S_2();
    public final S_2 ads = new S_2();

    public final S_2 uiState = new S_2();
    public final S_2 ui = new S_2();

    public final S_2 isLoading = new S_2(false);
    public final StateFlow consentFlow = FlowUtils.mutableStateFlow(false);

    @Override
    public final void onCleared() {
        // Only the ad reference is released; all flags keep their values.
        appOpenAd = null;
    }

    // ------------------------------------------------------------
    // Consent management
    // ------------------------------------------------------------
    public final void requestConsent(final Activity activity) {
        ConsentLock lock = ConsentManager.LOCK;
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
        MultiCallbackAdapter adapter = new MultiCallbackAdapter(28, false);
        adapter.target = null;
        AdRequestConfig requestConfig = new AdRequestConfig(adapter);
        ConsentClient client = manager.consentClient;
        ConsentDialogLauncher launcher = new ConsentDialogLauncher(activity, 19, callbackDenied);
        ConsentErrorListener errorListener = new ConsentErrorListener(20, callbackDenied);
        // Marked as requested under the client's own lock before the task is queued on the form's
        // executor.
        synchronized (client.lock) {
            client.requested = true;
        }
        ConsentForm form = client.consentForm;
        ConsentRequestTask task = new ConsentRequestTask(form, activity, requestConfig, launcher, errorListener, 1, false);
        ((Executor) form.executor).execute(task);

        // Reads consent state as it is at this moment. With no manager, or consent not yet given,
        // the event is logged as denied.
        ConsentManager current = consentManager;
        if (current != null && current.consentClient.isConsentGiven()) {
            AppConfig.logEvent("Consent_Agreed", "SplashActivity");
        } else {
            AppConfig.logEvent("Consent_Denied", "SplashActivity");
        }
    }

    /**
     * Navigate to the appropriate screen based on preferences and flags.
     */
    public final void routeNextScreen() {

        SharedPreferences sharedPreferences = PrefsHelper.sharedPreferences;
        // Missing preferences count as a first run, so the default is true.
        boolean firstRun = sharedPreferences != null ? sharedPreferences.getBoolean("prefs_first_launch", true) : true;
        S_2 nav = navigationState;

        // A returning user goes straight home only when the config flag allows it. Otherwise the
        // terms or flag routing below applies.
        if (!firstRun && AppConfig.returningUserHomeRoute) {
            nav.i(RouteHome.INSTANCE);
            return;
        }

        if (AppConfig.termsFlow) {
            if (!AppConfig.termsRequired) {
                nav.i(RouteAfterTerms.INSTANCE);
                return;
            }

            SharedPreferences termsPreferences = PrefsHelper.sharedPreferences;
            // Outcomes: terms accepted gives after-terms; not accepted on first launch gives
            // terms; not accepted on a later launch also gives after-terms.
            boolean acceptedTerms = termsPreferences != null && termsPreferences.getBoolean("prefs_terms", false);
            SharedPreferences launchPreferences = PrefsHelper.sharedPreferences;
            boolean firstLaunch = launchPreferences != null ? launchPreferences.getBoolean("prefs_first_launch", true) : true;

            if (acceptedTerms) {
                nav.i(RouteAfterTerms.INSTANCE);
            } else if (firstLaunch) {
                nav.i(RouteTerms.INSTANCE);
            } else {
                nav.i(RouteAfterTerms.INSTANCE);
            }

        } else {
            routeFromFlags();
        }
    }

    // ------------------------------------------------------------
    // Route based on controller flags
    // ------------------------------------------------------------
    public final void routeFromFlags() {

        // The home and consent-denied branches do not return. An ads route may therefore be pushed
        // after one of them, and adsEnabledRoute takes precedence over adsDisabledRoute.
        if (AppConfig.homeRoute) {
            navigationState.i(RouteHome.INSTANCE);
        } else if (AppConfig.consentDeniedRoute) {
            navigationState.i(RouteConsentDenied.INSTANCE);
        }
        if (AppConfig.adsEnabledRoute) {
            interstitialShown = true;
            navigationState.i(RouteAdsEnabled.INSTANCE);
            return;
        }
        if (AppConfig.adsDisabledRoute) {
            interstitialShown = true;
            navigationState.i(RouteAdsDisabled.INSTANCE);
            return;
        }
    }

    public SplashViewModel(Application app) {
        super();
        // Keeps the application context rather than the activity, so no Activity is held past this
        // call.
        this.appContext = app.getApplicationContext();
    }
}
