package app.viewmodel

import app.database.tasks.ReplaceChannelsTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveSeries(
    repo: MovieViewModel,
    series: List<ElementEntity>
) {
    val db = repo.repository
    // Runs off the caller's thread. Exceptions reach the caller uncaught.
    withContext(Dispatchers.Default) { ReplaceChannelsTransaction(db, series) }
}
