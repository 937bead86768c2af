package dao

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteQuery
import app.db.queries.EntityInsertAdapter
import app.db.queries.MarkWatchedLambda
import app.db.queries.QueryCallable
import app.db.queries.StreamFlagQuery
import com.lanmelia.iptv.player.data.LiveTv

/**
 * DAO of `live_tv`. AppDatabase_Impl builds it with the no-arg constructor and sets db and
 * insertAdapter (EntityInsertAdapter(1)). QueryCallable 8 clears, 4 resets the flags, 5 counts the
 * watched, 6 watched (newest first), 7 favourites; StreamFlagQuery 0/1/2 read favourite, toggle
 * favourite and read watched; MarkWatchedLambda(.., 0) marks watched.
 */
class LiveTvDao() {
    @JvmField
    var db: RoomDatabase? = null

    @JvmField
    var insertAdapter: EntityInsertAdapter = EntityInsertAdapter(1)

    constructor(db: RoomDatabase) : this() {
        this.db = db
    }

    private val database: RoomDatabase
        get() = db!!

    suspend fun insertAll(channels: Array<LiveTv>) {
        database.writeQuery { insertAdapter.insert(it, channels) }
    }

    suspend fun insertAll(channels: List<LiveTv>) {
        database.writeQuery { insertAdapter.insert(it, channels) }
    }

    /**
     * Replaces the channels (one no longer listed is dropped) while keeping each one's stored
     * favourite and watched flags.
     */
    suspend fun insertKeepingFlags(channels: List<LiveTv>) {
        for (tv in channels) {
            tv.isFavorite = isFavorite(tv.stream_id)
            tv.isWatched = isWatched(tv.stream_id)
        }
        database.withTransaction {
            deleteAll()
            insertAll(channels.toTypedArray().copyOf())
        }
    }

    suspend fun deleteAll() {
        database.writeQuery { QueryCallable(8).invoke(it) }
    }

    suspend fun resetFlags() {
        database.writeQuery { QueryCallable(4).invoke(it) }
    }

    suspend fun getWatchedCount(): Int = database.readQuery { QueryCallable(5).invoke(it) as Int }

    @Suppress("UNCHECKED_CAST")
    suspend fun getWatched(): List<LiveTv> = database.readQuery { QueryCallable(6).invoke(it) as List<LiveTv> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getFavorites(): List<LiveTv> = database.readQuery { QueryCallable(7).invoke(it) as List<LiveTv> }

    suspend fun toggleFavorite(streamId: Int) {
        database.writeQuery { StreamFlagQuery(streamId, 1).invoke(it) }
    }

    suspend fun isFavorite(streamId: Int): Boolean = database.readQuery { StreamFlagQuery(streamId, 0).invoke(it) as Boolean }

    suspend fun isWatched(streamId: Int): Boolean = database.readQuery { StreamFlagQuery(streamId, 2).invoke(it) as Boolean }

    suspend fun markWatched(streamId: Int, watchedAt: Long): Int =
        database.writeQuery { MarkWatchedLambda(watchedAt, streamId, 0).invoke(it) as Int }

    /**
     * Marks a channel watched at watchedAt, then keeps only the `limit` most recently watched
     * channels marked (a limit of 0 or less keeps all). Run inside a transaction by GetByIdTask.
     * True when the channel's row was changed.
     */
    suspend fun markWatchedWithLimit(streamId: Int, watchedAt: Long, limit: Int): Boolean {
        val changed = database.writeQuery { MarkWatchedLambda(watchedAt, streamId, 0).invoke(it) as Int }
        if (limit > 0) {
            database.writeQuery { connection ->
                val statement = connection.prepare(
                    "UPDATE live_tv SET isWatched = 0, watchedAt = NULL WHERE isWatched = 1 AND stream_id NOT IN " +
                        "(SELECT stream_id FROM live_tv WHERE isWatched = 1 ORDER BY watchedAt DESC LIMIT ?)"
                )
                try {
                    statement.bindLong(1, limit.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
        return changed > 0
    }

    /**
     * Raw search query over `live_tv`.
     */
    suspend fun search(query: SupportSQLiteQuery): List<LiveTv> = database.rawList(query, RowReaders::readLiveTv)
}
