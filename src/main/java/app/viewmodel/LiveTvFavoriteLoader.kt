/*
 * Asks the repository to lock a live-TV category and passes the Boolean outcome to a callback on
 * the main thread. LiveTvFavoriteLoader wraps the call as a launch body.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.liveTvFavoriteLoader(categoryUid: String, callback: (Boolean) -> Unit) {
    val result = repository.setLiveTvCategoryLocked(categoryUid)
    // Deliver the result on the main thread
    withContext(Dispatchers.Main) {
        callback(result)
    }
}

/** Coroutine body of liveTvFavoriteLoader, for launch. */
class LiveTvFavoriteLoader(
    private val viewModel: AppViewModel,
    private val categoryUid: String,
    private val callback: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whatever scope launch supplies.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.liveTvFavoriteLoader(categoryUid, callback)
}
