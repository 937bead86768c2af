/*
 * Stores series categories through numbered adapter and query objects, each write inside
 * db.writeQuery and each read inside db.readQuery. insert and insertAll share one adapter, and
 * update returns the Int that the update adapter reports.
 */
package dao

import androidx.room.RoomDatabase
import app.db.queries.EntityInsertAdapter
import app.db.queries.EntityUpdateAdapter
import app.db.queries.QueryCallable
import app.lookup.CategoryByNameQuery
import com.lanmelia.iptv.player.data.SeriesCategory

/**
 * DAO of `series_category`: EntityInsertAdapter(7) inserts, EntityUpdateAdapter(4) updates,
 * QueryCallable 24/23/25 list unlocked, list all and clear.
 */
class SeriesCategoryDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = EntityInsertAdapter(7)

    @JvmField
    val updateAdapter = EntityUpdateAdapter(4)

    suspend fun insert(category: SeriesCategory) {
        db.writeQuery { insertAdapter.insert(it, category) }
    }

    suspend fun insertAll(categories: List<SeriesCategory>) {
        db.writeQuery { insertAdapter.insert(it, categories) }
    }

    suspend fun update(category: SeriesCategory): Int = db.writeQuery { updateAdapter.handle(it, category) }

    /**
     * The lookup goes through CategoryByNameQuery with mode 5; the nullable cast lets a null
     * result pass through instead of throwing.
     */
    suspend fun getById(categoryId: String): SeriesCategory? =
        db.readQuery { CategoryByNameQuery(categoryId, 5).invoke(it) as SeriesCategory? }

    /**
     * The cast is unchecked, so element types are not verified until an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<SeriesCategory> = db.readQuery { QueryCallable(23).invoke(it) as List<SeriesCategory> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getUnlocked(): List<SeriesCategory> = db.readQuery { QueryCallable(24).invoke(it) as List<SeriesCategory> }

    suspend fun deleteAll() {
        db.writeQuery { QueryCallable(25).invoke(it) }
    }
}
