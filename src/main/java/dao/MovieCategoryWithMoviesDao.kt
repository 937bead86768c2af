package dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import app.db.queries.CategoryWithItemsInsertAdapter
import app.db.queries.CategoryWithItemsUpdateAdapter
import app.db.queries.MovieCategoryQuery
import app.db.queries.QueryCallable
import app.dispatch.PrefsHelper
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies

/**
 * DAO of `movie_category_with_movies` (a category with its items as JSON columns). converters is the type-converter
 * instance the generated adapters and queries read; CategoryWithItemsInsertAdapter(1, this) and
 * CategoryWithItemsUpdateAdapter(1, this) write rows, MovieCategoryQuery lists unlocked categories by sort mode
 * and QueryCallable(12) clears the table.
 */
class MovieCategoryWithMoviesDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val converters = PrefsHelper()

    @JvmField
    val insertAdapter = CategoryWithItemsInsertAdapter(1, this)

    @JvmField
    val updateAdapter = CategoryWithItemsUpdateAdapter(1, this)

    suspend fun insert(item: MovieCategoryWithMovies) {
        db.writeQuery { insertAdapter.insert(it, item) }
    }

    suspend fun insertAll(items: List<MovieCategoryWithMovies>) {
        db.writeQuery { insertAdapter.insert(it, items) }
    }

    suspend fun update(item: MovieCategoryWithMovies): Int = db.writeQuery { updateAdapter.handle(it, item) }

    /**
     * Unlocked categories with their items; sortMode is the mode of MovieCategoryQuery (0 rowid order, 1 and 2
     * by category name).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSorted(sortMode: Int): List<MovieCategoryWithMovies> =
        db.readQuery { MovieCategoryQuery(this, sortMode).invoke(it) as List<MovieCategoryWithMovies> }

    /**
     * One row by category_id, or null.
     */
    suspend fun getById(categoryId: String?): MovieCategoryWithMovies? = db.readQuery { readById(it, categoryId) }

    suspend fun deleteAll() {
        db.writeQuery { QueryCallable(12).invoke(it) }
    }

    companion object {
        /**
         * Reads one row by category_id on the given connection, or null.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun readById(connection: androidx.sqlite.SQLiteConnection, categoryId: String?): MovieCategoryWithMovies? {
            val statement = connection.prepare("SELECT * FROM movie_category_with_movies WHERE category_id = ? LIMIT 1")
            try {
                if (categoryId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, categoryId)
                }
                val idIndex = getColumnIndexOrThrow(statement, "category_id")
                val categoryIndex = getColumnIndexOrThrow(statement, "category")
                val itemsIndex = getColumnIndexOrThrow(statement, "movies")
                return if (statement.step()) {
                    MovieCategoryWithMovies(
                        statement.getText(idIndex),
                        PrefsHelper.parseMovieCategory(statement.getText(categoryIndex)),
                        PrefsHelper.parseMovieList(if (statement.isNull(itemsIndex)) null else statement.getText(itemsIndex)) as List<com.lanmelia.iptv.player.data.Movie>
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
