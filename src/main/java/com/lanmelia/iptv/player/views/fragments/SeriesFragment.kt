/*
 * Shows the series categories as a vertical list on the home screen. It reads state from view
 * models in the activity's store, which other tabs of the same activity also use. Building the
 * view attaches the adapter and observes the ready flag, the sorted series categories and the
 * toolbar actions. It may then load the stored sort order, and it makes the header open every
 * series. Resuming sets ad visibility and navigation style, and destroying the view drops the
 * field observers.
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
import app.ui.adapters.SeriesCategoryAdapter
import app.home.SeriesFragmentCallback
import app.sorting.SortOrder
import app.ui.binding.LinearProgressRecyclerListBinding

class SeriesFragment : BindingFragment<LinearProgressRecyclerListBinding>() {

    /** Held as a Lazy: the fragment callbacks take the view model from it. */
    @JvmField
    val categoryViewModel: Lazy<AppViewModel> = createViewModelLazy(
        AppViewModel::class,
        { requireActivity().viewModelStore },          // APP scope
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Scoped to the activity, so this instance is the one the other home tabs use. Reading it
     * before attachment fails in requireActivity.
     */
    private val sharedViewModel: HomeNavigationViewModel by createViewModelLazy(
        HomeNavigationViewModel::class,
        { requireActivity().viewModelStore },          // APP scope
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    // Hands the sorted categories to the list adapter, after the recently watched row; one
    // callback, so each list replaces the watched-series observer of the one before
    private val sortCallback = SeriesFragmentCallback(this, 0)
    private val sortObserver: (Any?) -> Unit = { categories ->
        sortCallback.invoke(categories)
    }

    // Enables the header text once the shared state is ready
    private val itemObserver = Observer<Boolean> { ready ->
        binding?.textView?.isEnabled = ready == true
    }

    /**
     * The observers are fields, so the same instances passed to observe are the ones removed here.
     * A later view then starts without observers left over from this one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        categoryViewModel.value.sortedSeriesCategories.removeObserver(sortObserver)
        sharedViewModel.contentReady.removeObserver(itemObserver)
    }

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

        // In landscape, the ad is hidden even when no player is in picture-in-picture. Only
        // portrait keeps the visibility chosen above, together with the drawer. An orientation
        // that is neither falls through with no navigation change.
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

    override fun createBinding() =
        LinearProgressRecyclerListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppConfig.logEvent("Series_Fragment_Launch", "MainActivity")

        // A tapped series opens its info screen. A category id opens that category's stream list.
        // The last lambda returns the sort icon shown by the adapter.
        val adapter = SeriesCategoryAdapter(
            { series ->
                (activity as MainActivity).navigateSeriesInfo(series)
            },
            { categoryId ->
                (activity as MainActivity).navigateSeriesStreams(categoryId)
            },
            { R.drawable.sort_down_solid },
        )

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // ── Observe the shared state and the sorted categories ───────────────────
        sharedViewModel.contentReady.observe(viewLifecycleOwner, itemObserver)

        // Tied to viewLifecycleOwner, so updates stop reaching this fragment once its view is
        // destroyed.
        categoryViewModel.value.sortedSeriesCategories.observe(
            viewLifecycleOwner,
            sortObserver
        )
        // The toolbar's search and sort act on the shown tab.
        (activity as MainActivity).getHomeViewModel().actionEvents.observe(viewLifecycleOwner, app.ui.callbacks.StateObserver(17, this))

        // ── Restore the saved category sort order ────────────────────────────────
        if (AppState.seriesSortRestoreEnabled) {
            // With no stored value, or no prefs at all, the order is SortOrder.DEFAULT. A stored
            // name matching no constant throws from valueOf. This runs only when
            // AppState.seriesSortRestoreEnabled is true.
            val saved =
                PrefsHelper.defaultPrefs?.getString("prefs_series_categories_sort", null)
                    ?.let { SortOrder.valueOf(it) } ?: SortOrder.DEFAULT
            categoryViewModel.value.seriesCategorySortPref.value = saved
        }

        (activity as? MainActivity)?.scheduleDrawerSetup()

        binding?.textView?.apply {
            setOnClickListener {
                // navigate throws if this action is not available from the current destination.
                // Clicks only arrive once contentReady has enabled the header.
                findNavController().navigate(R.id.action_ads_to_allSeries)
            }
        }
    }
}
