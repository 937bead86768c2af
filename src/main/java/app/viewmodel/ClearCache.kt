package app.viewmodel

import app.database.tasks.LiveInsertTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearCache(
    repo: MovieViewModel,
    episodes: List<EpisodeEntity>
) {
    val db = repo.repository
    // Runs off the caller's thread. Exceptions reach the caller uncaught.
    withContext(Dispatchers.Default) { LiveInsertTask(db, episodes) }
}
