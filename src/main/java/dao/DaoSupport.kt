package dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Shared plumbing of the hand-joined DAO classes: reads run on a read-only connection, writes in
 * a transaction, as Room's generated code does.
 */
internal suspend fun <R> RoomDatabase.readQuery(block: (SQLiteConnection) -> R): R =
    performSuspending(this, true, false, block)

internal suspend fun <R> RoomDatabase.writeQuery(block: (SQLiteConnection) -> R): R =
    performSuspending(this, false, true, block)

/**
 * Runs a raw query (for example a SimpleSQLiteQuery built with arguments) and maps every row.
 */
internal suspend fun <T> RoomDatabase.rawList(
    query: SupportSQLiteQuery,
    mapper: (androidx.sqlite.SQLiteStatement) -> T
): List<T> {
    val raw = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return readQuery { connection ->
        val statement = connection.prepare(raw.sql)
        try {
            raw.getBindingFunction().invoke(statement)
            val result = ArrayList<T>()
            while (statement.step()) {
                result.add(mapper(statement))
            }
            result
        } finally {
            statement.close()
        }
    }
}
