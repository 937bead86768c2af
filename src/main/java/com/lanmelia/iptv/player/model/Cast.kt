/*
 * Holds a cast member's profile path, name and character, all nullable.
 */
package com.lanmelia.iptv.player.model

data class Cast(
    val profilePath: String? = null,
    val name: String? = null,
    val character: String? = null
)
