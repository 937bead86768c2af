package app.grouping

import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.MovieCategory
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.data.SeriesCategory
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries

/*
 * Groups downloaded items under their categories (by category_id) for the *_with_* tables. Every
 * category gets one row, an empty list when no item names it; items of unknown categories are
 * left out.
 */

fun categoriesWithMovies(categories: List<MovieCategory>, movies: List<Any?>): List<MovieCategoryWithMovies> {
    val byCategory = movies.filterIsInstance<Movie>().groupBy { it.category_id }
    return categories.map { MovieCategoryWithMovies(it.category_id, it, byCategory[it.category_id].orEmpty()) }
}

fun categoriesWithSeries(categories: List<SeriesCategory>, series: List<Any?>): List<SeriesCategoryWithSeries> {
    val byCategory = series.filterIsInstance<Series>().groupBy { it.category_id }
    return categories.map { SeriesCategoryWithSeries(it.category_id, it, byCategory[it.category_id].orEmpty()) }
}

fun categoriesWithLiveTvs(categories: List<LiveTvCategory>, liveTvs: List<Any?>): List<LiveTvCategoryWithLiveTvs> {
    val byCategory = liveTvs.filterIsInstance<LiveTv>().groupBy { it.category_id }
    return categories.map { LiveTvCategoryWithLiveTvs(it.category_id, it, byCategory[it.category_id].orEmpty()) }
}
