/*
 * Wraps the `movie` table for coroutine callers. Every write goes through db.writeQuery and every
 * read through db.readQuery, and each runs one query object on the connection it is handed. Raw
 * queries built elsewhere are mapped row by row through RowReaders.readMovie, so the columns a
 * query selects decide which Movie fields get filled.
 */
package dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.db.queries.EntityInsertAdapter
import app.db.queries.MarkWatchedLambda
import app.db.queries.QueryCallable
import app.db.queries.StreamFlagQuery
import com.lanmelia.iptv.player.data.Movie

/**
 * DAO of `movie`: EntityInsertAdapter(3) inserts; QueryCallable 13 clears, 14 watched (newest
 * first), 15 favourites, 16 the 30 last added, 17 resets the flags; StreamFlagQuery 3/4/5 read
 * watched, toggle and read favourite; MarkWatchedLambda(.., 1) marks watched.
 */
class MovieDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = EntityInsertAdapter(3)

    /**
     * Both overloads hand the whole batch to the same adapter inside one writeQuery call; they
     * differ only in the container type.
     */
    suspend fun insertAll(movies: Array<Movie>) {
        db.writeQuery { insertAdapter.insert(it, movies) }
    }

    suspend fun insertAll(movies: List<Movie>) {
        db.writeQuery { insertAdapter.insert(it, movies) }
    }

    suspend fun deleteAll() {
        db.writeQuery { QueryCallable(13).invoke(it) }
    }

    /**
     * The cast is unchecked because of erasure, so a wrong element type fails only where an
     * element is later read as a Movie.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getWatched(): List<Movie> = db.readQuery { QueryCallable(14).invoke(it) as List<Movie> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getFavorites(): List<Movie> = db.readQuery { QueryCallable(15).invoke(it) as List<Movie> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getRecent(): List<Movie> = db.readQuery { QueryCallable(16).invoke(it) as List<Movie> }

    suspend fun resetFlags() {
        db.writeQuery { QueryCallable(17).invoke(it) }
    }

    suspend fun toggleFavorite(streamId: Int) {
        db.writeQuery { StreamFlagQuery(streamId, 4).invoke(it) }
    }

    suspend fun isFavorite(streamId: Int): Boolean = db.readQuery { StreamFlagQuery(streamId, 5).invoke(it) as Boolean }

    suspend fun isWatched(streamId: Int): Boolean = db.readQuery { StreamFlagQuery(streamId, 3).invoke(it) as Boolean }

    /**
     * Returns the Int that MarkWatchedLambda produces. The last argument 1 is the one this DAO
     * passes; LiveTvDao passes 0 and SeriesDao passes 2.
     */
    suspend fun markWatched(streamId: Int, watchedAt: Long): Int =
        db.writeQuery { MarkWatchedLambda(watchedAt, streamId, 1).invoke(it) as Int }

    /**
     * Raw query over `movie` (paging pages: LIMIT ? OFFSET ?).
     */
    suspend fun fetchMovies(query: SupportSQLiteQuery): List<Movie> = db.rawList(query, RowReaders::readMovie)

    /**
     * Raw search query over `movie`.
     */
    suspend fun search(query: SupportSQLiteQuery): List<Movie> = db.rawList(query, RowReaders::readMovie)
}
