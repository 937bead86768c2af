/*
 * Runs the home screen: it subscribes to the user, panel, playlist, catalogue and navigation view
 * models, shows counts in three text views and marks one of three tab panels as selected. A
 * user-list emission with no users goes through checkAccountExpiry, which either blocks the app
 * with a dialog or logs in; any other emission starts startContentSync. Panel results then
 * cascade: singlest and singlecat can start the M3U host sync, while singlemovies and the
 * playlist's mainFetchState start the content sync. The observers in onViewCreated share their
 * state through captured local variables and through ObjectRef boxes, so later emissions see
 * values stored by earlier ones. refreshRunnable runs only between onResume and onPause.
 */
package com.lanmelia.iptv.player.views.fragments

import app.ui.adapters.MainContentAdapter
import config.AppConfig
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.ViewFinder
import app.home.BindingFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanmelia.iptv.player.views.activities.MainActivity
import app.ui.binding.HomeScreenBinding
import java.util.Date
import com.lanmelia.iptv.player.views.activities.PlayerActivity
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity
import refresh.RefreshRunnable

import app.dispatch.AppState
import app.dispatch.PrefsHelper
import app.viewmodel.AppViewModel
import app.viewmodel.ContentType
import app.viewmodel.M3uViewModel
import app.viewmodel.HomeNavigationViewModel
import app.viewmodel.PanelViewModel
import app.viewmodel.UserViewModel
import app.dispatch.FunctionObserver
import app.home.FetchStateObserver
import app.home.HomeCallbacks
import app.home.HomeObserver
import app.home.LiveTvListLoader
import com.lanmelia.iptv.player.data.epg.Tv
import kotlin.jvm.internal.Ref
import viewmodels.HomeViewModel

/**
 * Counts are built with string templates such as "3 movies", which lint's SetTextI18n check would
 * otherwise flag.
 */
@SuppressLint("SetTextI18n")
class HomeFragment : BindingFragment<HomeScreenBinding>() {

    /* =======================
       VIEWMODELS
       ======================= */

    val mainViewModel: UserViewModel by activityViewModels()
    /**
     * Activity-scoped, so this is the same instance that MainActivity and its other fragments get.
     */
    val navViewModel: HomeNavigationViewModel by activityViewModels()

    /**
     * This model is scoped to the fragment, and NewInstanceFactory requires PanelViewModel to have
     * a no-argument constructor.
     */
    val statsViewModel: PanelViewModel by viewModels {
        ViewModelProvider.NewInstanceFactory()
    }

    /**
     * Scoped to this fragment and created on first read, which happens in onViewCreated, after the
     * fragment is attached.
     */
    val mainViewModel2: M3uViewModel by lazy {
        ViewModelProvider(this)[M3uViewModel::class.java]
    }

    /**
     * Activity-scoped: startContentSync triggers its loads, and the dataState and loading
     * observers below read its results.
     */
    val contentViewModel: AppViewModel by activityViewModels()

    /** MainActivity's events: toolbar search / sort, refresh and retry. */
    val homeViewModel: HomeViewModel by activityViewModels()

    /* =======================
       STATE
       ======================= */

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * When non-null, it is posted 4000 ms after each resume and removed on pause and on destroy,
     * so it only fires while the fragment is resumed.
     */
    @JvmField
    var refreshRunnable: RefreshRunnable? = null
    @JvmField
    var pendingDialog: MainContentAdapter? = null

    /* =======================
       OBSERVERS (NO INLINE)
       ======================= */

    @JvmField
    val stateObserver = Observer<Any?> {
        // The emitted value is ignored: every emission of showMoviesTab simply marks middlePanel
        // as selected.
        selectTab(binding?.middlePanel)
    }

    @JvmField
    val liveStateObserver = Observer<Any?> {
        // Bound to showLiveTvTab; each emission selects bottomPanel.
        selectTab(binding?.bottomPanel)
    }

    @JvmField
    val dataObserver = Observer<Any?> {
        // Bound to showSeriesTab; each emission selects topPanel.
        selectTab(binding?.topPanel)
    }

    /**
     * Registered by startContentSync rather than in onViewCreated, so it only starts reacting
     * after the first content sync.
     */
    private val moviesLoadingObserver = Observer<Any?> {
        selectTab(binding?.middlePanel)
    }

    private val seriesLoadingObserver = Observer<Any?> {
        selectTab(binding?.topPanel)
    }

    /* =======================
       LIFECYCLE
       ======================= */

    override fun createBinding(): HomeScreenBinding =
        HomeScreenBinding.inflate(layoutInflater)

    /**
     * All subscriptions use viewLifecycleOwner, so a recreated view registers fresh observers and
     * the old ones stop with the old view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppConfig.logEvent("Home_Fragment_Launch", "MainActivity")

        // The sync (app.home): the user list starts it (HomeCallbacks' user case), MainActivity's
        // refresh forces it again and its retry runs it when due, the progress and messages report it, and FetchStateObserver
        // publishes, caches and completes what was fetched.
        mainViewModel.watchUsers().observe(viewLifecycleOwner, FunctionObserver(19, HomeCallbacks(this, 15)))
        homeViewModel.actionEvents.observe(viewLifecycleOwner, HomeObserver(this, 0))
        homeViewModel.refreshEvents.observe(viewLifecycleOwner, HomeObserver(this, 2))
        homeViewModel.retryEvents.observe(viewLifecycleOwner, HomeObserver(this, 1))
        statsViewModel.moviesProgress.observe(viewLifecycleOwner, FunctionObserver(19, HomeCallbacks(this, 7)))
        statsViewModel.seriesProgress.observe(viewLifecycleOwner, FunctionObserver(19, HomeCallbacks(this, 0)))
        statsViewModel.liveTvProgress.observe(viewLifecycleOwner, FunctionObserver(19, HomeCallbacks(this, 1)))
        statsViewModel.epgProgress.observe(viewLifecycleOwner, FunctionObserver(19, HomeCallbacks(this, 2)))
        statsViewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(19, HomeCallbacks(this, 6)))
        // Seven mutable boxes, each starting as an empty list. Indexes 0 to 5 follow the order of
        // the listOf below, and index 6 holds the EPG programmes. FetchStateObserver gets the
        // boxes themselves, not their contents, so it reads whatever arrived last when a fetch
        // event is delivered.
        val fetched = Array(7) { Ref.ObjectRef<List<Any?>>().apply { element = ArrayList() } }
        listOf(statsViewModel.categories, statsViewModel.seriesCategories, statsViewModel.liveCategories,
            statsViewModel.vodStreams, statsViewModel.seriesStreams, statsViewModel.liveStreams)
            .forEachIndexed { i, data -> data.observe(viewLifecycleOwner) { fetched[i].element = it.orEmpty() } }
        // A null value, or one that is not a Tv, leaves an empty programme list in box 6.
        statsViewModel.epgData.observe(viewLifecycleOwner) { fetched[6].element = (it as? Tv)?.programmes.orEmpty() }
        // One observer instance is attached to two LiveData with the same owner, which LiveData
        // allows. Both fetchEvent and dataState therefore end up in the same FetchStateObserver.
        val fetchState = FunctionObserver(19, FetchStateObserver(this, fetched[0], fetched[1], fetched[2], fetched[3], fetched[4], fetched[5], fetched[6]))
        statsViewModel.fetchEvent.observe(viewLifecycleOwner, fetchState)
        contentViewModel.dataState.observe(viewLifecycleOwner, fetchState)
        contentViewModel.moviesLoading.observe(viewLifecycleOwner, FunctionObserver(19, HomeCallbacks(this, 8)))
        contentViewModel.seriesLoading.observe(viewLifecycleOwner, FunctionObserver(19, HomeCallbacks(this, 9)))
        // The M3U sync (startHostSync): LiveTvListLoader builds the channels from the parsed
        // playlist, then caches them once loading ends.
        val m3uLists = Array(2) { Ref.ObjectRef<List<Any?>>().apply { element = ArrayList() } }
        // Both loaders get the same two boxes, so a list that one of them stores is visible to the
        // other.
        mainViewModel2.playlistContent.observe(viewLifecycleOwner, FunctionObserver(19, LiveTvListLoader(m3uLists[0], m3uLists[1], this)))
        mainViewModel2.loading.observe(viewLifecycleOwner, FunctionObserver(19, LiveTvListLoader(this, m3uLists[0], m3uLists[1])))

        // User / auth
        mainViewModel.watchUsers().observe(viewLifecycleOwner) { users ->
            if (users.isEmpty()) {
                // An empty user list goes through the expiry check, which returns at once when
                // AppState holds no current user.
                checkAccountExpiry()
            } else {
                startContentSync()
            }
        }
        navViewModel.showMoviesTab.observe(viewLifecycleOwner, stateObserver)
        navViewModel.showLiveTvTab.observe(viewLifecycleOwner, liveStateObserver)
        navViewModel.showSeriesTab.observe(viewLifecycleOwner, dataObserver)

        // Categories & content
        var moviesCategories: List<Any?> = ArrayList()
        // The observer lambdas below capture these locals and overwrite them on each emission.
        // singlest reads all seven, and the M3U live observers read and write liveTvCategories and
        // liveTvs.
        var tvSeriesCategories: List<Any?> = ArrayList()
        var liveTvCategories: List<Any?> = ArrayList()

        var movies: List<Any?> = ArrayList()
        var series: List<Any?> = ArrayList()
        var liveTvs: List<Any?> = ArrayList()
        var epgLists: List<Any?> = ArrayList()

        statsViewModel.categories.observe(viewLifecycleOwner) { list ->
            moviesCategories = list.orEmpty()
        }

        statsViewModel.vodCategories.observe(viewLifecycleOwner) { list ->
            tvSeriesCategories = list.orEmpty()
        }

        statsViewModel.liveTvCategories.observe(viewLifecycleOwner) { list ->
            liveTvCategories = list.orEmpty()
        }

        statsViewModel.streams.observe(viewLifecycleOwner) { items ->
            movies = items.orEmpty()
            // For example, a delivered list of 3 items shows "3 movies"; a null value shows "0
            // movies".
            binding?.valueText?.text = "${movies.size} movies"
        }

        statsViewModel.seriesStreams.observe(viewLifecycleOwner) { items ->
            series = items.orEmpty()
            binding?.footerText?.text = "${series.size} series"
        }

        statsViewModel.liveTvStreams.observe(viewLifecycleOwner) { items ->
            liveTvs = items.orEmpty()
            binding?.titleText?.text = "${liveTvs.size} channels"
        }

        statsViewModel.epgResponse.observe(viewLifecycleOwner) { items ->
            epgLists = items.orEmpty()
        }

        // The host sync starts only when all seven captured lists are still empty. If even one
        // category or stream list has arrived, nothing happens.
        statsViewModel.singlest.observe(viewLifecycleOwner) {
            if (moviesCategories.isEmpty() && tvSeriesCategories.isEmpty() && liveTvCategories.isEmpty() &&
                movies.isEmpty() && series.isEmpty() && liveTvs.isEmpty() && epgLists.isEmpty()
            ) {
                startHostSync()
            }
        }

        statsViewModel.singlecat.observe(viewLifecycleOwner) {
            startHostSync()
        }

        statsViewModel.singlemovies.observe(viewLifecycleOwner) {
            startContentSync()
        }

        statsViewModel.singleseries.observe(viewLifecycleOwner) {
            selectTab(binding?.topPanel)
        }

        statsViewModel.singleLiveTvs.observe(viewLifecycleOwner) {
            selectTab(binding?.bottomPanel)
        }

        // msg may be null, in which case the toast shows the text "null".
        statsViewModel.singleStr.observe(viewLifecycleOwner) { msg ->
            Toast.makeText(requireContext(), msg.toString(), Toast.LENGTH_SHORT).show()
        }

        mainViewModel2.singlenfo.observe(viewLifecycleOwner) {
            checkAccountExpiry()
        }

        // Selection happens only once both live lists are non-empty. Whichever of the two arrives
        // second switches to bottomPanel.
        mainViewModel2.liveCategories.observe(viewLifecycleOwner) { list ->
            liveTvCategories = list.orEmpty()
            if (liveTvs.isNotEmpty()) {
                selectTab(binding?.bottomPanel)
            }
        }

        mainViewModel2.liveStreams.observe(viewLifecycleOwner) { items ->
            liveTvs = items.orEmpty()
            if (liveTvCategories.isNotEmpty()) {
                selectTab(binding?.bottomPanel)
            }
        }

        // A playlist fetch state continues into the Xtream-style content sync, whatever the
        // emitted value is.
        mainViewModel2.mainFetchState.observe(viewLifecycleOwner) {
            startContentSync()
        }

        mainViewModel2.fetchError.observe(viewLifecycleOwner) { msg ->
            Toast.makeText(requireContext(), msg.toString(), Toast.LENGTH_SHORT).show()
        }

        // Content type switching
        binding?.let { homeBinding ->
            when (navViewModel.contentType) {
                // Restores the tab that was last chosen in the activity-scoped navViewModel. Any
                // other content type leaves every panel unselected.
                ContentType.MOVIES -> selectTab(homeBinding.middlePanel)
                ContentType.LIVE_TV -> selectTab(homeBinding.bottomPanel)
                ContentType.SERIES -> selectTab(homeBinding.topPanel)
                else -> {}
            }
        }

        // Clicks
        binding?.let { homeBinding ->
            homeBinding.topPanel?.setOnClickListener(app.home.HomeTabClickListener(this, homeBinding, 2))
            homeBinding.middlePanel?.setOnClickListener(app.home.HomeTabClickListener(this, homeBinding, 0))
            homeBinding.bottomPanel?.setOnClickListener(app.home.HomeTabClickListener(this, homeBinding, 1))
            // The overlay and subtitleText restart the M3U host sync, while captionText and
            // labelText restart the content sync.
            homeBinding.overlayLayout?.setOnClickListener { startHostSync() }
            homeBinding.captionText.setOnClickListener { startContentSync() }
            homeBinding.labelText.setOnClickListener { startContentSync() }
            homeBinding.subtitleText?.setOnClickListener { startHostSync() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The showMoviesTab observer is removed explicitly here. The other observers are bound to
        // viewLifecycleOwner.
        refreshRunnable?.let(handler::removeCallbacks)
        // Only this one observer is removed by hand; the others are released when the view
        // lifecycle ends.
        navViewModel.showMoviesTab.removeObserver(stateObserver)
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending refresh so it cannot run while paused; onResume posts it again.
        refreshRunnable?.let(handler::removeCallbacks)
    }

    override fun onResume() {
        super.onResume()

        // In landscape the counts come from PrefsHelper instead of the live lists. The hard cast
        // requires the host to be MainActivity.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (activity as MainActivity).showDrawerNavigation()

            binding?.valueText?.text =
                "${PrefsHelper.getMovieCount()} movies"

            binding?.titleText?.text =
                "${PrefsHelper.getTvCount()} channels"

            binding?.footerText?.text =
                "${PrefsHelper.getSeriesCount()} series"
        }

        refreshRunnable?.let {
            // Posted once per resume; the removal in onPause keeps it from piling up across
            // resumes.
            handler.postDelayed(it, 4000L)
        }

        // Hidden while either player is in picture-in-picture mode
        val pipModes = listOf(
            PlayerActivity.activityRef?.get()?.isInPictureInPictureMode,
            TvPlayerActivity.activityRef?.get()?.isInPictureInPictureMode
        )

        // A player activity that no longer exists yields null, which counts as not being in
        // picture-in-picture. For example, [null, true] hides, while [null, false] shows.
        if (pipModes.any { it == true }) {
            (activity as? MainActivity)?.showDelayedAd(View.GONE)
        } else {
            (activity as? MainActivity)?.showDelayedAd(View.VISIBLE)
        }
    }

    /* =======================
       LOGIC
       ======================= */

    fun checkAccountExpiry() {
        // With no current user, neither the dialog nor the login happens.
        val user = AppState.currentUser ?: return
        val expDate = user.expDate

        // expDate holds epoch seconds; an unparsable value counts as not expired
        val expired = try {
            Date(expDate.toLong() * 1000).before(Date())
        } catch (e: Exception) {
            false
        }

        // The expired branch always ends in the dialog followed by a return, or in a throw, so
        // login is reached only for users who have not expired.
        if (expired) {
            val mainActivity = activity as? MainActivity ?: return
            // Requires the calling thread to have a Looper. Its observer and click callers run on
            // the main thread.
            Handler(Looper.myLooper()!!).postDelayed({ mainActivity.showDelayedAd(View.GONE) }, 100L)

            val userViewModel = mainActivity.userViewModel
            // Marks the shared user state as not loading and not registered before the app is
            // blocked.
            userViewModel.setLoading(false)
            userViewModel.setRegistered(false)

            // Finishing the activity is the only way out, because the dialog below cannot be
            // cancelled.
            val onConfirm = { mainActivity.finish() }
            val dialogView = LayoutInflater.from(mainActivity).inflate(2131558521, null, false)
            // missingId follows which lookup is in progress. Each successful find moves it on to
            // the next ID, so if a lookup fails, the exception names the view that was not found.
            var missingId = 2131361997
            // Only this view gets a listener; the other two are checked for presence only.
            val confirmButton = (ViewFinder.findChildViewById(dialogView, 2131361997) as TextView?)
            if (confirmButton != null) {
                missingId = 2131363004
                if ((ViewFinder.findChildViewById(dialogView, 2131363004) as TextView?) != null) {
                    missingId = 2131363028
                    if ((ViewFinder.findChildViewById(dialogView, 2131363028) as TextView?) != null) {
                        val builder = MaterialAlertDialogBuilder(mainActivity)
                        builder.setView(dialogView as ConstraintLayout)
                        val dialog: Dialog = builder.create()
                        // Neither an outside touch nor back dismisses it, so the confirm button is
                        // the only way to close it.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        dialog.window?.let { window ->
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            // 88% of the screen width, rounded down. For example, 1080 px times
                            // 0.88 is 950.4, which gives 950 px.
                            window.setLayout(
                                (mainActivity.resources.displayMetrics.widthPixels * 0.88).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                        dialog.show()
                        confirmButton.setOnClickListener { onConfirm() }
                        // Returning here skips the login at the end.
                        return
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(dialogView.resources.getResourceName(missingId))
            )
        }

        // Reached for users who have not expired, including those whose date could not be parsed.
        statsViewModel.login(user.userName, user.password)
    }

    fun startContentSync() {
        // Marks the user as registered and not loading before the catalogue loads begin.
        mainViewModel.setLoading(false)
        mainViewModel.setRegistered(true)

        // The same observer and owner are passed on each call, and LiveData ignores such a repeat
        // registration. Repeated syncs therefore do not stack observers. This must run while the
        // view exists, or viewLifecycleOwner throws.
        contentViewModel.moviesLoading.observe(viewLifecycleOwner, moviesLoadingObserver)

        // Loads start only after the observer is attached, so the first loading state goes to the
        // movies tab.
        contentViewModel.loadRecentMovies()

        // Same pattern for series: observe first, then load, with topPanel chosen on emission.
        contentViewModel.seriesLoading.observe(viewLifecycleOwner, seriesLoadingObserver)

        contentViewModel.loadrecentSeries()

        (activity as? MainActivity)?.scheduleDrawerSetup()
    }

    /** Adapter of the recent movies pager (set by HomeCallbacks when the recent movies arrive). */
    @JvmField
    var recentMoviesAdapter: MainContentAdapter? = null

    /** The main-thread handler of the auto refresh (Java callers' accessor of the field). */
    fun getHandler(): Handler = handler

    /** The activity hosting this fragment (null once detached). */
    fun getHostActivity(): androidx.fragment.app.FragmentActivity? = activity

    /** The catalogue view model (the data-state callbacks report to it). */
    fun getAppViewModel(): AppViewModel = contentViewModel

    /** Points the panel service at the current user's host before the catalogue is fetched. */
    fun prepareOtherSource() {
        val host = AppState.currentUser?.hostUrl ?: return
        // Writes to a config object shared through RepositoryProvider, so later requests made
        // through it go to this host too, not only this fragment's requests.
        api.RepositoryProvider.config.baseUrl = host
    }

    /** Fetches the whole catalogue and guide of the current panel user. */
    fun loadOtherSource() {
        val user = AppState.currentUser ?: return
        // Does nothing when no user is stored. Results come back through the statsViewModel
        // observers registered in onViewCreated.
        statsViewModel.fetchAllData(user.userName, user.password)
    }

    fun startHostSync() {
        // With no stored user this does nothing.
        val host = AppState.currentUser?.hostUrl ?: return
        // The parsed playlist comes back through the playlistContent, loading, liveCategories and
        // liveStreams observers.
        mainViewModel2.loadContentUrls(host)
    }

     /* =======================
       UI HELPERS
       ======================= */

    fun selectTab(selectedTab: RelativeLayout?) {
        // Any panel the layout leaves null is skipped.
        val tabs = listOf(binding?.topPanel, binding?.middlePanel, binding?.bottomPanel)
        tabs.forEach {
            // A null selectedTab changes nothing. Otherwise exactly the matching panel becomes
            // selected: passing topPanel sets it to true and the other two to false.
            if (selectedTab != null && it != null) {
                it.isSelected = it == selectedTab
            }
        }
    }
}

/*
 * The view models' holders are untyped (Java raw LiveData), so what they deliver arrives as Any?:
 * these read it as the list it holds (empty when it holds none).
 */
@Suppress("UNCHECKED_CAST")
private fun Any?.orEmpty(): List<Any?> = (this as? List<Any?>) ?: emptyList()

/**
 * Returns true for null and for anything that is not a Collection, so an unexpected value counts
 * as empty.
 */
private fun Any?.isEmpty(): Boolean = (this as? Collection<*>)?.isEmpty() ?: true
