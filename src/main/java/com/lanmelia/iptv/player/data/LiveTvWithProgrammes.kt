/*
 * Pairs one live channel with its list of Programme entries.
 */
package com.lanmelia.iptv.player.data

import com.lanmelia.iptv.player.data.epg.Programme

data class LiveTvWithProgrammes(
    val liveTv: LiveTv,
    val programmes: List<Programme>
)
