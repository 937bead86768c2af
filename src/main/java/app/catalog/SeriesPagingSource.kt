package app.catalog

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.db.queries.ContentBinding
import app.db.queries.RawQueryDao
import app.settings.SortOrder
import com.google.android.gms.internal.ads.Ej
import com.lanmelia.iptv.player.database.entities.Series
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keys are row offsets; sourceKind records which constructor ran and picks the query path in load.
 */
class SeriesPagingSource private constructor(
    private val sourceKind: Int, // 0: ContentBinding, 1: RawQueryDao
    private val dao: Any,
    private val categoryId: String,
    private val sortOrder: SortOrder,
) : PagingSource<Int, Series>() {
    
    constructor(dao: RawQueryDao, categoryId: String, sortOrder: SortOrder) : this(1, dao, categoryId, sortOrder)
    constructor(dao: ContentBinding, categoryId: String, sortOrder: SortOrder) : this(0, dao, categoryId, sortOrder)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Series> {
        // A null key is the first load, so it starts at row 0.
        val offset = params.key ?: 0
        
        return try {
            val series = if (sourceKind == 0) {
                withContext(
                    Dispatchers.IO,
                    MoviePageQuery(this, params, offset)
                )
            } else {
                // Sort columns come only from the fixed mapping below, so the interpolated ORDER
                // BY never carries outside text; categoryId stays a bound parameter.
                withContext(
                    Dispatchers.IO,
                    block = {
                        val orderBy = when (sortOrder) {
                            // This when covers every SortOrder, so a new value fails to compile
                            // until it is given a column here.
                            SortOrder.RECENT_ADDED -> "num ASC"
                            SortOrder.NAME_ASC -> "name ASC"
                            SortOrder.NAME_DESC -> "name DESC"
                            SortOrder.TITLE_DESC -> "num DESC"
                        }
                        val dao = dao as RawQueryDao
                        if (categoryId == "all") {
                            // "all" skips the category filter, and "recent_watched" filters on
                            // isWatched instead of category_id.
                            dao.query(Ej(
                                """
                                SELECT * FROM series 
                                ORDER BY $orderBy 
                                LIMIT ? OFFSET ?
                            """.trimIndent(),
                                arrayOf(params.loadSize, offset)
                            ))
                        } else if (categoryId == "recent_watched") {
                            dao.query(Ej(
                                """
        SELECT * FROM series 
        WHERE isWatched = 1
        ORDER BY $orderBy 
        LIMIT ? OFFSET ?
    """.trimIndent(),
                                arrayOf(params.loadSize, offset)
                            ))
                        } else {
                            dao.query(Ej(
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
            // Paging runs forward only. With loadSize 20 at offset 40, nextKey is 60; an empty
            // page ends loading.
            LoadResult.Page(
                data = series as List<Series>,
                prevKey = null,
                nextKey = if (series.isEmpty()) null else offset + params.loadSize
            )
        } catch (e: Exception) {
            // Query and cast failures surface as an error page instead of propagating.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Series>): Int? {
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey?.minus(1) }
    }
}
