/*
 * Links one playlist id to one movie id, one pair per instance.
 */
package com.lanmelia.iptv.player.database.entities

data class PlaylistMovie(
    val playlistId: Long,
    val movieId: Int
)
