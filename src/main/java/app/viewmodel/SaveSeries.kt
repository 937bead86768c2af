/*
 * Invokes a ReplaceChannelsTransaction over the given LiveTv list against the view model's
 * repository, on the Default dispatcher.
 */
package app.viewmodel

import com.lanmelia.iptv.player.data.LiveTv

import app.database.tasks.ReplaceChannelsTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveSeries(
    repo: AppViewModel,
    series: List<LiveTv>
) {
    val db = repo.repository
    withContext(Dispatchers.Default) { ReplaceChannelsTransaction(db, series)() }
}
