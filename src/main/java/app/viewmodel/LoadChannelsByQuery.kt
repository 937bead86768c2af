/*
 * Searches live channels for a query on the IO dispatcher and returns the list, which may be null.
 * LoadChannelsByQuery exposes the same call as an argument-free loader for launchLoad.
 */
package app.viewmodel

import kotlin.coroutines.Continuation

import com.lanmelia.iptv.player.data.LiveTv

import app.database.tasks.SearchLiveTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppViewModel.loadChannelsByQuery(query: String): List<LiveTv>? {
    return withContext(Dispatchers.IO) {
        SearchLiveTask(repository, query).execute()
    }
}

/** Loader body of loadChannelsByQuery, for AppViewModel.launchLoad. */
class LoadChannelsByQuery(
    private val viewModel: AppViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    /**
     * The result is widened to Any?, so the consumer must cast it back to List<LiveTv>.
     */
    override suspend fun invoke(): Any? = viewModel.loadChannelsByQuery(query)
}
