/*
 * Runs a series search on the IO dispatcher and returns the list, which may be null.
 * LoadSeriesByQuery wraps the call as an argument-free loader for launchLoad.
 */
package app.viewmodel

import kotlin.coroutines.Continuation

import com.lanmelia.iptv.player.data.Series

import app.database.tasks.SearchSeriesTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.loadSeriesByQuery(query: String): List<Series>? {
    return withContext(Dispatchers.IO) {
        SearchSeriesTask(repository, query).execute()
    }
}

/** Loader body of loadSeriesByQuery, for AppViewModel.launchLoad. */
class LoadSeriesByQuery(
    private val viewModel: AppViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    /**
     * The result is widened to Any?, so the consumer must cast it back to List<Series>.
     */
    override suspend fun invoke(): Any? = viewModel.loadSeriesByQuery(query)
}
