/*
 * Describes one video stream as immutable values, nesting Disposition and TagsX records.
 */
package com.lanmelia.iptv.player.data

/**
 * Rates and time bases such as avg_frame_rate and time_base are strings, while sizes, level, refs
 * and start_pts are Ints; equality, hashing and copy cover every field, nested records included.
 */
data class Video(
    val avg_frame_rate: String,
    val bits_per_raw_sample: String,
    val chroma_location: String,
    val codec_long_name: String,
    val codec_name: String,
    val codec_tag: String,
    val codec_tag_string: String,
    val codec_time_base: String,
    val codec_type: String,
    val coded_height: Int,
    val coded_width: Int,
    val display_aspect_ratio: String,
    val disposition: Disposition,
    val field_order: String,
    val has_b_frames: Int,
    val height: Int,
    val index: Int,
    val is_avc: String,
    val level: Int,
    val nal_length_size: String,
    val pix_fmt: String,
    val profile: String,
    val r_frame_rate: String,
    val refs: Int,
    val sample_aspect_ratio: String,
    val start_pts: Int,
    val start_time: String,
    val tags: TagsX,
    val time_base: String,
    val width: Int
)
