package com.lanmelia.iptv.player.data.tmdb

/**
 * TMDB `credits` block of a tv show.
 */
data class Credits(
    val cast: List<Cast> = emptyList()
)
