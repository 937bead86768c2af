package com.lanmelia.iptv.player.data

/**
 * ffprobe stream tags as the panel reports them in a VOD's video info.
 */
data class TagsX(
    val DURATION: String? = null,
    val language: String? = null,
    val handler_name: String? = null,
    val encoder: String? = null
)
