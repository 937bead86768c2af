package com.lanmelia.iptv.player.data.cast

import com.lanmelia.iptv.player.data.MovieImages
import com.lanmelia.iptv.player.data.MovieVideos

/**
 * TMDB movie answer read for its rating and credits.
 */
data class CastCrew(
    val id: Int = 0,
    val vote_average: Double = 0.0,
    val credits: Credits,
    /** Present when images were asked for (append_to_response). */
    val images: MovieImages? = null,
    /** Present when videos were asked for (append_to_response). */
    val videos: MovieVideos? = null
)
