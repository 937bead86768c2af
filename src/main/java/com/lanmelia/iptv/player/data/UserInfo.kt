/*
 * Holds one account record as immutable values that compare by content.
 */
package com.lanmelia.iptv.player.data

/**
 * Only auth is an Int; counts and dates stay strings.
 */
data class UserInfo(
    val active_cons: String,
    val allowed_output_formats: List<String>,
    val auth: Int,
    val created_at: String,
    val exp_date: String,
    val is_trial: String,
    val max_connections: String,
    val message: String,
    val password: String,
    val status: String,
    val username: String
)
