/*
 * One playlist entry with nullable tvg tags, group and title, plus a required url.
 */
package com.lanmelia.iptv.player.model

data class M3UItem(
    val tvgId: String?,
    val tvgName: String?,
    val tvgLogo: String?,
    val groupTitle: String?,
    val title: String?,
    val url: String
)
