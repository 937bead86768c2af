/*
 * Groups one series category and its id with the list of its series.
 */
package com.lanmelia.iptv.player.database.entities

import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.data.SeriesCategory

data class SeriesCategoryWithSeries(
    val category_id: String,
    val category: SeriesCategory,
    val series: List<Series>
)
