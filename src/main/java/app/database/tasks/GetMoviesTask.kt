package app.database.tasks

class GetMoviesTask(private val repository: CategoryRepository, private val categoryId: Int, private val timestamp: Long) {
    suspend fun execute() = repository.database.liveTvCategoryWithTvsDao().run {
        // Same lambda as GetSeriesTask, with code 1 instead of 2.
        TransactionRunner.perform(database, MarkWatchedLambda(timestamp, categoryId, 1), false, true)
    }
}
