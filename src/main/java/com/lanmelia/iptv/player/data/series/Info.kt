package com.lanmelia.iptv.player.data.series

/**
 * `info` object of get_series_info. tmdb is the show's TMDB id.
 */
data class Info(
    val name: String? = null,
    val cover: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val director: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val last_modified: String? = null,
    val rating: String? = null,
    val rating_5based: Double = 0.0,
    val backdrop_path: List<String>? = null,
    val youtube_trailer: String? = null,
    val episode_run_time: String? = null,
    val category_id: String? = null,
    val tmdb: String? = null
)
