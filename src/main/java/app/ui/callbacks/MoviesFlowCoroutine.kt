/*
 * Collects the movie adapter's load-state flow, skips an emission when its ResultMapper(16) key
 * equals the previous one, and passes the rest to ActivityEventHandler(1, activity).
 */
package app.ui.callbacks

import app.dispatch.ResultMapper
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.lanmelia.iptv.player.views.activities.MoviesActivity

suspend fun moviesFlowCoroutine(activity: MoviesActivity) {
    // The !! throws if the activity's adapter is still null when this block starts.
    val flowWrapper = activity.adapter?.loadStateFlow!!.distinctUntilChangedBy(ResultMapper(16))
    flowWrapper.collect(ActivityEventHandler(1, activity))
}

/** The block MoviesActivity launches in its lifecycle scope: runs moviesFlowCoroutine (continuation unused). */
class MoviesFlowCoroutine(
    private val activity: MoviesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = moviesFlowCoroutine(activity)
}
