package com.lanmelia.iptv.player.views.fragments

import androidx.paging.PagingDataAdapter
import app.playback.PlaybackLauncher
import app.ui.adapters.DotsAdapter
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory

/**
 * "See all" of the live TV tab (prefs_tvs_sort). A channel opens in the live player with the "all"
 * category, so its channel list is every channel too.
 */
class LiveTvAllFragment : SeeAllFragment() {

    override val sortKey = "prefs_tvs_sort"

    override fun createAdapter(): PagingDataAdapter<Any, *> = DotsAdapter({ item ->
        if (item is LiveTv && isAdded) {
            PlaybackLauncher.playLiveTv(requireContext(), item, LiveTvCategory("all", getString(R.string.see_all_live_tv), 0, false))
        }
    })

    override fun sortOption() = viewModel.tvSortOption

    override fun pages() = viewModel.pagedLiveTvs

    override fun category() = viewModel.liveTvData
}
