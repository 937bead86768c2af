package com.lanmelia.iptv.player.data.cast

/**
 * TMDB `credits` block of a movie.
 */
data class Credits(
    val cast: List<Cast> = emptyList()
)
