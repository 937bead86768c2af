/*
 * Invokes an InsertEpisodesBatch over the given LiveTvCategory list on the Default dispatcher,
 * using the view model's repository.
 */
package app.viewmodel

import com.lanmelia.iptv.player.data.LiveTvCategory

import app.database.tasks.InsertEpisodesBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshSeries(
    repo: AppViewModel,
    series: ArrayList<LiveTvCategory>
) {
    val db = repo.repository
    withContext(Dispatchers.Default) { InsertEpisodesBatch(db, series)() }
}
