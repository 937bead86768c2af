/*
 * Reads one category row by category_id from a table chosen by kind and maps it to the matching
 * category class. The same kind picks both the table and the result type, so the two when blocks
 * must stay in step.
 */
package app.lookup

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.MovieCategory
import com.lanmelia.iptv.player.data.SeriesCategory

/**
 * Reads one plain category by its category_id (LIMIT 1), or null when none matches. kind picks
 * the table: 1 live_tv_category, 3 movie_category, 5 (or any other) series_category.
 */
class CategoryByNameQuery(private val categoryId: String?, private val kind: Int) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        // Kinds 0 and 2 map the same as 1 and 3, so kind 2 reads movie_category.
        val table = when (kind) {
            0, 1 -> "live_tv_category"
            2, 3 -> "movie_category"
            else -> "series_category"
        }
        val statement = connection.prepare("SELECT * FROM $table WHERE category_id = ? LIMIT 1")
        try {
            // A null categoryId binds SQL NULL, and "= NULL" never matches, so the method then
            // returns null.
            if (categoryId == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, categoryId)
            }
            // Indexes are resolved before step, so a missing column throws even when no row
            // matches.
            val idIndex = getColumnIndexOrThrow(statement, "category_id")
            val nameIndex = getColumnIndexOrThrow(statement, "category_name")
            val parentIndex = getColumnIndexOrThrow(statement, "parent_id")
            val lockedIndex = getColumnIndexOrThrow(statement, "isLocked")
            if (!statement.step()) {
                return null
            }
            val id = statement.getText(idIndex)
            val name = statement.getText(nameIndex)
            val parentId = statement.getLong(parentIndex).toInt()
            // Any nonzero isLocked counts as locked; for example, 2 gives true.
            val locked = statement.getLong(lockedIndex).toInt() != 0
            return when (kind) {
                0, 1 -> LiveTvCategory(id, name, parentId, locked)
                2, 3 -> MovieCategory(id, name, parentId, locked)
                else -> SeriesCategory(id, name, parentId, locked)
            }
        } finally {
            // Runs on the null return, the normal return and any exception.
            statement.close()
        }
    }
}
