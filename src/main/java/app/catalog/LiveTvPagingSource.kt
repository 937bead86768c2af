/*
 * Serves pages of live_tv rows to the Paging library. Each load builds one raw SQL query from the
 * category, the optional name search and the sort order, then runs it through the DAO on the IO
 * dispatcher. Pages are keyed by row offset and only go forward, and a refresh always restarts at
 * offset 0.
 */
package app.catalog

import dao.LiveTvDao
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.sorting.SortOrder
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveTvPagingSource(
    private val dao: LiveTvDao,
    private val categoryId: String,
    private val sortOrder: SortOrder,
    private val searchQuery: String?
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Backward loading is disabled, so a refresh starts from the first row to keep every row reachable.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key marks the first load or a refresh, and both start at row 0.
        val offset = params.key ?: 0

        // The sort is spliced into the SQL text instead of bound, because a bound value in ORDER
        // BY would sort by a constant. Any other SortOrder value falls back to num ascending.
        val orderByClause = when (sortOrder) {
            SortOrder.ASCENDING -> "name ASC"
            SortOrder.DESCENDING -> "name DESC"
            SortOrder.RECENT_FIRST -> "num DESC"
            else -> "num ASC"
        }

        return try {
            val liveChannels = withContext(Dispatchers.IO) {
                // A null or empty search adds no name filter.
                val query = if (!searchQuery.isNullOrEmpty()) {
                    // "all" and "recent_watched" are reserved ids checked before the category_id
                    // match, and recent_watched keeps only rows with isWatched = 1.
                    if (categoryId == "all") {
                        // The search text is bound and wrapped in % so it can match anywhere in
                        // the name. A % or _ typed by the user still acts as a LIKE wildcard.
                        SimpleSQLiteQuery("""
                SELECT * FROM live_tv 
                WHERE name LIKE '%' || ? || '%'
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(searchQuery, params.loadSize, offset))
                    } else if (categoryId == "recent_watched") {
                        SimpleSQLiteQuery("""
                SELECT * FROM live_tv 
                WHERE isWatched = 1 AND name LIKE '%' || ? || '%'
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(searchQuery, params.loadSize, offset))
                    } else {
                        SimpleSQLiteQuery("""
                SELECT * FROM live_tv 
                WHERE category_id = ? AND name LIKE '%' || ? || '%'
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(categoryId, searchQuery, params.loadSize, offset))
                    }
                } else {
                    when (categoryId) {
                        "all" -> SimpleSQLiteQuery("""
                SELECT * FROM live_tv 
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(params.loadSize, offset))
                        "recent_watched" -> SimpleSQLiteQuery("""
                SELECT * FROM live_tv 
                WHERE isWatched = 1
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(params.loadSize, offset))
                        else -> SimpleSQLiteQuery("""
                SELECT * FROM live_tv 
                WHERE category_id = ? 
                ORDER BY $orderByClause 
                LIMIT ? OFFSET ?
            """.trimIndent(), arrayOf(categoryId, params.loadSize, offset))
                    }
                }
                dao.search(query)
            }

            // With loadSize 20 at offset 40, the next key is 60. A larger first loadSize is
            // honoured by the same sum. Only an empty page ends paging.
            LoadResult.Page(
                data = liveChannels,
                prevKey = null,  // Disable backward scrolling
                nextKey = if (liveChannels.isEmpty()) null else offset + params.loadSize
            )
        } catch (e: Exception) {
            // Any failure, including one from the DAO, becomes an error result instead of a thrown
            // exception.
            LoadResult.Error(e)
        }
    }
}
