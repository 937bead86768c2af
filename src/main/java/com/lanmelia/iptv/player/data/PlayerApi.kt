/*
 * Pairs a ServerInfo with a UserInfo in one immutable value.
 */
package com.lanmelia.iptv.player.data

data class PlayerApi(
    val server_info: ServerInfo,
    val user_info: UserInfo
)
