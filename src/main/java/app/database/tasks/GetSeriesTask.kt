/*
 * Runs MarkWatchedLambda with timestamp, categoryId and 2 on the series DAO's database, via
 * TransactionRunner.perform with false and true.
 */
package app.database.tasks

import app.db.queries.MarkWatchedLambda

class GetSeriesTask(private val repository: CategoryRepository, private val categoryId: Int, private val timestamp: Long) {
    suspend fun execute() = repository.database.seriesDao().run {
        TransactionRunner.perform(db, MarkWatchedLambda(timestamp, categoryId, 2), false, true)
    }
}
