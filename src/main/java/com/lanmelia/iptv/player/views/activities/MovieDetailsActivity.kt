package com.lanmelia.iptv.player.views.activities

import A9.AppState
import A9.ArgumentDispatchLambda
import A9.FunctionObserver
import A9.PrefsHelper
import B0.InsetsPadder
import B9.AppViewModel
import B9.DetailsTabStrategy
import B9.FilterViewModel
import B9.MainViewModel5
import B9.MarkMovieWatched
import B9.ViewModelFactory
import B9.VodInfoLoader
import C5.IntentExtras
import C9.ActivityBackCallback
import C9.LazyProvider
import C9.MovieDetailsCallback
import C9.MovieDetailsClickListener
import C9.MovieDetailsSetupProvider
import C9.ProviderFactory
import G0.AdState
import L5.TabMediator
import N4.UiUtils
import T.InsetsCompat
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import c4.FragmentNativeAdBinding
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.data.Movie
import e.EdgeToEdgeHelper
import j.ComponentHost
import app.ui.adapters.DetailsPagerAdapter
import r9.RepositoryLocator
import r9.RepositoryProvider
import s1.RepositoryWrapper
import app.db.queries.Attachment
import wa.CoroutineLauncher
import app.ui.binding.DetailPagerBinding

class MovieDetailsActivity : ComponentHost() {

    private var detailsViewModel: MainViewModel5? = null

    val binding: DetailPagerBinding by lazy { DetailPagerBinding.inflate(layoutInflater) }

    private val movieViewModelProvider: FragmentNativeAdBinding = FragmentNativeAdBinding(AppViewModel::class, { viewModelStore }, LazyProvider(this, 1), { defaultViewModelCreationExtras })

    private val movieViewModel: AppViewModel by movieViewModelProvider

    private val relatedViewModelProvider: FragmentNativeAdBinding = FragmentNativeAdBinding(FilterViewModel::class, { viewModelStore }, ProviderFactory(2), { defaultViewModelCreationExtras })

    private val relatedViewModel: FilterViewModel by relatedViewModelProvider

    private var movie: Movie? = null

    private var player: AdState? = null
    private var selectedTab: Int = 1
    private var playbackPaused: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(PrefsHelper.defaultPrefs?.getInt("prefs_theme", 2132083389) ?: 2132083389, true)
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        setContentView(binding.coordinator)
        InsetsCompat.setInsetsListener(findViewById<View>(R.id.root_messages), InsetsPadder(11))
        supportActionBar?.hide()
        // From API 33 the typed lookup is used; older releases read "key_movie" directly. A null
        // movie skips everything in the let block, but the pager is still built.
        movie = if (Build.VERSION.SDK_INT >= 33) IntentExtras.getMovie(intent) as Movie? else intent.getParcelableExtra<Movie>("key_movie")
        movie?.let {
            val repository: RepositoryProvider = RepositoryLocator.getInstance()
            // Without a signed-in user there is no host to query, so the screen shows a toast and
            // closes; the return also skips the pager and back-callback setup below.
            val hostUrl = AppState.user?.hostUrl ?: run {
                UiUtils.showToast(this, "Error: Failed to fetched movie details.", 0, 3)
                finish()
                return
            }
            // The base URL is set before the view model is built and the load is launched, so
            // requests go to this user's host.
            RepositoryLocator.apiConfig.baseUrl = hostUrl
            val factory = ViewModelFactory(2, MovieDetailsSetupProvider(RepositoryWrapper(repository), 1))
            val provider = Attachment(viewModelStore, factory, defaultViewModelCreationExtras)
            val modelClass = MainViewModel5::class
            // qualifiedName is null for local and anonymous classes, which cannot be keyed this
            // way.
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Same key that ViewModelProvider uses for its default lookup
            detailsViewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as MainViewModel5
            val username = AppState.user?.userName
            val password = AppState.user?.password
            detailsViewModel?.detailsData!!.observe(this, FunctionObserver(MovieDetailsCallback(this, 1), 7, false))
            detailsViewModel?.statusData!!.observe(this, FunctionObserver(MovieDetailsCallback(this, 2), 7, false))
            UiUtils.loadImage(binding.ivMovieCover, it.stream_icon, null)
            binding.titleText.setText(it.name)
            binding.playerFrame.setImageResource(if (it.isFavorite) 2131231198 else 2131231487)
            detailsViewModel?.let { viewModel ->
                viewModel.loadJob = CoroutineLauncher.launch(viewModel.viewModelScope, null, 0, VodInfoLoader(viewModel, username!!, password!!, it.stream_id, null), 3)
            }
            movieViewModel.actionResult.observe(this, FunctionObserver(MovieDetailsCallback(this, 0), 7, false))
            binding.playerFrame.setOnClickListener(MovieDetailsClickListener(this, 0))
            PrefsHelper.setClickAction(binding.btnWatchNow, LazyProvider(this, 2))
            binding.infoPanel.setOnClickListener(MovieDetailsClickListener(this, 1))
            binding.zoomImage.setOnClickListener(MovieDetailsClickListener(this, 2))
        }
        binding.viewPager.adapter = DetailsPagerAdapter(supportFragmentManager, lifecycle, 1)
        // Swiping is off, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        TabMediator(binding.tabLayout, binding.viewPager, DetailsTabStrategy(2, this)).attach()
        // Give every tab a fixed width
        for (i in 0 until binding.tabLayout.tabCount) {
            val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabView = tabStrip.getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            // 90 dp is converted per screen density, e.g. 180 px at density 2.0.
            params.width = UiUtils.dpToPx(this, 90)
            tabView.requestLayout()
        }
        onBackPressedDispatcher.addCallback(this, ActivityBackCallback(this, 5))
    }

    override fun onDestroy() {
        super.onDestroy()
        // AdState.released is a shared flag; nothing in this class sets it back to false.
        if (!AdState.released) {
            AdState.released = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the activity lifecycle; while player is null both calls do nothing.
        player?.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        player?.setPaused(false)
    }

    fun recordRecentlyWatched() {
        // Does nothing when no movie came in the intent.
        movie?.let {
            val viewModel = movieViewModel
            val streamId = it.stream_id
            val currentTimeMillis = System.currentTimeMillis()
            val result = MutableLiveData<String>()
            CoroutineLauncher.launch(viewModel.viewModelScope, null, 0, MarkMovieWatched(viewModel, streamId, currentTimeMillis, result, null), 3)
            // The result LiveData is new per call and observed with this activity as owner, so
            // updates after destroy are not delivered.
            result.observe(this, FunctionObserver(ArgumentDispatchLambda(this, 3, it), 7, false))
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
