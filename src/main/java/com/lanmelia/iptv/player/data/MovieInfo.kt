package com.lanmelia.iptv.player.data

/**
 * Answer of get_vod_info: the `info` object (plot, genre, duration, tmdb_id ...).
 */
data class MovieInfo(
    val info: Info? = null
)
