/*
 * Holds one title's descriptive metadata, such as cast, ratings, runtime, artwork and trailer, as
 * an immutable value with generated equality, copying and string form.
 */
package com.lanmelia.iptv.player.data

/**
 * No parameter has a default, so all 26 must be given; only audio and video may be null or of any
 * type.
 */
data class Info(
    val actors: String,
    val age: String,
    val audio: Any?,
    val backdrop_path: List<String>,
    val bitrate: Int,
    val cast: String,
    val country: String,
    val cover_big: String,
    val description: String,
    val director: String,
    val duration: String,
    val duration_secs: Int,
    val episode_run_time: String,
    val genre: String,
    val movie_image: String,
    val mpaa_rating: String,
    val name: String,
    val o_name: String,
    val plot: String,
    val rating: String,
    val rating_count_kinopoisk: Int,
    val releasedate: String,
    val tmdb_id: String,
    val tmdb_url: String,
    val video: Any?,
    val youtube_trailer: String
)
