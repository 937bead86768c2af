package com.lanmelia.iptv.player.data

/**
 * server_info part of the panel's login answer (player_api.php without an action).
 */
data class ServerInfo(
    val url: String? = null,
    val port: String? = null,
    val https_port: String? = null,
    val server_protocol: String? = null,
    val rtmp_port: String? = null,
    val timezone: String? = null,
    val timestamp_now: Long = 0,
    val time_now: String? = null
)
