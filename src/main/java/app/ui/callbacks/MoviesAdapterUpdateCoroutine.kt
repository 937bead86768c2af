package app.ui.callbacks

import app.paging.flow.ListSource
import app.ui.adapters.MovieAdapter
import app.ui.binding.ChannelPanelBinding
import com.lanmelia.iptv.player.views.activities.MoviesActivity

suspend fun moviesAdapterUpdateCoroutine(activity: MoviesActivity, listSource: ListSource) {
    // Returns without updating if the binding is missing or holds another adapter type.
    val adapter = ((activity.binding as ChannelPanelBinding?)?.recyclerView?.adapter as? MovieAdapter) ?: return
    adapter.update(listSource)
}
