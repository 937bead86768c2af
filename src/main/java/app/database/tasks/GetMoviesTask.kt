/*
 * Runs MarkWatchedLambda with timestamp, categoryId and 1 on the movie DAO's database, via
 * TransactionRunner.perform with false and true.
 */
package app.database.tasks

import app.db.queries.MarkWatchedLambda

class GetMoviesTask(private val repository: CategoryRepository, private val categoryId: Int, private val timestamp: Long) {
    suspend fun execute() = repository.database.movieDao().run {
        TransactionRunner.perform(db, MarkWatchedLambda(timestamp, categoryId, 1), false, true)
    }
}
