/*
 * Holds a movie id together with its list of tmdb Result entries.
 */
package com.lanmelia.iptv.player.data

import com.lanmelia.iptv.player.data.tmdb.Result

data class MovieVideos( val id: Int, val results: List<Result>)
