package app.ui.callbacks

import app.dispatch.ResultMapper
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity
import kotlinx.coroutines.flow.distinctUntilChangedBy

suspend fun liveTvFlowCoroutine(activity: SelectLiveTvActivity) {
    // A null adapter or flow throws; otherwise collection runs until the flow ends.
    activity.liveTvAdapter?.loadStateFlow!!.distinctUntilChangedBy(ResultMapper(18))
        .collect(ActivityEventHandler(2, activity))
}
