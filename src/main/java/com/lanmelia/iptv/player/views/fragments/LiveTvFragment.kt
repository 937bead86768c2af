package com.lanmelia.iptv.player.views.fragments

import app.dispatch.AppState
import app.dispatch.PrefsHelper
import app.viewmodel.AppViewModel
import app.viewmodel.HomeNavigationViewModel
import app.home.BindingFragment
import config.AppConfig
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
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
import app.ui.adapters.LiveCategoryAdapter
import app.ui.callbacks.ClickActionHandler
import app.home.LiveTvResultHandler
import app.sorting.SortOrder
import app.ui.binding.LinearProgressRecyclerBinding

/**
 * Lists the live TV categories. The host must be MainActivity, because onResume and the click
 * handlers cast to it without a check.
 */
class LiveTvFragment : BindingFragment<LinearProgressRecyclerBinding>() {

    // ── ViewModels ─────────────────────────────────────────────────────────────

    // Category ViewModel — source of sortedTvCategories
    /** Held as a Lazy: the fragment callbacks take the view model from it. */
    @JvmField
    val categoryViewModel: Lazy<AppViewModel> = createViewModelLazy(
        AppViewModel::class,
        { requireActivity().viewModelStore },          // APP scope
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    // Shared HomeNavigationViewModel — source of contentReady
    private val sharedViewModel: HomeNavigationViewModel by createViewModelLazy(
        HomeNavigationViewModel::class,
        { requireActivity().viewModelStore },          // APP scope
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    // Hands the sorted categories to the list adapter, after the recently watched row; one
    // handler, so each list replaces the watched-channels observer of the one before
    private val sortCallback = LiveTvResultHandler(this, 0)
    private val sortObserver: (Any?) -> Unit = { categories ->
        sortCallback.invoke(categories)
    }

    // Enables the header text once the shared state is ready
    private val itemObserver = Observer<Boolean> { ready ->
        binding?.textView?.isEnabled = ready == true
    }

    // ── onDestroyView / onResume ───────────────────────────────────────────────

    override fun onDestroyView() {
        super.onDestroyView()

        // Observers are removed by instance, so both must stay fields. A fresh lambda here would
        // not match the registered one. The view models live in the activity's store and outlast
        // this view.
        categoryViewModel.value.sortedTvCategories.removeObserver(sortObserver)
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

        // This runs after the picture-in-picture check, so in landscape the ad ends up GONE
        // whatever that check chose. Orientations other than portrait and landscape leave
        // navigation and ad as set above.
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

    // ── createBinding ─────────────────────────────────────────────────────────

    override fun createBinding() =
        LinearProgressRecyclerBinding.inflate(layoutInflater)

    // ── onViewCreated ─────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppConfig.logEvent("LiveTv_Fragment_Launch", "MainActivity")

        // Live TV Categories recycler view adapter
        val adapter = LiveCategoryAdapter(
            { cat ->
                (activity as MainActivity).navigateCategoryStreams(cat)
            },
            { category, liveTv ->
                ClickActionHandler(2, this).invoke(category, liveTv)
                Handler(Looper.getMainLooper()).post {
                    (binding?.recyclerView?.adapter as? LiveCategoryAdapter)?.showHeading()
                    // Posted to the main looper so the heading change and this request run after
                    // the adapter's own callback returns, with the heading always shown first.
                    categoryViewModel.value.onPlusButtonClicked()
                }
            },
            { R.drawable.sort_down_solid }
        )

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // ── Observe the shared state and the sorted categories ───────────────────

        sharedViewModel.contentReady.observe(viewLifecycleOwner, itemObserver)

        categoryViewModel.value.sortedTvCategories.observe(viewLifecycleOwner, sortObserver)
        // The toolbar's search and sort act on the shown tab.
        (activity as MainActivity).getHomeViewModel().actionEvents.observe(viewLifecycleOwner, app.ui.callbacks.StateObserver(9, this))

        // ── Restore the saved category sort order ────────────────────────────────
        if (AppState.downloadsEnabled) {
            // Missing prefs or a missing key fall back to DEFAULT. A stored name that matches no
            // SortOrder constant makes valueOf throw.
            val saved = PrefsHelper.defaultPrefs?.getString("prefs_tvs_categories_sort", null)
                ?.let { SortOrder.valueOf(it) } ?: SortOrder.DEFAULT
            categoryViewModel.value.tvCategorySortPref.value = saved
        }

        (activity as? MainActivity)?.scheduleDrawerSetup()

        binding?.textView?.apply {
            // A disabled view delivers no clicks, so this waits until itemObserver has seen the
            // shared state ready. The back stack entry returns here, and the same slide pair is
            // reused for the pop animations.
            setOnClickListener {
                findNavController().navigate(R.id.action_stats_to_liveTvAll)

            }
        }
    }
}
