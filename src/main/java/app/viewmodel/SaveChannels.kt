package app.viewmodel

import app.database.tasks.ReplaceCategoriesTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveChannels(
    repo: MovieViewModel,
    categories: List<CategoryEntity>
) {
    val db = repo.repository
    // Runs off the caller's thread. Exceptions reach the caller uncaught.
    withContext(Dispatchers.Default) { ReplaceCategoriesTransaction(db, categories) }
}
