package app.viewmodel

import app.database.ContentRepository
import app.database.tasks.SeriesInsertTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearLiveTvsCacheJob(
    private val repository: ContentRepository,
    private val items: List<Any>
) {
    suspend operator fun invoke() {
        // The insert runs on Dispatchers.Default; the caller suspends until it finishes.
        withContext(Dispatchers.Default, SeriesInsertTask(repository.safeCategoryRepository, items))
    }
}
