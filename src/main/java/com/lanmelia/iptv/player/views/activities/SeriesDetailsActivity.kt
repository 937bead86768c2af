package com.lanmelia.iptv.player.views.activities

import app.ui.adapters.TabPagerAdapter
import ads.AdState
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import bars.RangeUtil
import base.ComponentHost
import app.ui.callbacks.ClickAction
import app.ui.callbacks.LazyProvider
import app.ui.callbacks.ModelGetter
import app.ui.callbacks.ProviderFactory
import app.ui.callbacks.SeriesDetailsAction
import app.ui.callbacks.SeriesDetailsCallback
import app.ui.callbacks.SeriesDetailsClickListener
import app.ui.callbacks.SeriesEpisodeCallback
import com.bumptech.glide.d_2
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.data.series.Episode
import app.dispatch.AppState
import app.dispatch.FunctionObserver
import app.dispatch.PrefsHelper
import compat.ViewCompatHelper
import config.AppConfig
import app.ui.binding.SeriesDetailsBinding
import display.EdgeToEdgeHelper
import media.bundle.InsetsPadder
import intents.IntentReader
import models.ViewModelHolder
import app.ads.NativeAdManager
import network.ApiHolder
import player.CategoryMerger
import app.db.queries.Attachment
import repository.RepositoryProvider
import tabs.TabMediator
import utils.ViewFinder
import app.viewmodel.AppViewModel
import app.viewmodel.ConsentListener
import app.viewmodel.FilterViewModel
import app.viewmodel.MainViewModel5
import app.viewmodel.ViewModelFactory

class SeriesDetailsActivity : ComponentHost() {

    companion object {
        const val zeroCode = 0
    }

    val binding: SeriesDetailsBinding by lazy {
        SeriesDetailsBinding.inflate(layoutInflater)
    }

    var seriesViewModel: MainViewModel5? = null
    val detailsViewModel: AppViewModel by ViewModelHolder(
        AppViewModel::class,
        ModelGetter(this, 23),
        LazyProvider(this, 3),
        ModelGetter(this, 24),
    )
    val optionsViewModel: FilterViewModel by ViewModelHolder(
        FilterViewModel::class,
        ModelGetter(this, 25),
        SeriesDetailsAction(3),
        ModelGetter(this, 26),
    )
    var series: Series? = null
    var currentEpisode: Episode? = null
    var clickCounter = 1
    var interstitialAd: AdState? = null
    var adLoading = false
    var pendingAd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate for inflated views to pick it up.
        theme.applyStyle(
            PrefsHelper.defaultPrefs?.getInt(
                "prefs_theme",
                2132083389
            ) ?: 2132083389, true
        )
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        setContentView(binding.root)
        val container = findViewById<View>(2131362116)
        ViewCompatHelper.setInsetsListener(container, InsetsPadder(24))
        supportBar()?.hide()
        // API 33+ reads the series through IntentReader; older versions use the untyped
        // getParcelableExtra with "key_series".
        val series: Series? = if (Build.VERSION.SDK_INT >= 33) {
            IntentReader.readSeries(intent) as Series?
        } else {
            intent.getParcelableExtra<Series>("key_series")
        }
        this.series = series
        // Without a series nothing is loaded, but the settings observer, tabs and back handler
        // below are still set up.
        if (series != null) {
            val repository = RepositoryProvider.create()
            val host = AppState.currentUser?.hostUrl
            // Without a logged-in host no request can be built, so the screen closes before
            // touching the network config.
            if (host == null) {
                ViewFinder.showToast(this, "Error: Failed to fetched series details.", 0, 3)
                finish()
                return
            }
            // The base URL is assigned before ApiHolder wraps the repository.
            RepositoryProvider.urlConfig.baseUrl = host
            val apiHolder = ApiHolder(repository)
            val factory = ViewModelFactory(2, ProviderFactory(apiHolder, 2))
            val modelClass = MainViewModel5::class
            // The key follows ViewModelProvider's default-key format, so this store returns the
            // same instance the standard get() would for this class.
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            seriesViewModel = Attachment(viewModelStore(), factory, creationExtras())
                .getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as MainViewModel5
            val userName = AppState.currentUser?.userName
            val password = AppState.currentUser?.password
            seriesViewModel?.vodStreams!!.observe(
                this,
                FunctionObserver(SeriesDetailsCallback(this, 0), 14, false),
            )
            seriesViewModel?.isSeriesLoading!!.observe(
                this,
                FunctionObserver(SeriesDetailsCallback(this, 1), 14, false),
            )
            ViewFinder.loadImage(binding.ivSeriesCover, series.cover, null)
            binding.tvNowPlaying.text = series.name
            if (series.isFavorite) {
                binding.imageFab.setImageResource(2131231198)
            } else {
                binding.imageFab.setImageResource(2131231487)
            }
            // userName and password are force-unwrapped. The host check above does not guarantee
            // they are non-null.
            seriesViewModel?.loadSeriesInfo(
                userName!!,
                password!!,
                series.series_id,
            )
            detailsViewModel.movieCast.observe(
                this,
                FunctionObserver(SeriesDetailsCallback(this, 2), 14, false),
            )
            binding.imageFab.setOnClickListener(SeriesDetailsClickListener(this, 2))
            PrefsHelper.setDebounceClick(binding.btnWatchNow, LazyProvider(this, 4))
            binding.btnBookmark.setOnClickListener(SeriesDetailsClickListener(this, 3))
            binding.btnRestartSeries.setOnClickListener(SeriesDetailsClickListener(this, 0))
            binding.btnShowEpisodes.setOnClickListener(SeriesDetailsClickListener(this, 1))
        }
        (application as MyApplication)
            .sharedState()
            .settingsState
            .observe(this, FunctionObserver(SeriesDetailsCallback(this, 5), 14, false))
        val adapter = TabPagerAdapter(supportFragments(), lifecycleRegistry, 3)
        binding.viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through the tab layout.
        binding.viewPager.isUserInputEnabled = false
        TabMediator(binding.tabLayout, binding.viewPager, ConsentListener(6, this)).attach()
        // Each tab view is fixed at 90dp wide. Tabs live inside the TabLayout's first child, the
        // tab strip.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ViewFinder.dpToPx(this, 90)  // set your width
            tab.requestLayout()
        }
        backDispatcher().addCallback(this, ClickAction(this, 15))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared item list, stops the ad shimmer, and restores the global ad-show flag
        // so later screens can show ads.
        AppState.itemList.clear()
        binding.layAd.shimmer.b()
        if (!AdState.showAllowed) AdState.showAllowed = true
    }

    override fun onPause() {
        super.onPause()
        // The interstitial is paused while this activity is not in the foreground.
        interstitialAd?.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        interstitialAd?.setPaused(false)
        val isPremium = PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false
        if (!isPremium) {
            if (AppConfig.nativeAdEnabled) {
                // This only toggles an ad that was already requested. It stays hidden while either
                // player activity is in picture-in-picture.
                if (pendingAd) {
                    // Hide the native ad while a player is in picture-in-picture
                    val playerActivity = CategoryMerger.currentPlayerActivity()
                    val inPiP1 = playerActivity?.isInPictureInPictureMode
                    val playerTvActivity = RangeUtil.currentTvPlayerActivity()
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
        ViewFinder.logDebug("SeriesDetailsActivity", "ClickCounter = $clickCounter")
        // On the second counted click the episode plays with no interstitial. The ad timestamp
        // d_2.b is stamped, and the counter resets to 1.
        if (clickCounter == 2) {
            // Remember when the interstitial was last due
            d_2.b = System.currentTimeMillis()
            playEpisode(episode)
            clickCounter = 1
            ViewFinder.logDebug("SeriesDetailsActivity", "Return")
            return
        }
        val isPremium = PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false
        if (!isPremium) {
            if (AppConfig.interstitialAdEnabled) {
                val delay = AppConfig.interstitialAdInterval
                // An empty or "0" interval means no throttling. Otherwise the seconds since d_2.b
                // must exceed it. For example, with interval "60" and the last ad 45 s ago, no ad
                // is shown and the episode plays directly. A non-numeric interval throws in
                // toInt().
                if (delay.isEmpty() || delay == "0" ||
                    ((System.currentTimeMillis() - d_2.b) / 1000) > delay.toInt()
                ) {
                    // No ad is loaded while subtitlesEnabled is set or AdState.showAllowed is
                    // false. In that case the fall-through below resets both flags.
                    if (!AppState.subtitlesEnabled) {
                        if (AdState.showAllowed) {
                            interstitialAd = AdState(this, SeriesEpisodeCallback(this, episode, 0))
                            interstitialAd?.load(
                                AppConfig.interstitialAdUnitId,
                                binding.layLoading.loadingAd as LinearLayout,
                            )
                            // Returns without playing. The episode is handed to the
                            // SeriesEpisodeCallback given to AdState.
                            adLoading = true
                            return
                        }
                    }
                }
            }
        }
        // After direct playback, both global ad flags return to their defaults.
        playEpisode(episode)
        AppState.subtitlesEnabled = false
        AdState.showAllowed = true
    }

    /**
     * A native ad loads only for non-premium users, once the interval since d_2.c has elapsed,
     * with an episode selected and no player in picture-in-picture. In every other case the
     * container is hidden and pendingAd is cleared.
     */
    fun showAdIfNeeded() {
        val playerActivity = CategoryMerger.currentPlayerActivity()
        val inPiP1 = playerActivity?.isInPictureInPictureMode
        val playerTvActivity = RangeUtil.currentTvPlayerActivity()
        val inPiP2 = playerTvActivity?.isInPictureInPictureMode
        val isInPiPMode = listOf(
            inPiP1, inPiP2
        ).any { it == true }
        val isPremium = PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false
        if (!isPremium && AppConfig.nativeAdEnabled) {
            val delay = AppConfig.nativeAdInterval
            if ((delay.isEmpty() || delay == "0" ||
                        ((System.currentTimeMillis() - d_2.c) / 1000) > delay.toInt()) &&
                currentEpisode != null && !isInPiPMode
            ) {
                // The remove-ads prompt is hidden when config disables it; the ad itself still
                // loads.
                if (!AppConfig.showRemoveAds) {
                    binding.removeAdsLayout.visibility = View.GONE
                }
                binding.adContainer.visibility = View.VISIBLE
                NativeAdManager(this).loadNativeAd(
                    AppConfig.nativeAdUnitId,
                    binding.flAdPlaceholder,
                    binding.layAd.shimmer,
                    false,
                    "Series Details",
                    LazyProvider(this, 0),
                    LazyProvider(this, 1),
                )
                return
            }
        }
        binding.adContainer.visibility = View.GONE
        pendingAd = false
    }

    fun playEpisode(episode: Episode?) {
        // A null episode does nothing. series must already be set, because it is force-unwrapped
        // here.
        episode?.let { ep ->
            val watched = detailsViewModel.markSeriesWatched(
                series!!.series_id,
                System.currentTimeMillis(),
            )
            watched.observe(this, FunctionObserver(SeriesEpisodeCallback(this, ep, 1), 14, false))
        }
    }
}
