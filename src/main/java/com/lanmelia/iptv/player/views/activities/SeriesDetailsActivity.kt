/*
 * Shows one series passed in the intent under "key_series" and loads its details through a
 * PanelViewModel pointed at the current user's host. onCreate fails fast with a toast when there
 * is no host. It observes series info, loading and favorite status through SeriesDetailsCallback,
 * wires the buttons and sets up a three-page tabbed pager. Episode clicks reach onEpisodeClicked,
 * which either plays at once or loads an interstitial whose SeriesEpisodeCallback carries the
 * episode. playEpisode records the watch in AppViewModel and continues in the same callback type.
 * Shared AdState timestamps and its showAllowed flag, plus AppState.subtitlesEnabled, link the ad
 * rules between this screen and others.
 */
package com.lanmelia.iptv.player.views.activities

import android.util.Log
import app.ui.adapters.TabPagerAdapter
import app.ads.AdState
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.ClickAction
import app.ui.callbacks.LazyProvider
import app.ui.callbacks.ModelGetter
import app.ui.callbacks.ProviderFactory
import app.ui.callbacks.SeriesDetailsAction
import app.ui.callbacks.SeriesDetailsCallback
import app.ui.callbacks.SeriesDetailsClickListener
import app.ui.callbacks.SeriesEpisodeCallback
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.data.series.Episode
import app.dispatch.AppState
import app.dispatch.FunctionObserver
import app.dispatch.PrefsHelper
import androidx.core.view.ViewCompat
import config.AppConfig
import app.ui.binding.SeriesDetailsBinding
import androidx.activity.enableEdgeToEdge
import media.bundle.InsetsPadder
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.NativeAdManager
import remote.ApiHolder
import api.RepositoryProvider
import com.google.android.material.tabs.TabLayoutMediator
import app.util.ViewFinder
import app.viewmodel.AppViewModel
import app.viewmodel.DetailsTabStrategy
import app.viewmodel.FilterViewModel
import app.viewmodel.PanelViewModel
import app.viewmodel.ViewModelFactory

class SeriesDetailsActivity : AppCompatActivity() {

    companion object {
        const val startCode = 0
        const val zeroCode = 0
    }

    /**
     * Built on first access; setContentView in onCreate is that first use.
     */
    val binding: SeriesDetailsBinding by lazy {
        SeriesDetailsAction(this, 2).invoke() as SeriesDetailsBinding
    }

    @JvmField
    var seriesViewModel: PanelViewModel? = null
    /** Held as a Lazy: the details callbacks take the view model from it. */
    @JvmField
    val detailsViewModel: ViewModelLazy<AppViewModel> = ViewModelLazy(
        AppViewModel::class,
        { ModelGetter(this, 23).invoke() as ViewModelStore },
        { SeriesDetailsAction(this, 3).invoke() as ViewModelProvider.Factory },
        { ModelGetter(this, 24).invoke() as CreationExtras },
    )
    /**
     * Created on first access to value, with its factory from LazyProvider(3) and its store and
     * extras from ModelGetter.
     */
    @JvmField
    val optionsViewModel: ViewModelLazy<FilterViewModel> = ViewModelLazy(
        FilterViewModel::class,
        { ModelGetter(this, 25).invoke() as ViewModelStore },
        { LazyProvider(3).invoke() as ViewModelProvider.Factory },
        { ModelGetter(this, 26).invoke() as CreationExtras },
    )
    @JvmField
    var series: Series? = null
    @JvmField
    var currentEpisode: Episode? = null
    /**
     * Starts at 1; onEpisodeClicked resets it to 1 after taking the counted-click path.
     */
    @JvmField
    var clickCounter = 1
    /**
     * Kept so onPause and onResume can pause and resume it; each ad load in onEpisodeClicked
     * replaces it.
     */
    @JvmField
    var interstitialAd: AdState? = null
    @JvmField
    var adLoading = false
    /**
     * Cleared in loadFallbackDetails; onResume re-shows the ad container only while it is set.
     */
    @JvmField
    var pendingAd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(
            PrefsHelper.defaultPrefs?.getInt(
                "prefs_theme",
                2132083389
            ) ?: 2132083389, true
        )
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        val container = findViewById<View>(2131362116)!!
        ViewCompat.setOnApplyWindowInsetsListener(container, InsetsPadder(24))
        supportActionBar?.hide()
        // API 33+ reads the series through IntentCompat; older versions use the untyped
        // getParcelableExtra with "key_series".
        val series: Series? = if (Build.VERSION.SDK_INT >= 33) {
            IntentCompat.getParcelableExtra(intent, "key_series", Series::class.java)
        } else {
            intent.getParcelableExtra<Series>("key_series")
        }
        this.series = series
        // With no series, all loading and button wiring is skipped, but the settings observer,
        // tabs and back handler are still set up.
        if (series != null) {
            val repository = RepositoryProvider.create()
            val host = AppState.currentUser?.hostUrl
            // A missing user or host shows a toast and finishes before any view model is built;
            // the return skips the rest of onCreate.
            if (host == null) {
                ViewFinder.showToast(this, "Error: Failed to fetched series details.", 0, 3)
                finish()
                return
            }
            // Points the shared repository config at the current user's host so the series
            // requests go there.
            RepositoryProvider.config.baseUrl = host
            val apiHolder = ApiHolder(repository)
            val factory = ViewModelFactory(2, ProviderFactory(apiHolder, 2))
            val modelClass = PanelViewModel::class
            // The key matches the library's default key for this class, so the same instance is
            // found in the store across recreations.
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            seriesViewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java)
            val userName = AppState.currentUser?.userName
            val password = AppState.currentUser?.password
            // Observers use this activity as lifecycle owner, so they only receive updates while
            // it is active and are removed on destroy.
            seriesViewModel?.seriesInfo!!.observe(
                this,
                FunctionObserver(SeriesDetailsCallback(this, 0), 14, false),
            )
            seriesViewModel?.isSeriesLoading!!.observe(
                this,
                FunctionObserver(SeriesDetailsCallback(this, 1), 14, false),
            )
            ViewFinder.loadImage(binding.ivSeriesCover, series.cover, null)
            binding.tvNowPlaying.text = series.name
            // The icon comes from the favorite flag in the intent; later changes arrive through
            // the seriesFavoriteStatus observer.
            if (series.isFavorite) {
                binding.imageFab.setImageResource(2131231198)
            } else {
                binding.imageFab.setImageResource(2131231487)
            }
            // userName!! and password!! throw if the current user lacks either, even when a host
            // is present.
            seriesViewModel?.loadSeriesInfo(
                userName!!,
                password!!,
                series.series_id,
            )
            detailsViewModel.value.seriesFavoriteStatus.observe(
                this,
                FunctionObserver(SeriesDetailsCallback(this, 2), 14, false),
            )
            binding.imageFab.setOnClickListener(SeriesDetailsClickListener(this, 2))
            // Watch Now is registered through PrefsHelper.setDebounceClick rather than a plain
            // click listener.
            PrefsHelper.setDebounceClick(binding.btnWatchNow, SeriesDetailsAction(this, 4))
            binding.btnBookmark.setOnClickListener(SeriesDetailsClickListener(this, 3))
            binding.btnRestartSeries.setOnClickListener(SeriesDetailsClickListener(this, 0))
            binding.btnShowEpisodes.setOnClickListener(SeriesDetailsClickListener(this, 1))
        }
        (application as MyApplication)
            .getMainViewModel()
            .settingsState
            .observe(this, FunctionObserver(SeriesDetailsCallback(this, 5), 14, false))
        // Three pages with swiping disabled, so pages change only through the tabs.
        val adapter = TabPagerAdapter(supportFragmentManager, lifecycle, 3)
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DetailsTabStrategy(6, this)).attach()
        // The tab strip is the TabLayout's first child, and each tab view in it is forced to a 90
        // dp width.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ViewFinder.dpToPx(this, 90)  // set your width
            tab.requestLayout()
        }
        onBackPressedDispatcher.addCallback(this, ClickAction(this, 15))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen clears the shared item list, stops the ad shimmer and re-allows ads
        // for the next screen.
        AppState.itemList.clear()
        binding.layAd.shimmer.stopShimmer()
        if (!AdState.showAllowed) AdState.showAllowed = true
    }

    override fun onPause() {
        super.onPause()
        // The interstitial is paused while the activity is not in the foreground.
        interstitialAd?.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        interstitialAd?.setPaused(false)
        // A premium user, disabled native ads or no pending ad leaves the ad container as it was.
        val isPremium = PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false
        if (!isPremium) {
            if (AppConfig.nativeAdEnabled) {
                if (pendingAd) {
                    // Hide the native ad while a player is in picture-in-picture
                    val playerActivity = PlayerActivity.activityRef?.get()
                    val inPiP1 = playerActivity?.isInPictureInPictureMode
                    val playerTvActivity = TvPlayerActivity.activityRef?.get()
                    val inPiP2 = playerTvActivity?.isInPictureInPictureMode
                    val isInPiPMode = listOf(
                        inPiP1, inPiP2
                    ).any { it == true }
                    if (isInPiPMode) {
                        binding.adContainer.visibility = View.GONE
                        return
                    }
                    binding.adContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    fun onEpisodeClicked(episode: Episode?) {
        Log.d("SeriesDetailsActivity", "ClickCounter = $clickCounter")
        // On the second counted click the episode plays with no interstitial. The ad timestamp
        // AdState.episodeInterstitialShownAt is stamped, and the counter resets to 1.
        if (clickCounter == 2) {
            // Remember when the interstitial was last due
            AdState.episodeInterstitialShownAt = System.currentTimeMillis()
            playEpisode(episode)
            clickCounter = 1
            Log.d("SeriesDetailsActivity", "Return")
            return
        }
        // Premium users skip the interstitial path and go straight to playback below.
        val isPremium = PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false
        if (!isPremium) {
            if (AppConfig.interstitialAdEnabled) {
                val delay = AppConfig.interstitialAdInterval
                // An empty or "0" interval means no throttling. Otherwise the seconds since AdState.episodeInterstitialShownAt
                // must exceed it. For example, with interval "60" and the last ad 45 s ago, no ad
                // is shown and the episode plays directly. A non-numeric interval throws in
                // toInt().
                if (delay.isEmpty() || delay == "0" ||
                    ((System.currentTimeMillis() - AdState.episodeInterstitialShownAt) / 1000) > delay.toInt()
                ) {
                    // An interstitial loads only when subtitles are off and AdState still allows
                    // showing; otherwise the episode plays directly.
                    if (!AppState.subtitlesEnabled) {
                        if (AdState.showAllowed) {
                            // Playback is handed to the SeriesEpisodeCallback, which holds the
                            // episode, and the return skips direct play.
                            interstitialAd = AdState(this, SeriesEpisodeCallback(this, episode, 0))
                            interstitialAd?.load(
                                AppConfig.interstitialAdUnitId,
                                binding.layLoading.loadingAd as LinearLayout,
                            )
                            adLoading = true
                            return
                        }
                    }
                }
            }
        }
        // On the direct-play path both shared flags are reset, so later clicks start from ads
        // allowed and subtitles off.
        playEpisode(episode)
        AppState.subtitlesEnabled = false
        AdState.showAllowed = true
    }

    /**
     * A native ad loads only for non-premium users, once the interval since AdState.seriesNativeAdShownAt has elapsed,
     * with an episode selected and no player in picture-in-picture. In every other case the
     * container is hidden and pendingAd is cleared.
     */
    fun loadFallbackDetails() {
        val playerActivity = PlayerActivity.activityRef?.get()
        val inPiP1 = playerActivity?.isInPictureInPictureMode
        val playerTvActivity = TvPlayerActivity.activityRef?.get()
        val inPiP2 = playerTvActivity?.isInPictureInPictureMode
        val isInPiPMode = listOf(
            inPiP1, inPiP2
        ).any { it == true }
        val isPremium = PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false
        if (!isPremium && AppConfig.nativeAdEnabled) {
            val delay = AppConfig.nativeAdInterval
            // For example, with nativeAdInterval "30" and the last native ad 10 s ago, 10 > 30
            // fails, so the container is hidden and pendingAd is cleared; a non-numeric interval
            // throws in toInt().
            if ((delay.isEmpty() || delay == "0" ||
                        ((System.currentTimeMillis() - AdState.seriesNativeAdShownAt) / 1000) > delay.toInt()) &&
                currentEpisode != null && !isInPiPMode
            ) {
                // The remove-ads row is hidden when config disables it and is not shown again
                // here.
                if (!AppConfig.showRemoveAds) {
                    binding.removeAdsLayout.visibility = View.GONE
                }
                binding.adContainer.visibility = View.VISIBLE
                // The placeholder and shimmer views go to the loader together with two
                // SeriesDetailsAction callbacks, codes 0 and 1, and the label "Series Details".
                NativeAdManager(this).loadNativeAd(
                    AppConfig.nativeAdUnitId,
                    binding.flAdPlaceholder,
                    binding.layAd.shimmer,
                    false,
                    "Series Details",
                    SeriesDetailsAction(this, 0),
                    SeriesDetailsAction(this, 1),
                )
                return
            }
        }
        binding.adContainer.visibility = View.GONE
        pendingAd = false
    }

    fun playEpisode(episode: Episode?) {
        // A null episode does nothing. Otherwise the series is marked watched at the current time,
        // and series!! throws if no series was read.
        episode?.let { ep ->
            val watched = detailsViewModel.value.markSeriesWatched(
                series!!.series_id,
                System.currentTimeMillis(),
            )
            // The LiveData returned by markSeriesWatched is observed with a SeriesEpisodeCallback
            // that carries this episode, so what follows waits for that result.
            watched.observe(this, FunctionObserver(SeriesEpisodeCallback(this, ep, 1), 14, false))
        }
    }
}
