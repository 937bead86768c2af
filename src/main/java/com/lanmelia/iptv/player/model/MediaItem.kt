/*
 * Wraps a movie, a series or a live TV entry in one sealed type, so a when over MediaItem must
 * handle all three kinds.
 */
package com.lanmelia.iptv.player.model

import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.Series

sealed class MediaItem {
    data class MovieItem(val movie: Movie) : MediaItem()
    data class SeriesItem(val series: Series) : MediaItem()
    data class LiveTvItem(val liveTv: LiveTv) : MediaItem()
}
