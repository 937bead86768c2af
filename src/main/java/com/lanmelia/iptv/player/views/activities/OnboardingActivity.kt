/*
 * Runs first-launch onboarding as a ViewPager2 with a dots indicator and wires ad loading around
 * it for users whose prefs don't mark them premium. onCreate decides whether the pager gets an
 * extra native-ad page and requests the native and fullscreen ads. Request flags live on
 * OnboardingViewModel, so a recreated activity does not request again. OnboardingPositionListener
 * feeds page changes into applyPageState, which toggles chrome, ad containers and button looks.
 * Missing prefs always count as not premium. Leaving goes through completeOnboarding, which
 * records completion and opens PermissionsActivity.
 */
package com.lanmelia.iptv.player.views.activities

import app.ui.adapters.MoviesPagerAdapter
import app.ads.NativeAdManager
import app.ads.BannerAdActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewFinder
import callbacks.AdLoadedListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanmelia.iptv.player.R
import config.AppConfig
import app.ui.binding.DotsPagerBinding
import app.home.NativeAdFragment
import app.ui.callbacks.OnboardingAdObserver
import app.ui.callbacks.ClickAction
import app.ui.callbacks.OnboardingFactory
import app.ui.callbacks.OnboardingNavListener
import app.ui.callbacks.OnboardingPositionListener
import app.ui.callbacks.ViewPagerSwipeInterceptor
import media.bundle.InsetsPadder
import java.util.Locale
import app.dispatch.PrefsHelper
import app.dispatch.DisplayMode
import app.dispatch.FunctionObserver
import app.viewmodel.OnboardingViewModel

/**
 * First-launch onboarding: a ViewPager2 with a dots indicator, optionally with an extra
 * ad page, plus native, fullscreen and banner ads for users who are not premium.
 */
class OnboardingActivity : BannerAdActivity(), AdLoadedListener {

    /**
     * True on the last page index: 3 when the ad page is included, otherwise 2.
     */
    @JvmField
    var isFinalPage = false

    /**
     * Inflated on first access through binding; setContentView in onCreate is the first such
     * access.
     */
    @JvmField
    val bindingLazy = lazy(OnboardingFactory(this, 0))

    /**
     * Created only when a native or fullscreen load actually runs; it is cast to NativeAdManager
     * at each use.
     */
    @JvmField
    val adLoader = lazy(OnboardingFactory(this, 1))

    val viewModel: OnboardingViewModel by viewModels()

    val binding: DotsPagerBinding
        get() = bindingLazy.value as DotsPagerBinding

    /**
     * Prepare context with the locale specific to the application's language preference.
     */
    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate. If the stored value can't be read as a String, all prefs are
        // cleared and "en" is kept, so lang is never null at the unwrap below. Locale.setDefault
        // also changes the process-wide default.
        var lang: String? = "en"
        try {
            lang = PrefsHelper.defaultPrefs?.getString("prefs_language_selected", "en") ?: "en"
        } catch (e: ClassCastException) {
            // The stored language isn't a String; reset the preferences
            PrefsHelper.editor?.clear()?.apply()
        }
        val locale = Locale(lang!!)
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    companion object {
        const val startPage = 0
    }

    /**
     * Called by ViewFinder when its preloaded ad is ready, or directly from onCreate if the ad
     * already exists. It switches the view model to DisplayMode.SECOND.
     */
    override fun onAdLoaded() {
        viewModel.updateDisplayMode(DisplayMode.SECOND)
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the chosen theme is in force when the binding inflates.
        theme.applyStyle(
            PrefsHelper.defaultPrefs?.getInt("prefs_theme", R.style.AppTheme) ?: R.style.AppTheme,
            true
        )

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableEdgeToEdge()

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.onboarding_root)!!, InsetsPadder(15))

        // Only the analytics event differs between first and later launches.
        val isFirstLaunch = PrefsHelper.defaultPrefs?.getBoolean("prefs_first_launch", true) ?: true
        if (isFirstLaunch) {
            AppConfig.logEvent("Onboarding_First_Launch", "MainActivity")
        } else {
            AppConfig.logEvent("Onboarding_Second_Launch", "MainActivity")
        }

        AppConfig.logEvent("onboarding_screen", "OnboardingActivity")

        // Elvis binds tighter than &&, so this reads as (not premium, or no prefs) && native page
        // enabled && network available. The result decides both the extra ad page and the
        // fullscreen ad request.
        val nativeAdsAdMobEnabled = PrefsHelper.defaultPrefs?.let { prefs ->
            !prefs.getBoolean("prefs_is_premium", false)
        } ?: true &&
                AppConfig.nativePageEnabled && ViewFinder.isNetworkAvailable(this)

        setupPager(nativeAdsAdMobEnabled)

        setupClickListeners()

        // The skip button is kept only when preloading and skipping are both enabled.
        if (!AppConfig.preloadEnabled || !AppConfig.skipButtonEnabled) {
            binding.skipButton.visibility = View.GONE
        }
        val isPremiumUser = PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false
        if (!isPremiumUser && AppConfig.nativeAdsEnabled) {
            val shimmerLayout: ShimmerFrameLayout
            // Large ads use the nativeAd shimmer. Otherwise the nativeAdshow one is used, and the
            // unused placeholder is hidden and stopped.
            if (AppConfig.largeNativeAd) {
                binding.nativeAdshow.adView.visibility = View.GONE
                binding.nativeAdshow.adView.stopShimmer()
                shimmerLayout = binding.nativeAd.shimmerLayout as ShimmerFrameLayout
            } else {
                (binding.nativeAd.shimmerLayout as ShimmerFrameLayout).visibility = View.GONE
                (binding.nativeAd.shimmerLayout as ShimmerFrameLayout).stopShimmer()
                shimmerLayout = binding.nativeAdshow.adView
            }

            val adContainer = binding.flAdPlaceholder
            // False when the activity was started with key_from_language set, which suppresses the
            // fullscreen preload.
            val shouldLoadFullscreen = !intent.getBooleanExtra("key_from_language", false)

            val shouldLoadAd = PrefsHelper.defaultPrefs?.let { prefs ->
                !prefs.getBoolean("prefs_is_premium", false)
            } ?: true && AppConfig.nativeAdsEnabled

            // Requests once per view model. DisplayMode.THIRD marks the load as in progress.
            if (shouldLoadAd && !viewModel.nativeAdRequested) {
                viewModel.nativeAdRequested = true
                viewModel.displayMode.setValue(DisplayMode.THIRD)

                if (AppConfig.preloadEnabled) {
                    ViewFinder.listener = this@OnboardingActivity
                    // Handles an ad that finished loading before this instance registered as the
                    // listener.
                    if (ViewFinder.loadedAd != null) onAdLoaded()
                    if (shouldLoadFullscreen) ViewFinder.preload(this, 1)
                } else {
                    (adLoader.value as NativeAdManager).loadNativeAd(
                        AppConfig.nativeAdUnitId,
                        adContainer,
                        shimmerLayout,
                        AppConfig.largeNativeAd,
                        "Onboarding",
                        OnboardingFactory(this, 2),
                        OnboardingFactory(this, 3)
                    )
                }
            } else if (shouldLoadAd && AppConfig.preloadEnabled) {
                ViewFinder.listener = this@OnboardingActivity
            } else if (!shouldLoadAd) {
                viewModel.displayMode.setValue(DisplayMode.FIRST)
            }
        }

        val notPremium = PrefsHelper.defaultPrefs?.let { prefs ->
            !prefs.getBoolean("prefs_is_premium", false)
        } ?: true

        // Like the native ad, the fullscreen ad is requested at most once per view model.
        if (notPremium && nativeAdsAdMobEnabled && !viewModel.fullscreenAdRequested) {
            viewModel.fullscreenAdRequested = true
            (adLoader.value as NativeAdManager).loadFullscreenAd(
                AppConfig.fullscreenAdUnitId,
                "Onboarding Fullscreen",
                OnboardingAdObserver(this, 0)
            )
        }

        viewModel.fullscreenAdEvent.observe(this, FunctionObserver(OnboardingAdObserver(this, 1), 9, false))
        viewModel.nativeAdEvent.observe(this, FunctionObserver(OnboardingAdObserver(this, 2), 9, false))

        val bannerEnabled = AppConfig.bannerEnabled
        loadBanner(AppConfig.bannerAdUnitId, bannerEnabled)
        // The back callback is lifecycle-bound and handled by ClickAction code 8.
        onBackPressedDispatcher.addCallback(this, ClickAction(this, 8))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared ViewFinder ad. The listener is cleared only if it still points here,
        // so a newer instance that registered keeps it.
        stopShimmers()
        ViewFinder.loadedAd = null
        ViewFinder.loadedAdView = null
        if (ViewFinder.listener === this) ViewFinder.listener = null
    }

    // ─── Setup ────────────────────────────────────────────────────────────────

    private fun setupPager(includeAdPage: Boolean) {
        // offscreenPageLimit 1 keeps neighbouring pages built. applyPageState re-applies the page
        // stored in the view model after recreation. The indicator is attached after the adapter
        // so it sees the page count.
        binding.viewPager.adapter = MoviesPagerAdapter(this, includeAdPage)
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.registerOnPageChangeCallback(OnboardingPositionListener(this, includeAdPage))

        applyPageState(viewModel.currentPage, includeAdPage)

        val indicator = binding.dotsIndicator
        val pager = binding.viewPager
        indicator.setViewPager2(pager)
    }

    private fun setupClickListeners() {
        binding.nextButton.setOnClickListener(OnboardingNavListener(this, 0))

        binding.skipButton.setOnClickListener(OnboardingNavListener(this, 1))

        binding.backButton.setOnClickListener(OnboardingNavListener(this, 2))
    }

    fun applyPageState(page: Int, includeAdPage: Boolean) {
        viewModel.currentPage = page
        val maxPage = if (includeAdPage) 3 else 2
        isFinalPage = (page == maxPage)

        // With the ad page, pages run 0..3 and index 2 is the ad. For example, swiping from 1 to 2
        // hides every surrounding container.
        if (includeAdPage && page == 2) {
            // The ad page hides the surrounding chrome and fills its fragment with the native ad
            binding.topLayout.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
            // ViewPager2's fragment adapter tags pages as "f" plus the item id, here the position.
            // The fragment may not exist yet, and then nothing is populated.
            val currentFragment = supportFragmentManager
                .findFragmentByTag("f${page}") as? NativeAdFragment
            currentFragment?.populateNativeAd(viewModel.nativeAd)
        } else {
            binding.topLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE

            val notPremium = PrefsHelper.defaultPrefs?.let { prefs ->
                !prefs.getBoolean("prefs_is_premium", false)
            } ?: true

            // Outside the ad page, the native and banner containers show only for non-premium
            // users with that ad type enabled.
            binding.nativeAdContainer.visibility = if (notPremium && AppConfig.nativeAdsEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.bannerContainer.visibility = if (notPremium && AppConfig.bannerEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        if (AppConfig.newOnboardingUi) {
            // Child 0 of a ViewPager2 is its internal RecyclerView, which is where the swipe
            // interceptor is attached. This happens on every call.
            binding.viewPager.let { pager ->
                (pager.getChildAt(0) as RecyclerView).addOnItemTouchListener(
                    ViewPagerSwipeInterceptor(pager)
                )
            }
        }

        // Page 0 gets the left-arrow look, page 1 the right, and every later page the plain arrow.
        binding.nextButton.setBackgroundResource(
            when (page) {
                0 -> R.drawable.button_right_arrow_left
                1 -> R.drawable.button_right_arrow_right
                else -> R.drawable.button_right_arrow
            }
        )
        binding.backButton.visibility =
            if (page == 0 && !AppConfig.newOnboardingUi) View.GONE else View.VISIBLE

        // With the new UI, page 0 hides the native ad and dots, and page 1 brings them back. This
        // runs after the container logic above, so it wins for those pages.
        if (page == 0 && AppConfig.newOnboardingUi) {
            binding.nativeAdContainer.visibility = View.GONE
            binding.dotsIndicator.visibility = View.GONE
        } else if (page == 1 && AppConfig.newOnboardingUi) {
            val notPremium = PrefsHelper.defaultPrefs?.let { prefs ->
                !prefs.getBoolean("prefs_is_premium", false)
            } ?: true

            if (notPremium && AppConfig.nativeAdsEnabled) {
                binding.nativeAdContainer.visibility = View.VISIBLE
            }
            binding.dotsIndicator.visibility = View.VISIBLE
        }
    }

    // ─── Navigation ───────────────────────────────────────────────────────────

    /**
     * Marks onboarding as done and moves on to the permissions screen.
     */
    fun completeOnboarding() {
        // Finishing removes onboarding from the back stack.
        PrefsHelper.editor?.putBoolean("prefs_onboarding_done", true)?.apply()
        startActivity(Intent(this, PermissionsActivity::class.java))
        finish()
    }

    /** Leaves onboarding (next on the last page, or skip). */
    fun navigateNext() {
        completeOnboarding()
    }

    fun stopShimmers() {
        // Stops both shimmer placeholders, whichever one is in use.
        binding.nativeAdshow.adView.stopShimmer()
        (binding.nativeAd.shimmerLayout as ShimmerFrameLayout).stopShimmer()
    }
}
