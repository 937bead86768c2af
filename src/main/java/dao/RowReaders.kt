/*
 * Maps the current row of a raw query onto a Movie, Series or LiveTv, so a query may select any
 * subset of columns. Each field looks up its column by name on every call and falls back to a
 * default when the column is missing. The four private helpers hold those defaults. Each reader
 * passes values by position in its entity's constructor order, so a new column must go in at the
 * matching position.
 */
package dao

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteStatement
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.Series

/**
 * Row readers for raw queries, in the style of Room's generated raw-query code: columns are looked
 * up by name, an absent column (index -1) or SQL NULL gives null, 0 or false.
 */
object RowReaders {
    /**
     * Used for nullable text; callers that need a non-null String add ?: "". For example, a query
     * selecting only stream_id yields a Movie whose added and name are empty strings.
     */
    private fun SQLiteStatement.text(index: Int): String? =
        if (index == -1 || isNull(index)) null else getText(index)

    /**
     * SQL NULL is not checked here, so only an absent column is sure to give 0. toInt keeps the
     * low 32 bits, so 4294967297 becomes 1.
     */
    private fun SQLiteStatement.int(index: Int): Int = if (index == -1) 0 else getLong(index).toInt()

    /**
     * True only for a present column whose value is nonzero after the Int narrowing: 1 gives true,
     * 0 gives false, and so does an absent column.
     */
    private fun SQLiteStatement.flag(index: Int): Boolean = index != -1 && getLong(index).toInt() != 0

    /**
     * Unlike int, this keeps NULL distinct from 0, so a NULL watchedAt stays null.
     */
    private fun SQLiteStatement.longOrNull(index: Int): Long? =
        if (index == -1 || isNull(index)) null else getLong(index)

    @JvmStatic
    fun readMovie(statement: SQLiteStatement): Movie = with(statement) {
        // rating_5based is read with getDouble and no isNull check; an absent column gives 0.0.
        Movie(
            text(getColumnIndex(this, "added")) ?: "",
            text(getColumnIndex(this, "category_id")),
            text(getColumnIndex(this, "container_extension")),
            text(getColumnIndex(this, "custom_sid")),
            text(getColumnIndex(this, "direct_source")),
            text(getColumnIndex(this, "name")) ?: "",
            int(getColumnIndex(this, "num")),
            text(getColumnIndex(this, "rating")),
            getColumnIndex(this, "rating_5based").let { if (it == -1) 0.0 else getDouble(it) },
            text(getColumnIndex(this, "stream_icon")),
            int(getColumnIndex(this, "stream_id")),
            text(getColumnIndex(this, "stream_type")),
            flag(getColumnIndex(this, "isFavorite")),
            flag(getColumnIndex(this, "isWatched")),
            longOrNull(getColumnIndex(this, "watchedAt")),
            text(getColumnIndex(this, "stream_url"))
        )
    }

    @JvmStatic
    fun readSeries(statement: SQLiteStatement): Series = with(statement) {
        Series(
            text(getColumnIndex(this, "cast")),
            text(getColumnIndex(this, "category_id")),
            text(getColumnIndex(this, "cover")),
            text(getColumnIndex(this, "director")),
            text(getColumnIndex(this, "episode_run_time")),
            text(getColumnIndex(this, "genre")),
            text(getColumnIndex(this, "last_modified")),
            text(getColumnIndex(this, "name")) ?: "",
            int(getColumnIndex(this, "num")),
            text(getColumnIndex(this, "plot")),
            text(getColumnIndex(this, "rating")),
            getColumnIndex(this, "rating_5based").let { if (it == -1) 0.0 else getDouble(it) },
            text(getColumnIndex(this, "releaseDate")),
            int(getColumnIndex(this, "series_id")),
            text(getColumnIndex(this, "youtube_trailer")),
            flag(getColumnIndex(this, "isFavorite")),
            flag(getColumnIndex(this, "isWatched")),
            longOrNull(getColumnIndex(this, "watchedAt"))
        )
    }

    @JvmStatic
    fun readLiveTv(statement: SQLiteStatement): LiveTv = with(statement) {
        // Here added, direct_source, stream_icon and stream_type default to empty strings, while
        // name may stay null, unlike in readMovie and readSeries.
        LiveTv(
            text(getColumnIndex(this, "added")) ?: "",
            text(getColumnIndex(this, "category_id")),
            text(getColumnIndex(this, "custom_sid")),
            text(getColumnIndex(this, "direct_source")) ?: "",
            text(getColumnIndex(this, "epg_channel_id")),
            text(getColumnIndex(this, "name")),
            int(getColumnIndex(this, "num")),
            text(getColumnIndex(this, "stream_icon")) ?: "",
            int(getColumnIndex(this, "stream_id")),
            text(getColumnIndex(this, "stream_type")) ?: "",
            int(getColumnIndex(this, "tv_archive")),
            int(getColumnIndex(this, "tv_archive_duration")),
            text(getColumnIndex(this, "m3uUrl")),
            flag(getColumnIndex(this, "isFavorite")),
            flag(getColumnIndex(this, "isWatched")),
            longOrNull(getColumnIndex(this, "watchedAt"))
        )
    }
}
