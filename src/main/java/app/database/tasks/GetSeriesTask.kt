package app.database.tasks

class GetSeriesTask(private val repository: CategoryRepository, private val categoryId: Int, private val timestamp: Long) {
    suspend fun execute() = repository.database.liveTvDao().run {
        // Same lambda as GetMoviesTask, with code 2 instead of 1.
        TransactionRunner.perform(database, MarkWatchedLambda(timestamp, categoryId, 2), false, true)
    }
}
