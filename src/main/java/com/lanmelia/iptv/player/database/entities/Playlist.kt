/*
 * Names a playlist; the one-argument constructor sets its id to 0.
 */
package com.lanmelia.iptv.player.database.entities

data class Playlist(
    val id: Long = 0,
    val name: String
) {
    constructor(name: String) : this(0L, name)
}
