package app.database.tasks

class SeriesInsertTask(private val repository: CategoryRepository, private val seriesList: ArrayList<SeriesEntity>) {
    suspend fun execute() {
        repository.database.seriesDao().run {
            // Inserts go through TransactionRunner with block code 3; LiveInsertTask uses 1.
            TransactionRunner.perform(database, SeriesInsertBlock(this, 3, seriesList), false, true)
        }
    }
}
