/*
 * Holds one password string, with id set to 1 unless given.
 */
package com.lanmelia.iptv.player.database.entities

data class Password(
    val id: Int = 1,
    val password: String
)
