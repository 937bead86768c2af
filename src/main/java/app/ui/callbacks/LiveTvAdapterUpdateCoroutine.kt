package app.ui.callbacks

import androidx.paging.PagingData
import app.ui.adapters.DotsAdapter
import app.ui.binding.CommentFormBinding
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity

suspend fun liveTvAdapterUpdateCoroutine(activity: SelectLiveTvActivity, listSource: PagingData<Any>) {
    // Returns without updating if the binding is missing or holds another adapter type.
    val adapter = ((activity.binding as CommentFormBinding?)?.commentList?.adapter as? DotsAdapter) ?: return
    adapter.submitData(listSource)
}
