package com.lanmelia.iptv.player.data.cast

/**
 * One cast member of a TMDB movie's credits.
 */
data class Cast(
    val id: Int = 0,
    val name: String? = null,
    val original_name: String? = null,
    val character: String? = null,
    val profile_path: String? = null,
    val known_for_department: String? = null,
    val order: Int = 0
)
