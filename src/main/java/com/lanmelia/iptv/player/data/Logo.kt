/*
 * Holds an image file's path, pixel size, aspect ratio, ISO 639-1 language code and vote figures.
 */
package com.lanmelia.iptv.player.data

data class Logo(
    val aspect_ratio: Double,
    val file_path: String,
    val height: Int,
    val iso_639_1: String,
    val vote_average: Double,
    val vote_count: Int,
    val width: Int
)
