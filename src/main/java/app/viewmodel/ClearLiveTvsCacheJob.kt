/*
 * Inserts the given series list through SeriesInsertTask on the view model's inner repository.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.lanmelia.iptv.player.data.Series

import app.database.tasks.SeriesInsertTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearLiveTvsCacheJob(
    private val repository: AppViewModel,
    private val items: ArrayList<Series>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // execute runs inside withContext on Dispatchers.Default, so invoke returns only after the
        // task completes, and the work stays off the caller's thread.
        withContext(Dispatchers.Default) { SeriesInsertTask(repository.repository, items).execute() }
    }
}
