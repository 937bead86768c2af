package dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import app.db.queries.EntityInsertAdapter
import app.db.queries.LiveTvWithProgrammesQuery
import app.db.queries.QueryCallable
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvWithProgrammes
import com.lanmelia.iptv.player.data.epg.Programme

/**
 * DAO of the EPG `programme` table and of the channel queries joined to it.
 * EntityInsertAdapter(5) inserts programmes, QueryCallable(20) clears them;
 * LiveTvWithProgrammesQuery kind 0 returns channels with their programmes (loaded by
 * loadProgrammes on epg_channel_id), kind 1 plain channels.
 */
class ProgrammeDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = EntityInsertAdapter(5)

    suspend fun insertAll(programmes: List<Programme>) {
        db.writeQuery { insertAdapter.insert(it, programmes) }
    }

    suspend fun deleteAll() {
        db.writeQuery { QueryCallable(20).invoke(it) }
    }

    /**
     * Raw channel query (live_tv rows) whose result carries each channel's programmes.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun queryChannels(query: SupportSQLiteQuery): List<LiveTvWithProgrammes> {
        val raw = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return db.readQuery { LiveTvWithProgrammesQuery(this, raw.sql, raw, 0).invoke(it) as List<LiveTvWithProgrammes> }
    }

    /**
     * Raw channel query (live_tv rows) returning plain channels.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchSeriesAsync(query: SupportSQLiteQuery): List<LiveTv> {
        val raw = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return db.readQuery { LiveTvWithProgrammesQuery(this, raw.sql, raw, 1).invoke(it) as List<LiveTv> }
    }

    /**
     * Appends each programme whose channel is a key of programmesByChannel to that key's list.
     * Large key sets are loaded in batches of 999 (SQLite's bind-argument limit).
     */
    fun loadProgrammes(connection: SQLiteConnection, programmesByChannel: ArrayMap<String, ArrayList<Programme>>) {
        val channels = programmesByChannel.keys
        if (channels.isEmpty()) {
            return
        }
        if (programmesByChannel.size > 999) {
            val batch = ArrayMap<String, ArrayList<Programme>>(999)
            for (index in 0 until programmesByChannel.size) {
                batch[programmesByChannel.keyAt(index)] = programmesByChannel.valueAt(index)
                if (batch.size == 999) {
                    loadProgrammes(connection, batch)
                    batch.clear()
                }
            }
            if (batch.size > 0) {
                loadProgrammes(connection, batch)
            }
            return
        }
        val placeholders = channels.joinToString(",") { "?" }
        val statement = connection.prepare(
            "SELECT `id`,`start`,`stop`,`channel`,`title` FROM `programme` WHERE `channel` IN ($placeholders)"
        )
        try {
            var argIndex = 1
            for (channel in channels) {
                statement.bindText(argIndex, channel)
                argIndex++
            }
            val channelIndex = getColumnIndex(statement, "channel")
            if (channelIndex == -1) {
                return
            }
            while (statement.step()) {
                val channel = if (statement.isNull(channelIndex)) null else statement.getText(channelIndex)
                val list = channel?.let { programmesByChannel[it] } ?: continue
                list.add(
                    Programme(
                        statement.getLong(0),
                        if (statement.isNull(1)) null else statement.getText(1),
                        if (statement.isNull(2)) null else statement.getText(2),
                        if (statement.isNull(3)) null else statement.getText(3),
                        if (statement.isNull(4)) null else statement.getText(4)
                    )
                )
            }
        } finally {
            statement.close()
        }
    }

    companion object {
        /**
         * One live_tv row read by column name; absent columns give null, 0 or false.
         */
        @JvmStatic
        fun readLiveTv(statement: SQLiteStatement): LiveTv = RowReaders.readLiveTv(statement)
    }
}
