package app.database.tasks

class LiveInsertTask(private val repository: CategoryRepository, private val liveList: List<LiveTvEntity>) {
    suspend fun execute() {
        repository.database.movieDao().run {
            // Same insert block as series, with code 1 instead of 3.
            TransactionRunner.perform(database, SeriesInsertBlock(this, 1, liveList), false, true)
        }
    }
}
