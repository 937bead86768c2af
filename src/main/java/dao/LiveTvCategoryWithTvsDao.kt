package dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import app.db.queries.CategoryWithItemsInsertAdapter
import app.db.queries.CategoryWithItemsUpdateAdapter
import app.db.queries.LiveTvCategoryLoader
import app.db.queries.QueryCallable
import app.dispatch.PrefsHelper
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs

/**
 * DAO of `live_tv_category_with_tvs` (a category with its items as JSON columns). converters is the type-converter
 * instance the generated adapters and queries read; CategoryWithItemsInsertAdapter(0, this) and
 * CategoryWithItemsUpdateAdapter(0, this) write rows, LiveTvCategoryLoader lists unlocked categories by sort mode
 * and QueryCallable(3) clears the table.
 */
class LiveTvCategoryWithTvsDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val converters = PrefsHelper()

    @JvmField
    val insertAdapter = CategoryWithItemsInsertAdapter(0, this)

    @JvmField
    val updateAdapter = CategoryWithItemsUpdateAdapter(0, this)

    suspend fun insert(item: LiveTvCategoryWithLiveTvs) {
        db.writeQuery { insertAdapter.insert(it, item) }
    }

    suspend fun insertAll(items: List<LiveTvCategoryWithLiveTvs>) {
        db.writeQuery { insertAdapter.insert(it, items) }
    }

    suspend fun update(item: LiveTvCategoryWithLiveTvs): Int = db.writeQuery { updateAdapter.handle(it, item) }

    /**
     * Unlocked categories with their items; sortMode is the mode of LiveTvCategoryLoader (0 rowid order, 1 and 2
     * by category name).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSorted(sortMode: Int): List<LiveTvCategoryWithLiveTvs> =
        db.readQuery { LiveTvCategoryLoader(this, sortMode).invoke(it) as List<LiveTvCategoryWithLiveTvs> }

    /**
     * One row by category_id, or null.
     */
    suspend fun getById(categoryId: String?): LiveTvCategoryWithLiveTvs? = db.readQuery { readById(it, categoryId) }

    suspend fun deleteAll() {
        db.writeQuery { QueryCallable(3).invoke(it) }
    }

    companion object {
        /**
         * Reads one row by category_id on the given connection, or null.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun readById(connection: androidx.sqlite.SQLiteConnection, categoryId: String?): LiveTvCategoryWithLiveTvs? {
            val statement = connection.prepare("SELECT * FROM live_tv_category_with_tvs WHERE category_id = ? LIMIT 1")
            try {
                if (categoryId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, categoryId)
                }
                val idIndex = getColumnIndexOrThrow(statement, "category_id")
                val categoryIndex = getColumnIndexOrThrow(statement, "category")
                val itemsIndex = getColumnIndexOrThrow(statement, "liveTv")
                return if (statement.step()) {
                    LiveTvCategoryWithLiveTvs(
                        statement.getText(idIndex),
                        PrefsHelper.parseLiveTvCategory(statement.getText(categoryIndex)),
                        PrefsHelper.parseLiveTvList(if (statement.isNull(itemsIndex)) null else statement.getText(itemsIndex)) as List<com.lanmelia.iptv.player.data.LiveTv>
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
