/*
 * Inserts a recent search on the IO dispatcher by running an InsertRecentSearch task, logging any
 * exception instead of propagating it. SaveRecentSearch lets launch run this extension for a given
 * view model.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import app.database.tasks.InsertRecentSearch
import android.util.Log
import com.lanmelia.iptv.player.database.entities.RecentSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.saveRecentSearch(recentSearch: RecentSearch) {
    try {
        withContext(Dispatchers.IO) {
            // The task is built with the repository and invoked at once, so the insert itself
            // happens inside the IO context.
            InsertRecentSearch(repository, recentSearch)()
        }
    } catch (e: Exception) {
        // Only the message is logged and the exception is swallowed, so a launching coroutine
        // never sees the failure.
        Log.e("AppViewModel", "Error saving recent search: ${e.message}")
    }
}

/** Coroutine body of AppViewModel.saveRecentSearch, for launch. */
class SaveRecentSearch(
    private val viewModel: AppViewModel,
    private val recentSearch: RecentSearch,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveRecentSearch(recentSearch)
}
