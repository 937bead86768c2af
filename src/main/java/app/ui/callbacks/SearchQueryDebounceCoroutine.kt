package app.ui.callbacks

import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun searchQueryDebounceCoroutine(query: CharSequence?, activity: SelectLiveTvActivity) {
    // Waits 300 ms before publishing the trimmed query to the view model (its live-list search
    // text, liveTvSearchQuery).
    delay(300)
    val trimmed = query.toString().trim()
    activity.getViewModel().liveTvSearchQuery.setValue(trimmed)
}

/**
 * The block MediaTextWatcher launches on every text change of the channel search (the previous
 * one is cancelled first): runs searchQueryDebounceCoroutine. The continuation argument is the
 * one the caller passes as null.
 */
class LiveTvSearchTask(
    private val query: CharSequence?,
    private val activity: SelectLiveTvActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = searchQueryDebounceCoroutine(query, activity)
}
