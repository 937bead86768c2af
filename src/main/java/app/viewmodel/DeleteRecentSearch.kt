package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import com.lanmelia.iptv.player.database.entities.RecentSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the repository write (removing a recent search, the entry's icon) on the IO dispatcher so
 * callers on the main thread don't block.
 */
suspend fun deleteRecentSearch(viewModel: AppViewModel, search: RecentSearch) {
    withContext(Dispatchers.IO) { viewModel.repository.database.recentSearchDao().delete(search) }
}

/** Coroutine body of deleteRecentSearch(viewModel, search), for launch. */
class DeleteRecentSearch(
    private val viewModel: AppViewModel,
    private val search: RecentSearch,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteRecentSearch(viewModel, search)
}
