package app.database.tasks

import app.db.queries.TimedTransactionLambda
import com.lanmelia.iptv.player.database.AppDatabase

class GetByIdTask(private val repository: CategoryRepository, private val categoryId: Int, private val timestamp: Long, private val limit: Int) {
    suspend fun execute() = repository.database.liveTvDao().run {
        // db must be an AppDatabase, or this cast throws ClassCastException.
        TransactionRunner.performInTransaction(db as AppDatabase, TimedTransactionLambda(this, categoryId, timestamp, limit))
    }
}
