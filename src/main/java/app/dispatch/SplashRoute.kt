package app.dispatch

/**
 * Where the splash screen goes next. SplashViewModel posts these on navigationState and
 * StartActivityObserver (kind 4) acts on each one.
 */
sealed class SplashRoute

/** Nothing decided yet. */
object RouteIdle : SplashRoute()

/** First launch: the terms must be accepted before the "Let's go" button is offered. */
object RouteTerms : SplashRoute()

/** Terms already accepted: show the "Let's go" button. */
object RouteAfterTerms : SplashRoute()

/** Go on to the home flow (loads the app-open ad and registers the activity callback). */
object RouteHome : SplashRoute()

/** Ad consent was denied: an interstitial is requested once. */
object RouteConsentDenied : SplashRoute()

/** Show the interstitial that was loaded. */
object RouteInterstitial : SplashRoute()

/** Ads are on: load the splash banner. */
object RouteAdsEnabled : SplashRoute()

/** Banner ads are off: load the splash native ad instead. */
object RouteAdsDisabled : SplashRoute()

/** The splash ad loaded. */
object RouteAdLoaded : SplashRoute()

/** The splash ad failed; start-up goes on without it. */
object RouteAdFailed : SplashRoute()

/** Skip the ad step and go on. */
object RouteSkip : SplashRoute()
