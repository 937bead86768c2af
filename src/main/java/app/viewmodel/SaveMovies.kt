/*
 * Runs a ClearAllTransaction over the given LiveTv list on the Default dispatcher, against the
 * view model's repository.
 */
package app.viewmodel

import com.lanmelia.iptv.player.data.LiveTv

import app.database.tasks.ClearAllTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveMovies(
    repo: AppViewModel,
    elements: List<LiveTv>
) {
    val db = repo.repository
    withContext(Dispatchers.Default) { ClearAllTransaction(db, elements)() }
}
