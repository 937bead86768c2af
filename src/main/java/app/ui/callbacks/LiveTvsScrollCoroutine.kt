/*
 * Runs as a suspend block that hands a PagingData snapshot to the live TV list's DotsAdapter; it
 * does nothing when the binding, the list or the adapter is missing or of another type.
 */
package app.ui.callbacks

import androidx.paging.PagingData
import app.ui.adapters.DotsAdapter
import app.ui.binding.ChannelListBinding
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity
import kotlinx.coroutines.CoroutineScope

class LiveTvsScrollCoroutine(val activity: LiveTvsActivity, val source: PagingData<Any>) : suspend (CoroutineScope) -> Unit {
    suspend fun scroll() {
        (activity.binding as ChannelListBinding?)?.recyclerView?.adapter?.let { it as? DotsAdapter }?.submitData(source)
    }

    /** Launched from LiveTvsDataObserver in the activity's lifecycle scope. */
    override suspend fun invoke(scope: CoroutineScope) = scroll()
}
