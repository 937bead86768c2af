/*
 * Handles the values StartActivity observes, with i choosing how t is read: a user list, an Intent
 * to launch, a navigation or prompt flag, a SplashRoute, or the result of a banner or native ad
 * load. Routes drive the start screen's views and start ad loading. The ad results, handled by
 * index 5 and the catch-all, post RouteAdLoaded or RouteAdFailed to navigationState. Index 0 sets
 * usersLoaded, and if routeWaiting is set it clears that flag and calls navigateNext.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.Log
import app.common.ui.AppHelpers
import app.dispatch.PrefsHelper
import app.dispatch.RouteAdFailed
import app.dispatch.RouteAdLoaded
import app.dispatch.RouteAdsDisabled
import app.dispatch.RouteAdsEnabled
import app.dispatch.RouteAfterTerms
import app.dispatch.RouteConsentDenied
import app.dispatch.RouteHome
import app.dispatch.RouteIdle
import app.dispatch.RouteInterstitial
import app.dispatch.RouteSkip
import app.dispatch.RouteTerms
import app.dispatch.SplashRoute
import config.AppConfig
import app.ads.NativeAdManager
import app.cache.MultiCallbackAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.StartActivity

/**
 * i is fixed per instance and decides the cast applied to t; a value of the wrong type throws
 * ClassCastException.
 */
class StartActivityObserver(val activity: StartActivity, val i: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (i) {
            0 -> {
                (t as List<User>).apply {
                    // Any non-empty list sets hasProfiles. With several users marked logIn, the
                    // last one in list order becomes activity.user; with none, the previous user
                    // is kept.
                    activity.hasProfiles = isNotEmpty()
                    forEach { user ->
                        if (user.logIn) activity.user = user
                        Log.d("start_activity", user.toString())
                    }
                }
                // A route that arrived before the first list goes on now.
                activity.usersLoaded = true
                if (activity.routeWaiting) {
                    activity.routeWaiting = false
                    activity.navigateNext()
                }
            }
            // A null Intent or a missing activityLauncher means nothing is launched.
            1 -> (t as Intent?)?.also { activity.activityLauncher?.launch(it) }
            // Only true navigates; false is ignored.
            2 -> (t as Boolean).takeIf { it }?.also {
                activity.navigateNext()
            }
            // The flag is inverted: false shows the prompt layout and true hides it.
            3 -> (t as Boolean).also { show ->
                (activity.getBinding().promptLayout.layout as ConstraintLayout).also { v -> v.visibility = if (show.not()) View.VISIBLE else View.GONE }
            }
            4 -> when (val destination = t as SplashRoute) {
                is RouteAfterTerms -> {
                    activity.getBinding().btnLetsGo.visibility = View.VISIBLE
                    activity.getBinding().radialProgressbar.visibility = View.INVISIBLE
                    activity.getBinding().tvLoading.visibility = View.INVISIBLE
                }
                is RouteTerms -> {
                    // prefs_first_launch defaults to true. On a first launch the button is GONE
                    // and the spinner and loading text are INVISIBLE; once the flag is false, all
                    // three are VISIBLE.
                    activity.getBinding().btnLetsGo.visibility = if (!(PrefsHelper.defaultPrefs?.getBoolean("prefs_first_launch", true) ?: true)) View.VISIBLE else View.GONE
                    activity.getBinding().radialProgressbar.visibility = if (PrefsHelper.defaultPrefs?.getBoolean("prefs_first_launch", true) ?: true) View.INVISIBLE else View.VISIBLE
                    activity.getBinding().tvLoading.visibility = if (!(PrefsHelper.defaultPrefs?.getBoolean("prefs_first_launch", true) ?: true)) View.VISIBLE else View.INVISIBLE
                    activity.getBinding().tvTermsAndConditions.visibility = View.VISIBLE
                    activity.getBinding().termsCheckBox.visibility = View.VISIBLE
                }
                is RouteHome -> {
                    (activity.applicationContext as MyApplication).apply {
                        appOpenAdManager?.loadAd(activity, AppConfig.appOpenAdUnitId)
                        // Each RouteHome replaces the previous cacheAdapter.
                        cacheAdapter = MultiCallbackAdapter(8, activity)
                    }
                }
                is RouteConsentDenied -> {
                    activity.getBinding().tvLoading.visibility = View.INVISIBLE
                    activity.getBinding().adLoadingView.visibility = View.VISIBLE
                    // consentGiven guards the request, so repeated RouteConsentDenied values start
                    // at most one interstitial load per view model.
                    if(!activity.mainViewModel.consentGiven) {
                        activity.mainViewModel.consentGiven = true
                        val adRequest = AdRequest.Builder().build()
                        InterstitialAd.load(activity, AppConfig.interstitialAdUnitId, adRequest, StartAdLoadCallback(activity))
                        Log.i("start_activity", "Interstitial Ad requested.")
                    }
                }
                is RouteInterstitial -> {
                    activity.showInterstitialAd()
                }
                is RouteAdsEnabled -> {
                    activity.getBinding().bannerContainer.visibility = View.VISIBLE
                    // The banner's outcome comes back through index 5, which posts the next route.
                    AppHelpers.loadBannerAd(
                        activity.getBinding().bannerContainer,
                        activity.getBinding().adViewContainer,
                        activity.getBinding().shimmerLayout.shimmerContainer as ShimmerFrameLayout,
                        AppConfig.bannerAdUnitId,
                        AppConfig.bannerAdOption,
                        StartActivityObserver(activity, 5)
                    )
                }
                is RouteAdsDisabled -> {
                    // Index 6 falls to the catch-all branch, which receives the loaded NativeAd or
                    // null.
                    activity.getBinding().nativeAdContainer.visibility = View.VISIBLE
                    (activity.secondaryBinding.value as NativeAdManager).loadNativeAd(AppConfig.nativeAdUnitId, "Splash", StartActivityObserver(activity, 6))
                }
                is RouteAdLoaded -> {
                    // The app-open ad is shown only after the first launch and only when AppConfig
                    // enables it; with no stored flag the prefs count as a first launch, so no ad
                    // is shown.
                    if (!(PrefsHelper.defaultPrefs?.getBoolean("prefs_first_launch", true) ?: true) && AppConfig.appOpenAdEnabled) {
                        (activity.applicationContext as MyApplication).appOpenAdManager?.showAdIfAvailable(activity)
                    }
                    Log.i("start_activity", "Ad successfully loaded")
                }

                is RouteAdFailed ->{
                    Log.i("start_activity", "Ad failed to load, continuing…")
                    // A failed ad does not hold up start-up; navigation goes on just as for
                    // RouteSkip.
                    activity.navigateNext()
                }
                is RouteSkip -> {
                    activity.navigateNext()
                }

                // RouteIdle is matched by equality, not by type, and does nothing.
                RouteIdle -> {}
            }
            5 -> {
                // True posts RouteAdLoaded and false posts RouteAdFailed.
                val loaded = t as Boolean
                activity.mainViewModel.apply {
                    // postValue delivers on the main thread later, and when several values are
                    // posted before then, observers see only the last one.
                    interstitialShown = false
                    navigationState.postValue(if (loaded) RouteAdLoaded else RouteAdFailed)
                }
            }
            else -> {
                // A null ad counts as a failure and posts RouteAdFailed.
                val ad = t as NativeAd?
                if (ad != null) {
                    // native ad layout
                    val adView = activity.layoutInflater.inflate(2131558457, null) as NativeAdView
                    // Fills the inflated view's fields from the loaded ad before the view is
                    // attached.
                    NativeAdManager.populateNativeAdView(adView, ad)
                    // Old views are removed first, so the container holds only the new ad view.
                    activity.getBinding().nativeAdContainer.removeAllViews()
                    activity.getBinding().nativeAdContainer.addView(adView)
                    activity.mainViewModel.apply {
                        interstitialShown = false
                        navigationState.postValue(RouteAdLoaded)
                    }
                } else {
                    activity.mainViewModel.apply {
                        interstitialShown = false
                        navigationState.postValue(RouteAdFailed)
                    }
                }
            }
        }
    }
}
