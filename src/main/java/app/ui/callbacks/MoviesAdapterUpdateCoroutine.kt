package app.ui.callbacks

import androidx.paging.PagingData
import app.ui.adapters.MovieAdapter
import app.ui.binding.ChannelPanelBinding
import com.lanmelia.iptv.player.views.activities.MoviesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun moviesAdapterUpdateCoroutine(activity: MoviesActivity, listSource: PagingData<Any>) {
    // Returns without updating if the binding is missing or holds another adapter type.
    val adapter = ((activity.binding as ChannelPanelBinding?)?.recyclerView?.adapter as? MovieAdapter) ?: return
    adapter.submitData(listSource)
}

/**
 * The block MoviesObserver launches for one PagingData emission: hands it to
 * moviesAdapterUpdateCoroutine. The continuation argument is the one the caller passes as null.
 */
class MoviesAdapterUpdateCoroutine(
    private val activity: MoviesActivity,
    private val pagingData: PagingData<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        moviesAdapterUpdateCoroutine(activity, pagingData as PagingData<Any>)
}
