package app.ui.callbacks

import app.dispatch.ResultMapper
import kotlinx.coroutines.flow.distinctUntilChangedBy
import com.lanmelia.iptv.player.views.activities.SeriesActivity

suspend fun loadSeries(activity: SeriesActivity) {
    // Throws NullPointerException if seriesAdapter or its deferred is null.
    activity.seriesAdapter?.loadStateFlow!!.distinctUntilChangedBy(ResultMapper(19)).collect(ActivityEventHandler(3, activity))
}
