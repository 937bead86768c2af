package com.lanmelia.iptv.player.data

import com.lanmelia.iptv.player.data.tmdb.Backdrop

/**
 * TMDB `images` block of a movie: backdrops, logos and posters.
 */
data class MovieImages(
    val backdrops: List<Backdrop> = emptyList(),
    val logos: List<Logo>? = null,
    val posters: List<Poster>? = null
)
