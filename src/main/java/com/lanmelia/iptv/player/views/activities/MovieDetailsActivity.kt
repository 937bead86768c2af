/*
 * Shows details for a Movie passed as a Parcelable intent extra: cover, title, favorite icon and a
 * two-way bound tab pager. When the movie and a current user are present, it points the shared
 * repository config at the user's host URL. It then builds a PanelViewModel with a
 * repository-backed factory and launches a VOD info load in that view model's scope. Detail,
 * status and favorite LiveData feed callbacks that receive this activity. Public fields such as
 * movie, player and selectedTab are shared with those callbacks. onPause and onResume toggle the
 * player's pause state.
 */
package com.lanmelia.iptv.player.views.activities

import app.dispatch.AppState
import app.dispatch.ArgumentDispatchLambda
import app.dispatch.FunctionObserver
import app.dispatch.PrefsHelper
import media.bundle.InsetsPadder
import app.viewmodel.AppViewModel
import app.viewmodel.DetailsTabStrategy
import app.viewmodel.FilterViewModel
import app.viewmodel.PanelViewModel
import app.viewmodel.MarkMovieWatched
import app.viewmodel.ViewModelFactory
import app.viewmodel.VodInfoLoader
import androidx.core.content.IntentCompat
import app.ui.callbacks.ClickAction
import app.ui.callbacks.LazyProvider
import app.ui.callbacks.MovieDetailsCallback
import app.ui.callbacks.MovieDetailsClickListener
import app.ui.callbacks.MovieDetailsSetupProvider
import app.ui.callbacks.ProviderFactory
import app.ads.AdState
import com.google.android.material.tabs.TabLayoutMediator
import app.util.ViewFinder
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import api.ProfileRepository
import androidx.core.view.ViewCompat
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelLazy
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.data.Movie
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.ui.adapters.TabPagerAdapter
import api.RepositoryProvider
import remote.ApiHolder
import app.ui.binding.DetailPagerBinding

class MovieDetailsActivity : AppCompatActivity() {

    /**
     * Stays null unless a movie extra and a current user are both present.
     */
    private var detailsViewModel: PanelViewModel? = null

    /**
     * Produced by MovieDetailsSetupProvider and first accessed at setContentView.
     */
    val binding: DetailPagerBinding by lazy { MovieDetailsSetupProvider(this, 0).invoke() as DetailPagerBinding }

    @JvmField
    val movieViewModelProvider: ViewModelLazy<AppViewModel> = ViewModelLazy(AppViewModel::class, { viewModelStore }, { MovieDetailsSetupProvider(this, 1).invoke() as ViewModelProvider.Factory }, { defaultViewModelCreationExtras })

    private val movieViewModel: AppViewModel by movieViewModelProvider

    @JvmField
    val relatedViewModelProvider: ViewModelLazy<FilterViewModel> = ViewModelLazy(FilterViewModel::class, { viewModelStore }, { LazyProvider(2).invoke() as ViewModelProvider.Factory }, { defaultViewModelCreationExtras })

    private val relatedViewModel: FilterViewModel by relatedViewModelProvider

    @JvmField
    var movie: Movie? = null

    /**
     * Paused in onPause and resumed in onResume; both calls do nothing while it is null.
     */
    @JvmField
    var player: AdState? = null
    @JvmField
    var selectedTab: Int = 1
    @JvmField
    var playbackPaused: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(PrefsHelper.defaultPrefs?.getInt("prefs_theme", 2132083389) ?: 2132083389, true)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.coordinator)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.root_messages)!!, InsetsPadder(11))
        supportActionBar?.hide()
        // API 33 and above use the typed IntentCompat lookup. If the extra is absent, the setup
        // block below is skipped and only the pager is built.
        movie = if (Build.VERSION.SDK_INT >= 33) IntentCompat.getParcelableExtra(intent, "key_movie", Movie::class.java) else intent.getParcelableExtra<Movie>("key_movie")
        movie?.let {
            val repository: ProfileRepository = RepositoryProvider.create()
            // Without a current user, this shows a toast, finishes and returns from onCreate, so
            // the pager and back callback are never installed.
            val hostUrl = AppState.currentUser?.hostUrl ?: run {
                ViewFinder.showToast(this, "Error: Failed to fetched movie details.", 0, 3)
                finish()
                return
            }
            // Set before the view model is created and its load launched.
            RepositoryProvider.config.baseUrl = hostUrl
            val factory = ViewModelFactory(2, ProviderFactory(ApiHolder(repository), 1))
            val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            val modelClass = PanelViewModel::class
            // qualifiedName is null for local or anonymous classes, which cannot be keyed.
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Same key that ViewModelProvider uses for its default lookup
            detailsViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java) as PanelViewModel
            // Both are read here and forced non-null at launch, which throws if the user lacks
            // either.
            val username = AppState.currentUser?.userName
            val password = AppState.currentUser?.password
            // The !! throws if the view model exposes no LiveData.
            detailsViewModel?.detailsData!!.observe(this, FunctionObserver(MovieDetailsCallback(this, 1), 7, false))
            detailsViewModel?.statusData!!.observe(this, FunctionObserver(MovieDetailsCallback(this, 2), 7, false))
            ViewFinder.loadImage(binding.ivMovieCover, it.stream_icon, null)
            binding.titleText.setText(it.name)
            binding.favoriteButton.setImageResource(if (it.isFavorite) 2131231198 else 2131231487)
            // The job is kept in loadJob; since it runs in viewModelScope, it is cancelled when
            // the view model is cleared.
            detailsViewModel?.let { viewModel ->
                viewModel.loadJob = viewModel.viewModelScope.launch(block = VodInfoLoader(viewModel, username!!, password!!, it.stream_id, null) as suspend CoroutineScope.() -> Unit)
            }
            movieViewModel.movieFavoriteStatus.observe(this, FunctionObserver(MovieDetailsCallback(this, 0), 7, false))
            binding.favoriteButton.setOnClickListener(MovieDetailsClickListener(this, 0))
            // Routed through setDebounceClick instead of a plain listener.
            PrefsHelper.setDebounceClick(binding.btnWatchNow, MovieDetailsSetupProvider(this, 2))
            binding.infoPanel.setOnClickListener(MovieDetailsClickListener(this, 1))
            binding.zoomImage.setOnClickListener(MovieDetailsClickListener(this, 2))
        }
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager, lifecycle, 1)
        // Swiping is disabled, so pages change only through tab taps.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DetailsTabStrategy(2, this)).attach()
        // Give every tab a fixed width
        for (i in 0 until binding.tabLayout.tabCount) {
            val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabView = tabStrip.getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewFinder.dpToPx(this, 90)
            tabView.requestLayout()
        }
        // Tied to this activity's lifecycle, so it is removed on destroy.
        onBackPressedDispatcher.addCallback(this, ClickAction(this, 5))
    }

    override fun onDestroy() {
        super.onDestroy()
        // AdState.released is a shared flag that is only ever set to true here.
        if (!AdState.released) {
            AdState.released = true
        }
    }

    override fun onPause() {
        super.onPause()
        player?.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        player?.setPaused(false)
    }

    fun recordRecentlyWatched() {
        movie?.let {
            val viewModel = movieViewModel
            val streamId = it.stream_id
            // The timestamp is taken when this is called, not when the coroutine runs.
            val currentTimeMillis = System.currentTimeMillis()
            // A fresh LiveData is made per call; MarkMovieWatched fills it and the observer then
            // dispatches with the movie.
            val result = MutableLiveData<Boolean>()
            viewModel.viewModelScope.launch(block = MarkMovieWatched(viewModel, streamId, currentTimeMillis, result, null) as suspend CoroutineScope.() -> Unit)
            result.observe(this, FunctionObserver(ArgumentDispatchLambda(this, 3, it), 7, false))
        }
    }

    companion object {
        const val startCode = 0
        const val DEFAULT_FLAG: Int = 0
    }
}
