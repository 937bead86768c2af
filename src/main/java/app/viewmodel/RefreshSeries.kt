package app.viewmodel

import app.database.tasks.InsertEpisodesBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshSeries(
    repo: MovieViewModel,
    series: ArrayList<ElementEntity>
) {
    val db = repo.repository
    // There is no catch here, so batch failures reach the caller.
    withContext(Dispatchers.Default) { InsertEpisodesBatch(db, series) }
}
