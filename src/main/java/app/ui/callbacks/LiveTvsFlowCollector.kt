package app.ui.callbacks

import app.dispatch.ResultMapper
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity
import kotlinx.coroutines.CoroutineScope
import app.flow.V_2

class LiveTvsFlowCollector(private val activity: LiveTvsActivity) {
    suspend fun invoke(scope: CoroutineScope) {
        val flow = activity.adapter?.flow
        // Throws NullPointerException when the activity has no adapter yet, because the flow is
        // force-unwrapped.
        V_2.i(flow!!, ResultMapper(14))
            .collect(ActivityEventHandler(0, activity))
    }
}
