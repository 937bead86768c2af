package app.catalog

import app.db.queries.ContentBinding
import app.paging.flow.LoadParams
import app.sorting.SortOrder
import com.google.android.gms.internal.ads.Ej

internal suspend fun SeriesPagingSource.queryMovies(loadParams: LoadParams<Int>, offset: Int): List<Any> {
    // Any sort order not listed here falls back to num ascending.
    val orderByClause = when (sortOrder) {
        SortOrder.ASC -> "name ASC"
        SortOrder.DESC -> "name DESC"
        SortOrder.RATING_DESC -> "num DESC"
        else -> "num ASC"
    }

    // This cast throws if dao is not a ContentBinding.
    val movieDao = dao as ContentBinding

    // The array values bind to the ? placeholders in order, so the category id comes before limit
    // and offset.
    return when (categoryId) {
        "all" -> movieDao.fetchMovies(
            Ej("""
                SELECT * FROM movie 
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(loadParams.loadSize, offset))
        )
        "recent_watched" -> movieDao.fetchMovies(
            Ej("""
        SELECT * FROM movie 
        WHERE isWatched = 1
        ORDER BY $orderByClause 
        LIMIT ? OFFSET ?
    """.trimIndent(), arrayOf(loadParams.loadSize, offset))
        )
        else -> movieDao.fetchMovies(
            Ej("""
                SELECT * FROM movie 
                WHERE category_id = ? 
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(categoryId, loadParams.loadSize, offset))
        )
    }
}
