package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import app.db.queries.EntityInsertAdapter
import app.db.queries.EntityUpdateAdapter
import app.db.queries.QueryCallable
import com.lanmelia.iptv.player.database.entities.RecentSearch
import kotlinx.coroutines.flow.Flow

/**
 * DAO of `recent_search`: EntityInsertAdapter(6) inserts, EntityUpdateAdapter(3) deletes by id,
 * QueryCallable(21) lists newest first and QueryCallable(22) clears the table.
 */
class RecentSearchDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = EntityInsertAdapter(6)

    @JvmField
    val deleteAdapter = EntityUpdateAdapter(3)

    suspend fun insert(search: RecentSearch): Long = db.writeQuery { insertAdapter.insertAndReturnId(it, search) }

    suspend fun delete(search: RecentSearch): Int = db.writeQuery { deleteAdapter.handle(it, search) }

    suspend fun deleteAll() {
        db.writeQuery { QueryCallable(22).invoke(it) }
    }

    /**
     * Recent searches, newest first, emitted again on every change of the table.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): Flow<List<RecentSearch>> =
        createFlow(db, false, arrayOf("recent_search")) { connection ->
            QueryCallable(21).invoke(connection) as List<RecentSearch>
        }
}
