package app.database.tasks

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs generated DAO bodies the way Room's generated code does: perform runs a connection block
 * (read-only or in a write transaction), performInTransaction runs a suspending block (given in
 * its compiled form, taking the Continuation) inside one transaction.
 */
object TransactionRunner {
    @JvmStatic
    suspend fun perform(
        db: RoomDatabase,
        block: (SQLiteConnection) -> Any?,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): Any? = performSuspending(db, isReadOnly, inTransaction, block)

    @JvmStatic
    suspend fun performInTransaction(db: RoomDatabase, block: (Continuation<Any?>) -> Any?): Any? =
        performInTransactionSuspending(db) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block(continuation) }
        }
}
