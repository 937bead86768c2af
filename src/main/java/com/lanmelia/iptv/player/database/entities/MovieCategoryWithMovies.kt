/*
 * Pairs one movie category and its id with the list of its movies.
 */
package com.lanmelia.iptv.player.database.entities

import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.MovieCategory

data class MovieCategoryWithMovies(
    val category_id: String,
    val category: MovieCategory,
    val movies: List<Movie>
)
