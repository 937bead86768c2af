/*
 * Wraps the `series` table the way MovieDao wraps `movie`: writes go through db.writeQuery, reads
 * through db.readQuery, and raw queries are mapped by RowReaders.readSeries, whose defaults fill
 * any column the query leaves out. Recent items and the flag reset use SeriesQueries rather than
 * QueryCallable.
 */
package dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.db.queries.EntityInsertAdapter
import app.db.queries.MarkWatchedLambda
import app.db.queries.QueryCallable
import app.db.queries.SeriesQueries
import app.db.queries.StreamFlagQuery
import com.lanmelia.iptv.player.data.Series

/**
 * DAO of `series`: EntityInsertAdapter(8) inserts; QueryCallable 27 clears, 28 watched (newest
 * first), 29 favourites; SeriesQueries 0 the 30 last modified, 1 resets the flags; StreamFlagQuery
 * 6/7/8 read watched, toggle and read favourite; MarkWatchedLambda(.., 2) marks watched.
 */
class SeriesDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = EntityInsertAdapter(8)

    /**
     * The Array and List overloads differ only in container; both insert the batch in one
     * writeQuery call through the same adapter.
     */
    suspend fun insertAll(series: Array<Series>) {
        db.writeQuery { insertAdapter.insert(it, series) }
    }

    suspend fun insertAll(series: List<Series>) {
        db.writeQuery { insertAdapter.insert(it, series) }
    }

    suspend fun deleteAll() {
        db.writeQuery { QueryCallable(27).invoke(it) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getWatched(): List<Series> = db.readQuery { QueryCallable(28).invoke(it) as List<Series> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getFavorites(): List<Series> = db.readQuery { QueryCallable(29).invoke(it) as List<Series> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getRecent(): List<Series> = db.readQuery { SeriesQueries(0).invoke(it) as List<Series> }

    suspend fun resetFlags() {
        db.writeQuery { SeriesQueries(1).invoke(it) }
    }

    /**
     * The id goes to StreamFlagQuery just as stream ids do in MovieDao and LiveTvDao; only the
     * mode number differs from those calls.
     */
    suspend fun toggleFavorite(seriesId: Int) {
        db.writeQuery { StreamFlagQuery(seriesId, 7).invoke(it) }
    }

    suspend fun isFavorite(seriesId: Int): Boolean = db.readQuery { StreamFlagQuery(seriesId, 8).invoke(it) as Boolean }

    suspend fun isWatched(seriesId: Int): Boolean = db.readQuery { StreamFlagQuery(seriesId, 6).invoke(it) as Boolean }

    /**
     * Yields the Int the lambda returns. The last argument 2 is the one this DAO uses, against 1
     * in MovieDao and 0 in LiveTvDao.
     */
    suspend fun markWatched(seriesId: Int, watchedAt: Long): Int =
        db.writeQuery { MarkWatchedLambda(watchedAt, seriesId, 2).invoke(it) as Int }

    /**
     * Raw query over `series` (paging pages: LIMIT ? OFFSET ?).
     */
    suspend fun query(query: SupportSQLiteQuery): List<Series> = db.rawList(query, RowReaders::readSeries)

    /**
     * Raw search query over `series`.
     */
    suspend fun search(query: SupportSQLiteQuery): List<Series> = db.rawList(query, RowReaders::readSeries)
}
