/*
 * Lists the movie categories on the home screen, using view models taken from the activity so
 * every tab of that activity shares the same state. When the view is made, it builds the adapter,
 * observes the ready flag, the sorted categories and the toolbar actions, may restore a saved sort
 * order, and makes the header open the full list. onResume sets the ad and navigation style from
 * picture-in-picture and orientation. onDestroyView detaches the two observers held as fields.
 */
package com.lanmelia.iptv.player.views.fragments

import app.dispatch.AppState
import app.dispatch.PrefsHelper
import app.viewmodel.AppViewModel
import app.viewmodel.HomeNavigationViewModel
import app.home.BindingFragment
import config.AppConfig
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.PlayerActivity
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity
import app.ui.adapters.MovieCategoryAdapter
import app.home.MoviesFragmentCallback
import app.sorting.SortOrder
import app.ui.binding.ProgressRecyclerBinding

class MoviesFragment : BindingFragment<ProgressRecyclerBinding>() {

    /** Held as a Lazy: the fragment callbacks take the view model from it. */
    @JvmField
    val categoryViewModel: Lazy<AppViewModel> = createViewModelLazy(
        AppViewModel::class,
        { requireActivity().viewModelStore },          // APP scope
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * The view model comes from the activity's store and is resolved on first use, which must come
     * after the fragment is attached, or requireActivity throws.
     */
    private val sharedViewModel: HomeNavigationViewModel by createViewModelLazy(
        HomeNavigationViewModel::class,
        { requireActivity().viewModelStore },          // APP scope
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    // Hands the sorted categories to the list adapter, after the recently watched row; one
    // callback, so each list replaces the watched-movies observer of the one before
    private val sortCallback = MoviesFragmentCallback(this, 0)
    private val sortObserver: (Any?) -> Unit = { categories ->
        sortCallback.invoke(categories)
    }

    // Enables the header text once the shared state is ready
    private val itemObserver = Observer<Boolean> { ready ->
        binding?.textView?.isEnabled = ready == true
    }

    /**
     * Both observers were registered with viewLifecycleOwner. Removing them here as well leaves
     * nothing from the destroyed view attached when a new view observes again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        categoryViewModel.value.sortedMoviesCategories.removeObserver(sortObserver)
        sharedViewModel.contentReady.removeObserver(itemObserver)
    }

    override fun createBinding() =
        ProgressRecyclerBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()

        // Hide the ad while either player is in picture-in-picture mode
        val isInPip = listOf(
            PlayerActivity.activityRef?.get()?.isInPictureInPictureMode,
            TvPlayerActivity.activityRef?.get()?.isInPictureInPictureMode
        ).any { it == true }
        (activity as? MainActivity)?.showDelayedAd(
            if (isInPip) View.GONE else View.VISIBLE
        )

        // Landscape overrides the picture-in-picture choice: the ad set visible above is hidden
        // here. Any other orientation value takes neither branch. For example, portrait with no
        // player in PiP ends with the ad shown and the drawer in place.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                (activity as MainActivity).showDrawerNavigation()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                (activity as MainActivity).showBackNavigation()
                (activity as MainActivity).showDelayedAd(View.GONE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppConfig.logEvent("Movies_Fragment_Launch", "MainActivity")

        // The first lambda opens a movie's info screen. The second gets a category id and passes
        // its string form to that same info navigation. The third supplies the sort icon resource.
        val adapter = MovieCategoryAdapter(
            { movie ->
                (activity as MainActivity).navigateMovieInfo(movie)
            },
            { categoryId ->
                (activity as MainActivity).navigateMovieInfo(categoryId.toString())
            },
            { R.drawable.sort_down_solid }
        )

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // ── Observe the shared state and the sorted categories ───────────────────
        sharedViewModel.contentReady.observe(viewLifecycleOwner, itemObserver)

        // Bound to viewLifecycleOwner, so category updates reach only the view that exists now.
        categoryViewModel.value.sortedMoviesCategories.observe(
            viewLifecycleOwner,
            sortObserver
        )
        // The toolbar's search and sort act on the shown tab.
        (activity as MainActivity).getHomeViewModel().actionEvents.observe(viewLifecycleOwner, app.ui.callbacks.StateObserver(12, this))

        // ── Restore the saved category sort order ────────────────────────────────
        if (AppState.debugMode) {
            // A missing key or missing prefs falls back to SortOrder.DEFAULT. A stored string that
            // names no SortOrder constant makes valueOf throw IllegalArgumentException. The
            // restore runs only while AppState.debugMode is set.
            val saved =
                PrefsHelper.defaultPrefs?.getString("prefs_movies_categories_sort", null)
                    ?.let { SortOrder.valueOf(it) } ?: SortOrder.DEFAULT
            categoryViewModel.value.moviesSortPref.value = saved
        }

        (activity as? MainActivity)?.scheduleDrawerSetup()

        binding?.textView?.apply {
            setOnClickListener {
                // The action must be reachable from the current destination, or navigate throws.
                // The header stays disabled until contentReady is true, so it takes no clicks
                // before then.
                findNavController().navigate(R.id.action_comps_to_allMovies)
            }
        }
    }
}
