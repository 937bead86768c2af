/*
 * Supplies the series-specific pieces that SeeAllFragment needs: the sort preference key, the
 * series paging adapter, and the view model's series sort, page and category data.
 */
package com.lanmelia.iptv.player.views.fragments

import androidx.paging.PagingDataAdapter
import app.ui.adapters.SeriesAdapter
import app.util.ViewFinder
import com.lanmelia.iptv.player.data.Series

/** "See all" of the series tab (prefs_series_sort); a series opens its details. */
class AllSeriesFragment : SeeAllFragment() {

    override val sortKey = "prefs_series_sort"

    override fun createAdapter(): PagingDataAdapter<Any, *> = SeriesAdapter({ item ->
        if (item is Series && isAdded) {
            ViewFinder.showSeriesDetails(requireContext(), item)
        }
    })

    override fun sortOption() = viewModel.seriesSortOption

    override fun pages() = viewModel.pagedSeries

    override fun category() = viewModel.seriesData
}
