package config;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's settings and feature flags, one static field each, and the analytics helpers that
 * log an event or a screen through the FirebaseAnalytics instance the app stores at start-up.
 *
 * The flags were remote-config values in the shipped app; here each has one default. Fields are
 * not final so that a test or a settings screen can change them at run time. Premium and lock
 * gates default to on: they only ever apply to users without "prefs_is_premium".
 */
public final class AppConfig {

    private AppConfig() {
    }

    // ------------------------------------------------------------------
    // Services
    // ------------------------------------------------------------------

    /** API key sent with every TMDB request. */
    public static String tmdbApiKey = "tmdb-api-key";
    /**
     * TMDB API base URL (the code holds none). The Retrofit builder of the TMDB interface reads it;
     * a test points it at its stand-in.
     */
    public static String tmdbBaseUrl = "https://api.themoviedb.org/3/";
    /** Privacy policy page opened from the drawer. */
    public static String privacyUrl = "https://example.com/privacy-policy";
    /** Terms of use page opened from the premium screen. */
    public static String termsUrl = "https://example.com/terms-of-use";
    /** Address the "contact us" item mails to. */
    public static String contactEmail = "support@example.com";
    /** Help page opened from the add-profile screen. */
    public static String helpLink = "https://example.com/help";
    /** Contact link opened from the add-profile screen's chat item. */
    public static String contactLink = "https://example.com/contact";

    // ------------------------------------------------------------------
    // Start-up routing (SplashViewModel, MyApplication)
    // ------------------------------------------------------------------

    /** Onboarding and permissions screens take part in start-up (no app-open ad over them). */
    public static boolean onboardingEnabled = true;
    /** The new onboarding layout (page 0 and 1 differ). */
    public static boolean newOnboardingUi = false;
    /** A returning user goes straight to the home route. */
    public static boolean returningUserHomeRoute = true;
    /** Splash routing goes through the terms step. */
    public static boolean termsFlow = true;
    /** The terms must be accepted on first launch. */
    public static boolean termsRequired = true;
    /** Flag routing: home route. */
    public static boolean homeRoute = true;
    /** Flag routing: consent-denied route. */
    public static boolean consentDeniedRoute = false;
    /** Flag routing: route that loads a splash banner. */
    public static boolean adsEnabledRoute = false;
    /** Flag routing: route that loads a splash native ad. */
    public static boolean adsDisabledRoute = false;
    /** Non-premium users see the premium screen once start-up finishes. */
    public static boolean showPremiumOnStart = false;
    /** Non-premium users go through the paywall after the permissions screen. */
    public static boolean paywallEnabled = false;
    /** The onboarding back button leaves the screen from page 0. */
    public static boolean allowBackOnFirstPage = true;
    /** Onboarding preloads its native ad page. */
    public static boolean preloadEnabled = true;
    /** Onboarding shows a skip button (needs preloadEnabled too). */
    public static boolean skipButtonEnabled = true;
    /** Onboarding has a native ad page. */
    public static boolean nativePageEnabled = true;

    // ------------------------------------------------------------------
    // Premium gates (apply to non-premium users only)
    // ------------------------------------------------------------------

    public static boolean premiumGate = true;
    public static boolean premiumGateEnabled = true;
    public static boolean lockEnabled = true;
    public static boolean controlsEnabled = true;
    public static boolean lockPremiumThemes = true;
    /** This build is the free (ad-supported) version. */
    public static boolean isFreeVersion = true;

    // ------------------------------------------------------------------
    // Screen elements
    // ------------------------------------------------------------------

    public static boolean whatsappEnabled = false;
    public static boolean helpEnabled = true;
    public static boolean chatEnabled = true;
    public static boolean actionButtonEnabled = true;
    public static boolean extraIconsEnabled = true;
    public static boolean showAddButton = true;
    public static boolean showSecondaryButton = true;
    public static boolean showRemoveAds = true;
    public static boolean showNoAdsPlan = true;
    public static boolean isBuyPlanHiddenCategory = true;
    public static boolean showPremiumChannels = true;
    public static boolean useContinueLabel = false;

    // ------------------------------------------------------------------
    // Ads (the ad SDK stand-in never fills, so each request takes its failed path)
    // ------------------------------------------------------------------

    public static boolean adsEnabled = true;
    /** 0 hides the status view, 1 loads a standard banner, 2 a collapsible banner. */
    public static int adMode = 1;
    /** Interstitial variant for the languages screen; 2 also waits for the list. */
    public static int nativeAdVariant = 1;

    public static boolean bannerEnabled = true;
    public static boolean showBanner = true;
    public static boolean bannerAdFlag = true;
    public static boolean bannerAdOption = true;
    public static boolean useBannerAd = false;
    public static boolean exitBannerEnabled = true;

    public static boolean nativeAdsEnabled = true;
    public static boolean nativeAdEnabled = true;
    public static boolean showNativeAd = true;
    public static boolean showAdImage = true;
    public static boolean useLargeNativeAd = false;
    public static boolean largeNativeAd = false;
    public static boolean exitNativeEnabled = true;
    public static boolean showXtreamNativeAd = true;
    public static boolean showM3uNativeAd = true;
    public static boolean showLoadingNativeAd = true;

    public static boolean interstitialEnabled = true;
    public static boolean interstitialAdEnabled = true;
    public static boolean appOpenAdEnabled = true;
    public static boolean delayedAdEnabled = true;

    /** Whole seconds between two interstitials; "" or "0" turns the throttle off. */
    public static String adIntervalSeconds = "30";
    public static String interstitialAdInterval = "30";
    public static String nativeAdInterval = "30";
    /** The live player's ad overlay keeps its loading view while the ad loads. */
    public static boolean adLoadingOverlayEnabled = true;
    /** Non-premium users get the reduced landscape controls on the live player. */
    public static boolean restrictLandscapeControls = true;
    /** Whole seconds between two channel overlays; "" or "0" shows it on every switch. */
    public static String overlayIntervalSeconds = "0";

    // Ad unit ids: AdMob's published sample units.
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String bannerUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String bannerAdId = "ca-app-pub-3940256099942544/6300978111";
    public static String exitBannerAdId = "ca-app-pub-3940256099942544/6300978111";
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdConfig = "ca-app-pub-3940256099942544/2247696110";
    public static String loadingAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String exitNativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String interstitialAdId = "ca-app-pub-3940256099942544/1033173712";
    public static String interstitialUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String fullscreenAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String appOpenAdUnitId = "ca-app-pub-3940256099942544/9257395921";

    // ------------------------------------------------------------------
    // Analytics
    // ------------------------------------------------------------------

    /** Set once Firebase is initialised; events logged before that are dropped. */
    public static FirebaseAnalytics analytics;

    /** Logs an event, with the class of the screen it came from. */
    public static void logEvent(String event, String screenClass) {
        FirebaseAnalytics instance = analytics;
        if (instance == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
        instance.logEvent(event, params);
    }

    /** Logs a screen view of the named screen. */
    public static void logScreen(String screenName, String screenClass) {
        FirebaseAnalytics instance = analytics;
        if (instance == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
        instance.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
