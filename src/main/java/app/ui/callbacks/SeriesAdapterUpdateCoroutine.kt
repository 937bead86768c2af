package app.ui.callbacks

import androidx.paging.PagingData
import app.ui.adapters.SeriesAdapter
import app.ui.binding.ChannelGridBinding
import com.lanmelia.iptv.player.views.activities.SeriesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun seriesAdapterUpdateCoroutine(activity: SeriesActivity, listSource: PagingData<Any>) {
    // Returns without updating if the binding is missing or holds another adapter type.
    val adapter = ((activity.binding as ChannelGridBinding?)?.recyclerView?.adapter as? SeriesAdapter) ?: return
    adapter.submitData(listSource)
}

/**
 * The block SeriesObserver launches for one PagingData emission: hands it to
 * seriesAdapterUpdateCoroutine. The continuation argument is the one the caller passes as null.
 */
class SeriesAdapterUpdateCoroutine(
    private val activity: SeriesActivity,
    private val pagingData: PagingData<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        seriesAdapterUpdateCoroutine(activity, pagingData as PagingData<Any>)
}
