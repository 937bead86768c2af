/*
 * Stores one search query; the one-argument constructor sets its id to 0.
 */
package com.lanmelia.iptv.player.database.entities

data class RecentSearch(
    val id: Long = 0,
    val query: String
) {
    constructor(query: String) : this(0L, query)
}
