package app.viewmodel

import app.database.tasks.ClearAllTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveMovies(
    repo: MovieViewModel,
    elements: List<ElementEntity>
) {
    val db = repo.repository
    // Runs off the caller's thread. Exceptions reach the caller uncaught.
    withContext(Dispatchers.Default) { ClearAllTransaction(db, elements) }
}
