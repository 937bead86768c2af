/*
 * Groups one live TV category and its id with the list of LiveTv entries under it.
 */
package com.lanmelia.iptv.player.database.entities

import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory

data class LiveTvCategoryWithLiveTvs(
    val category_id: String,
    val category: LiveTvCategory,
    val liveTv: List<LiveTv>
)
