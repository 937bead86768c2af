package com.lanmelia.iptv.player.data.tmdb

/**
 * One TMDB backdrop image; file_path is appended to the image base URL.
 */
data class Backdrop(
    val aspect_ratio: Double = 0.0,
    val file_path: String,
    val height: Int = 0,
    val iso_639_1: String? = null,
    val vote_average: Double = 0.0,
    val vote_count: Int = 0,
    val width: Int = 0
)
