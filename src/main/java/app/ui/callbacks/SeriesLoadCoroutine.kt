package app.ui.callbacks

import app.dispatch.ResultMapper
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.lanmelia.iptv.player.views.activities.SeriesActivity

suspend fun loadSeries(activity: SeriesActivity) {
    // Throws NullPointerException if seriesAdapter is null.
    activity.seriesAdapter?.loadStateFlow!!.distinctUntilChangedBy(ResultMapper(19)).collect(ActivityEventHandler(3, activity))
}

/** The block SeriesActivity launches in its lifecycle scope: runs loadSeries (continuation unused). */
class SeriesLoadCoroutine(
    private val activity: SeriesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSeries(activity)
}
