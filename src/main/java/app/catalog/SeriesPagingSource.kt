/*
 * Loads pages of Series rows for Paging, using the page key as a row offset and moving forward
 * only. One of two public constructors fixes whether a MovieDao or a SeriesDao backs the source.
 * load runs the matching query on the IO dispatcher; for the series case it builds the SQL from
 * sortOrder and categoryId. It wraps the rows in a page whose next key is the offset just past
 * them.
 */
package app.catalog

import androidx.paging.PagingSource
import androidx.paging.PagingState
import dao.MovieDao
import dao.SeriesDao
import app.sorting.SortOrder
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lanmelia.iptv.player.data.Series
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * dao is typed Any and cast back in load, which works only because each public constructor pairs
 * sourceKind with the matching DAO type.
 */
class SeriesPagingSource private constructor(
    private val sourceKind: Int, // 0: MovieDao, 1: SeriesDao
    internal val dao: Any,
    internal val categoryId: String,
    internal val sortOrder: SortOrder,
) : PagingSource<Int, Series>() {
    
    constructor(dao: SeriesDao, categoryId: String, sortOrder: SortOrder) : this(1, dao, categoryId, sortOrder)
    constructor(dao: MovieDao, categoryId: String, sortOrder: SortOrder) : this(0, dao, categoryId, sortOrder)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Series> {
        // The first load has no key, so it starts at row 0.
        val offset = params.key ?: 0
        
        return try {
            val series = if (sourceKind == 0) {
                withContext(Dispatchers.IO) {
                    queryMovies(params, offset)
                }
            } else {
                withContext(
                    Dispatchers.IO,
                    block = {
                        val orderBy = when (sortOrder) {
                            // DEFAULT and RECENT_LAST both sort by num ascending, and RECENT_FIRST
                            // sorts the same column descending.
                            SortOrder.DEFAULT, SortOrder.RECENT_LAST -> "num ASC"
                            SortOrder.ASCENDING -> "name ASC"
                            SortOrder.DESCENDING -> "name DESC"
                            SortOrder.RECENT_FIRST -> "num DESC"
                        }
                        val dao = dao as SeriesDao
                        if (categoryId == "all") {
                            dao.query(SimpleSQLiteQuery(
                                """
                                SELECT * FROM series 
                                ORDER BY $orderBy 
                                LIMIT ? OFFSET ?
                            """.trimIndent(),
                                arrayOf(params.loadSize, offset)
                            ))
                        } else if (categoryId == "recent_watched") {
                            dao.query(SimpleSQLiteQuery(
                                """
        SELECT * FROM series 
        WHERE isWatched = 1
        ORDER BY $orderBy 
        LIMIT ? OFFSET ?
    """.trimIndent(),
                                arrayOf(params.loadSize, offset)
                            ))
                        } else {
                            // Only ORDER BY is spliced into the text. The ? arguments bind in SQL
                            // order, so categoryId must come before loadSize and offset.
                            dao.query(SimpleSQLiteQuery(
                                """
                                SELECT * FROM series 
                                WHERE category_id = ? 
                                ORDER BY $orderBy 
                                LIMIT ? OFFSET ?
                            """.trimIndent(),
                                arrayOf<Any>(categoryId, params.loadSize, offset)
                            ))
                        }
                    }
                )
            }
            // With loadSize 20 and offset 40 the next key is 60, and an empty page ends paging.
            LoadResult.Page(
                data = series as List<Series>,
                prevKey = null,
                nextKey = if (series.isEmpty()) null else offset + params.loadSize
            )
        } catch (e: Exception) {
            // Query failures and failed casts become an error page rather than a thrown exception.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Series>): Int? {
        // Paging runs forward only (prevKey is null), so a refresh starts from the first row to
        // keep every row reachable.
        return null
    }
}
