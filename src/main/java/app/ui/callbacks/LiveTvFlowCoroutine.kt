/*
 * Collects the live-TV adapter's load-state flow, drops an emission when its key from
 * ResultMapper(18) equals the previous one, and hands each remaining state to
 * ActivityEventHandler(2, activity).
 */
package app.ui.callbacks

import app.dispatch.ResultMapper
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun liveTvFlowCoroutine(activity: SelectLiveTvActivity) {
    // The !! throws if liveTvAdapter is null, so the adapter must exist before this block is
    // launched; collect suspends the coroutine while the flow runs.
    activity.liveTvAdapter?.loadStateFlow!!.distinctUntilChangedBy(ResultMapper(18))
        .collect(ActivityEventHandler(2, activity))
}

/** The block SelectLiveTvActivity launches in its lifecycle scope: runs liveTvFlowCoroutine (continuation unused). */
class LiveTvFlowCoroutine(
    private val activity: SelectLiveTvActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = liveTvFlowCoroutine(activity)
}
