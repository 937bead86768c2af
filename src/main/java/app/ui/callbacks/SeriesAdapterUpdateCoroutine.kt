package app.ui.callbacks

import app.paging.flow.ListSource
import app.ui.adapters.SeriesAdapter
import app.ui.binding.ChannelGridBinding
import com.lanmelia.iptv.player.views.activities.SeriesActivity

suspend fun seriesAdapterUpdateCoroutine(activity: SeriesActivity, listSource: ListSource) {
    // Returns without updating if the binding is missing or holds another adapter type.
    val adapter = ((activity.binding as ChannelGridBinding?)?.recyclerView?.adapter as? SeriesAdapter) ?: return
    adapter.update(listSource)
}
