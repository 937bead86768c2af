/*
 * Immutable record of one poster image: file path, dimensions, language code and vote figures.
 */
package com.lanmelia.iptv.player.data

data class Poster(
    val aspect_ratio: Double,
    val file_path: String,
    val height: Int,
    val iso_639_1: String,
    val vote_average: Double,
    val vote_count: Int,
    val width: Int
)
