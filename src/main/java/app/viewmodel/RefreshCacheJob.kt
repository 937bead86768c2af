package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Toggles the lock of a series category; the callback gets the result on Main. */
suspend fun AppViewModel.refreshCache(categoryId: String, callback: (Boolean) -> Unit) {
    val result = repository.setSeriesCategoryLocked(categoryId)
    withContext(Dispatchers.Main) { callback(result) }
}

/** Coroutine body of refreshCache, for launch. */
class RefreshCacheJob(
    private val viewModel: AppViewModel,
    private val categoryId: String,
    private val callback: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshCache(categoryId, callback)
}
