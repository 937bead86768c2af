/*
 * Inserts the given movie categories with InsertFavoritesBatch, which is called as a function on
 * the view model's inner repository.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.lanmelia.iptv.player.data.MovieCategory

import app.database.tasks.InsertFavoritesBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCategoriesCacheJob(
    private val repository: AppViewModel,
    private val items: ArrayList<MovieCategory>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Dispatchers.Default moves the batch off the caller's thread, and invoke suspends until
        // it finishes.
        withContext(Dispatchers.Default) { InsertFavoritesBatch(repository.repository, items)() }
    }
}
