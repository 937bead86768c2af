/*
 * Supplies the movie-specific pieces that SeeAllFragment needs: the sort preference key, the movie
 * paging adapter, and the view model's movie sort, page and category data.
 */
package com.lanmelia.iptv.player.views.fragments

import androidx.paging.PagingDataAdapter
import app.ui.adapters.MovieAdapter
import app.util.ViewFinder
import com.lanmelia.iptv.player.data.Movie

/** "See all" of the movies tab (prefs_movies_sort); a movie opens its details. */
class AllMoviesFragment : SeeAllFragment() {

    override val sortKey = "prefs_movies_sort"

    override fun createAdapter(): PagingDataAdapter<Any, *> = MovieAdapter({ item ->
        if (item is Movie && isAdded) {
            ViewFinder.showMovieDetails(requireContext(), item)
        }
    })

    override fun sortOption() = viewModel.moviesSortOption

    override fun pages() = viewModel.pagedMovies

    override fun category() = viewModel.moviesData
}
