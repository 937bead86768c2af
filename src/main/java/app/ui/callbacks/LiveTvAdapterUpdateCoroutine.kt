package app.ui.callbacks

import androidx.paging.PagingData
import app.ui.adapters.DotsAdapter
import app.ui.binding.CommentFormBinding
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun liveTvAdapterUpdateCoroutine(activity: SelectLiveTvActivity, listSource: PagingData<Any>) {
    // Returns without updating if the binding is missing or holds another adapter type.
    val adapter = ((activity.binding as CommentFormBinding?)?.commentList?.adapter as? DotsAdapter) ?: return
    adapter.submitData(listSource)
}

/**
 * The block SelectLiveTvObserver launches for one PagingData emission: hands it to
 * liveTvAdapterUpdateCoroutine. The continuation argument is the one the caller passes as null.
 */
class LiveTvAdapterUpdateCoroutine(
    private val activity: SelectLiveTvActivity,
    private val pagingData: PagingData<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        liveTvAdapterUpdateCoroutine(activity, pagingData as PagingData<Any>)
}
