package com.lanmelia.iptv.player.data.tmdb

/**
 * One TMDB video (trailer, teaser ...); key is the YouTube video id when site is YouTube.
 */
data class Result(
    val id: String? = null,
    val iso_639_1: String? = null,
    val iso_3166_1: String? = null,
    val key: String,
    val name: String? = null,
    val official: Boolean = false,
    val published_at: String? = null,
    val site: String? = null,
    val size: Int = 0,
    val type: String? = null
)
