/*
 * Passes the channel categories to an InsertSeriesBatch on the view model's repository and invokes
 * it on the Default dispatcher, suspending until it returns.
 */
package app.viewmodel

import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs

import app.database.tasks.InsertSeriesBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshChannels(
    repo: AppViewModel,
    channels: ArrayList<LiveTvCategoryWithLiveTvs>
) {
    val db = repo.repository
    withContext(Dispatchers.Default) { InsertSeriesBatch(db, channels)() }
}
