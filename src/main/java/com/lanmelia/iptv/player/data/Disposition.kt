package com.lanmelia.iptv.player.data

/**
 * ffprobe stream disposition flags as the panel reports them in a VOD's video/audio info.
 */
data class Disposition(
    val attached_pic: Int = 0,
    val clean_effects: Int = 0,
    val comment: Int = 0,
    val default: Int = 0,
    val dub: Int = 0,
    val forced: Int = 0,
    val hearing_impaired: Int = 0,
    val karaoke: Int = 0,
    val lyrics: Int = 0,
    val original: Int = 0,
    val timed_thumbnails: Int = 0,
    val visual_impaired: Int = 0
)
