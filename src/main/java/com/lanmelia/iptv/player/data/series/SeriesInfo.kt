package com.lanmelia.iptv.player.data.series

/**
 * Answer of get_series_info: the show's info and its episodes keyed by season number.
 */
data class SeriesInfo(
    val info: Info? = null,
    val episodes: Map<String, List<Episode>>? = null
)
