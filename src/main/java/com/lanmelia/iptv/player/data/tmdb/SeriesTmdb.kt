package com.lanmelia.iptv.player.data.tmdb

import com.lanmelia.iptv.player.data.MovieImages
import com.lanmelia.iptv.player.data.MovieVideos

/**
 * TMDB details answer with append_to_response=videos,images,credits.
 */
data class SeriesTmdb(
    val id: Int = 0,
    val name: String? = null,
    val overview: String? = null,
    val vote_average: Double = 0.0,
    val credits: Credits,
    val images: MovieImages,
    val videos: MovieVideos
)
