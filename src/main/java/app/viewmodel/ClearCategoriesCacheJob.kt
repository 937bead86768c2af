package app.viewmodel

import app.database.ContentRepository
import app.database.tasks.InsertFavoritesBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearCategoriesCacheJob(
    private val repository: ContentRepository,
    private val items: List<Any>
) {
    suspend operator fun invoke() {
        // The batch runs on Dispatchers.Default; the caller suspends until it finishes.
        withContext(Dispatchers.Default, InsertFavoritesBatch(repository.safeCategoryRepository, items))
    }
}
