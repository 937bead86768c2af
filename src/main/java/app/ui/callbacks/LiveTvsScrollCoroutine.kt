package app.ui.callbacks

import app.paging.flow.ListSource
import app.ui.adapters.DotsAdapter
import app.ui.binding.ChannelListBinding
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity

class LiveTvsScrollCoroutine(val activity: LiveTvsActivity, val source: ListSource) {
    /**
     * Nothing happens if the binding, list or adapter is absent, or the adapter is not a
     * DotsAdapter.
     */
    suspend fun scroll() {
        (activity.binding as ChannelListBinding?)?.recyclerView?.adapter?.let { it as? DotsAdapter }?.submitData(source)
    }
}
