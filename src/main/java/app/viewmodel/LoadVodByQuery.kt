/*
 * Searches movies for a query on the IO dispatcher and returns the list, which may be null.
 * LoadVodByQuery wraps the call as an argument-free loader for launchLoad.
 */
package app.viewmodel

import kotlin.coroutines.Continuation

import com.lanmelia.iptv.player.data.Movie

import app.database.tasks.SearchMoviesTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.loadVodByQuery(query: String): List<Movie>? {
    return withContext(Dispatchers.IO) {
        SearchMoviesTask(repository, query).execute()
    }
}

/** Loader body of loadVodByQuery, for AppViewModel.launchLoad. */
class LoadVodByQuery(
    private val viewModel: AppViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    /**
     * The result is widened to Any?, so the consumer must cast it back to List<Movie>.
     */
    override suspend fun invoke(): Any? = viewModel.loadVodByQuery(query)
}
