/*
 * Collects the load-state flow of LiveTvsActivity's adapter as a coroutine block, passing only
 * changed values, keyed by ResultMapper(14), to an ActivityEventHandler of kind 0.
 */
package app.ui.callbacks

import app.dispatch.ResultMapper
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.distinctUntilChangedBy

class LiveTvsFlowCollector(private val activity: LiveTvsActivity) : suspend (CoroutineScope) -> Unit {
    /** The form LiveTvsActivity launches in its lifecycle scope (continuation unused). */
    constructor(activity: LiveTvsActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        // The adapter must be set before this runs, because a null adapter leaves flow null and
        // the !! below throws.
        val flow = activity.adapter?.loadStateFlow
        flow!!.distinctUntilChangedBy(ResultMapper(14))
            .collect(ActivityEventHandler(0, activity))
    }
}
