/*
 * Builds a raw SQL query for live channels from the view model's current category and sort option,
 * runs it through the programme DAO, and posts the rows to liveTvLoading. Each row is a live_tv
 * row grouped by stream_id and joined to the programme rows of its EPG channel.
 */
package app.viewmodel

import app.sorting.SortOrder
import androidx.sqlite.db.SimpleSQLiteQuery

suspend fun loadLiveChannels(viewModel: AppViewModel) {
    // A null category falls back to "recent_watched", so with nothing selected only watched
    // channels are listed.
    val category = viewModel.liveTvData.value ?: "recent_watched"
    val sortOrder = viewModel.tvSortOption.value ?: SortOrder.ASCENDING

    // ORDER BY clause chosen by the sort order's position in its enum
    val orderBy =
        when (sortOrder.ordinal) {
            // Only ordinals 1 to 3 are mapped explicitly. For example, ordinal 2 yields ORDER BY
            // name DESC, while ordinal 0 or anything above 3 falls to num ASC.
            1 -> "name ASC"
            2 -> "name DESC"
            3 -> "num DESC"
            else -> "num ASC"
        }
    val db = viewModel.repository.database

    val result =
        if (category == "all") {
            // With GROUP BY and MAX, SQLite takes programme.title from the row holding the latest
            // start, so each channel shows its newest programme. Channels without programmes get
            // nulls from the LEFT JOIN.
            db
                .programmeDao()
                .queryChannels(
                    SimpleSQLiteQuery(
                        """
        SELECT live_tv.*, MAX(programme.start) as start, programme.title
        FROM live_tv
        LEFT JOIN programme ON live_tv.epg_channel_id = programme.channel
        GROUP BY live_tv.stream_id
        ORDER BY $orderBy
    """.trimIndent(),
                    ),
                )
        } else if (category == "recent_watched") {
            // "all" and "recent_watched" are checked before the general branch, so any other
            // string is treated as a category_id.
            db
                .programmeDao()
                .queryChannels(
                    SimpleSQLiteQuery(
                        """
        SELECT live_tv.*, MAX(programme.start) as start, programme.title
        FROM live_tv
        LEFT JOIN programme ON live_tv.epg_channel_id = programme.channel
        WHERE live_tv.isWatched = 1
        GROUP BY live_tv.stream_id
        ORDER BY $orderBy
    """.trimIndent(),
                    ),
                )
        } else {
            // orderBy is spliced into the SQL text but is always one of the four fixed strings
            // above, while the category is bound through arrayOf(category) to the single ?
            // placeholder.
            db
                .programmeDao()
                .queryChannels(
                    SimpleSQLiteQuery(
                        """
        SELECT live_tv.*, MAX(programme.start) as start, programme.title
        FROM live_tv 
        LEFT JOIN programme ON live_tv.epg_channel_id = programme.channel
        WHERE live_tv.category_id = ? 
        GROUP BY live_tv.stream_id
        ORDER BY $orderBy
    """.trimIndent(),
                        arrayOf(category),
                    ),
                )
        }

    // postValue lets this run off the main thread. If it is posted several times before the main
    // thread dispatches, observers see only the last result.
    viewModel.liveTvLoading.postValue(result)
}
