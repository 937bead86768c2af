package app.viewmodel

import app.database.tasks.InsertSeriesBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshChannels(
    repo: MovieViewModel,
    channels: ArrayList<ElementEntity>
) {
    val db = repo.repository
    // There is no catch here, so batch failures reach the caller.
    withContext(Dispatchers.Default) { InsertSeriesBatch(db, channels) }
}
