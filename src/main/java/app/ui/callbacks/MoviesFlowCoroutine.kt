package app.ui.callbacks

import app.dispatch.ResultMapper
import kotlinx.coroutines.flow.distinctUntilChangedBy
import com.lanmelia.iptv.player.views.activities.MoviesActivity

suspend fun moviesFlowCoroutine(activity: MoviesActivity) {
    // A null adapter or flow throws; otherwise collection runs until the flow ends.
    val flowWrapper = activity.adapter?.loadStateFlow!!.distinctUntilChangedBy(ResultMapper(16))
    flowWrapper.collect(ActivityEventHandler(1, activity))
}
