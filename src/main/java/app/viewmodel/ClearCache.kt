/*
 * Hands the given movies to a LiveInsertTask on the view model's repository, run on the Default
 * dispatcher.
 */
package app.viewmodel

import com.lanmelia.iptv.player.data.Movie

import app.database.tasks.LiveInsertTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearCache(
    repo: AppViewModel,
    episodes: List<Movie>
) {
    val db = repo.repository
    withContext(Dispatchers.Default) { LiveInsertTask(db, episodes).execute() }
}
