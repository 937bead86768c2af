/*
 * Describes a drawer row: icon, title, optional arrow and its DrawerMenuItem action.
 */
package com.lanmelia.iptv.player.model

import app.dispatch.DrawerMenuItem

data class DrawerItem(
    val icon: Int,
    val title: String,
    val arrow: Int?,
    val action: DrawerMenuItem
)
