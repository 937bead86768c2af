package dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import app.db.queries.CategoryWithItemsInsertAdapter
import app.db.queries.CategoryWithItemsUpdateAdapter
import app.db.queries.SeriesCategoryQuery
import app.db.queries.QueryCallable
import app.dispatch.PrefsHelper
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries

/**
 * DAO of `series_category_with_series` (a category with its items as JSON columns). converters is the type-converter
 * instance the generated adapters and queries read; CategoryWithItemsInsertAdapter(2, this) and
 * CategoryWithItemsUpdateAdapter(2, this) write rows, SeriesCategoryQuery lists unlocked categories by sort mode
 * and QueryCallable(26) clears the table.
 */
class SeriesCategoryWithSeriesDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val converters = PrefsHelper()

    @JvmField
    val insertAdapter = CategoryWithItemsInsertAdapter(2, this)

    @JvmField
    val updateAdapter = CategoryWithItemsUpdateAdapter(2, this)

    suspend fun insert(item: SeriesCategoryWithSeries) {
        db.writeQuery { insertAdapter.insert(it, item) }
    }

    suspend fun insertAll(items: List<SeriesCategoryWithSeries>) {
        db.writeQuery { insertAdapter.insert(it, items) }
    }

    suspend fun update(item: SeriesCategoryWithSeries): Int = db.writeQuery { updateAdapter.handle(it, item) }

    /**
     * Unlocked categories with their items; sortMode is the mode of SeriesCategoryQuery (0 rowid order, 1 and 2
     * by category name).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSorted(sortMode: Int): List<SeriesCategoryWithSeries> =
        db.readQuery { SeriesCategoryQuery(this, sortMode).invoke(it) as List<SeriesCategoryWithSeries> }

    /**
     * One row by category_id, or null.
     */
    suspend fun getById(categoryId: String?): SeriesCategoryWithSeries? = db.readQuery { readById(it, categoryId) }

    suspend fun deleteAll() {
        db.writeQuery { QueryCallable(26).invoke(it) }
    }

    companion object {
        /**
         * Reads one row by category_id on the given connection, or null.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun readById(connection: androidx.sqlite.SQLiteConnection, categoryId: String?): SeriesCategoryWithSeries? {
            val statement = connection.prepare("SELECT * FROM series_category_with_series WHERE category_id = ? LIMIT 1")
            try {
                if (categoryId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, categoryId)
                }
                val idIndex = getColumnIndexOrThrow(statement, "category_id")
                val categoryIndex = getColumnIndexOrThrow(statement, "category")
                val itemsIndex = getColumnIndexOrThrow(statement, "series")
                return if (statement.step()) {
                    SeriesCategoryWithSeries(
                        statement.getText(idIndex),
                        PrefsHelper.parseSeriesCategory(statement.getText(categoryIndex)),
                        PrefsHelper.parseSeriesList(if (statement.isNull(itemsIndex)) null else statement.getText(itemsIndex)) as List<com.lanmelia.iptv.player.data.Series>
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }
}
