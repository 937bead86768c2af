package app.ui.callbacks

import app.dispatch.ResultMapper
import app.flow.FlowUtils
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity

suspend fun liveTvFlowCoroutine(activity: SelectLiveTvActivity) {
    // A null adapter or flow throws; otherwise collection runs until the flow ends.
    FlowUtils.mapFlow(activity.liveTvAdapter?.flow!!, ResultMapper(18))
        .collect(ActivityEventHandler(2, activity))
}
