package app.ui.callbacks

import app.dispatch.ResultMapper
import com.lanmelia.iptv.player.views.activities.SeriesActivity

suspend fun loadSeries(activity: SeriesActivity) {
    // Throws NullPointerException if seriesAdapter or its deferred is null.
    app.flow.V_2.i(activity.seriesAdapter?.deferred!!, ResultMapper(19)).collect(ActivityEventHandler(3, activity))
}
