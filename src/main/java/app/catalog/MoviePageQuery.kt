/*
 * Builds the offset-paged movie query for a SeriesPagingSource from its sortOrder, categoryId and
 * dao, using the same sort mapping and reserved category ids as the live TV source, and returns
 * what fetchMovies yields.
 */
package app.catalog

import dao.MovieDao
import androidx.paging.PagingSource.LoadParams
import app.sorting.SortOrder
import androidx.sqlite.db.SimpleSQLiteQuery

internal suspend fun SeriesPagingSource.queryMovies(loadParams: LoadParams<Int>, offset: Int): List<Any> {
    val orderByClause = when (sortOrder) {
        SortOrder.ASCENDING -> "name ASC"
        SortOrder.DESCENDING -> "name DESC"
        SortOrder.RECENT_FIRST -> "num DESC"
        else -> "num ASC"
    }

    // Throws ClassCastException when the source's dao is not a MovieDao.
    val movieDao = dao as MovieDao

    // There is no search filter here, only all rows, isWatched = 1 rows or an exact category_id
    // match.
    return when (categoryId) {
        "all" -> movieDao.fetchMovies(
            SimpleSQLiteQuery("""
                SELECT * FROM movie 
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(loadParams.loadSize, offset))
        )
        "recent_watched" -> movieDao.fetchMovies(
            SimpleSQLiteQuery("""
        SELECT * FROM movie 
        WHERE isWatched = 1
        ORDER BY $orderByClause 
        LIMIT ? OFFSET ?
    """.trimIndent(), arrayOf(loadParams.loadSize, offset))
        )
        else -> movieDao.fetchMovies(
            SimpleSQLiteQuery("""
                SELECT * FROM movie 
                WHERE category_id = ? 
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(categoryId, loadParams.loadSize, offset))
        )
    }
}
