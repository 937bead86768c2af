/*
 * Writes fetched content into local storage one section at a time and then reports the outcome
 * through callback. Category lists go first, each with synthetic entries placed ahead of the
 * fetched ones. Then, for each content type, the grouped categories and the flat item list are
 * written, and EPG programmes come last. Each write runs inside runSafely under its own label. The
 * loaded flag is true for the whole run. CacheAllContent wraps the same call as a suspend lambda
 * so it can be launched in a scope.
 */
package app.viewmodel

import app.grouping.categoriesWithLiveTvs
import app.grouping.categoriesWithMovies
import app.grouping.categoriesWithSeries
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.MovieCategory
import com.lanmelia.iptv.player.data.SeriesCategory

suspend fun AppViewModel.cacheAllContent(
    movieCategories: List<MovieCategory>,
    seriesCategories: List<SeriesCategory>,
    liveTvCategories: List<LiveTvCategory>,
    movies: List<Any>,
    series: List<Any>,
    liveTvs: List<Any>,
    tvProgrammes: List<Any>,
    callback: (Boolean) -> Unit
) {
    // Both paths clear loaded only after callback, so code run by the callback still sees loaded
    // as true.
    loaded = true
    try {
        // Cache movie categories
        if (movieCategories.isNotEmpty()) {
            // Two synthetic entries, "recent_watched" then "all", come before the fetched
            // categories, so 5 fetched categories give a list of 7. This block is skipped when the
            // list is empty, so no synthetic entries are cached either.
            val cacheMovieCategories = arrayListOf(
                MovieCategory("recent_watched", "Recently watched", 0, false),
                MovieCategory("all", "All", 0, false)
            )
            cacheMovieCategories.addAll(movieCategories)
            runSafely("cacheMoviesCategories") {
                cacheMoviesCategories(cacheMovieCategories)
            }
        }

        // Cache series categories
        if (seriesCategories.isNotEmpty()) {
            val seriesCategoryList = arrayListOf(
                SeriesCategory("recent_watched", "Recently watched", 0, false),
                SeriesCategory("all", "All", 0, false)
            )
            seriesCategoryList.addAll(seriesCategories)
            runSafely("cacheSeriesCategories") {
                cacheSeriesCategories(seriesCategoryList)
            }
        }

        // Cache live TV categories
        if (liveTvCategories.isNotEmpty()) {
            // Live TV gets only the "recent_watched" entry and no "all" entry, so 5 fetched
            // categories give 6.
            val liveTvCategoryList = arrayListOf(
                LiveTvCategory("recent_watched", "Recently watched", 0, false),
            )
            liveTvCategoryList.addAll(liveTvCategories)
            runSafely("cacheLiveTvsCategories") {
                cacheLiveTvCategories(liveTvCategoryList)
            }
        }

        // Cache movies and their categories
        if (movieCategories.isNotEmpty()) {
            // This is guarded by the categories alone, so an empty movies list still reaches
            // categoriesWithMovies.
            val cacheMoviesCategories = categoriesWithMovies(movieCategories, movies)
            runSafely("cacheCategoriesWithMovies") {
                cacheCategoriesWithMovies(cacheMoviesCategories)
            }
        }
        // This is guarded separately from the categories, so movies are cached even when no movie
        // categories arrived.
        if (movies.isNotEmpty()) {
            runSafely("cacheMovies") {
                cacheMovies(movies)
            }
        }

        // Cache series and their categories
        if (seriesCategories.isNotEmpty()) {
            val cacheSeriesCategories = categoriesWithSeries(seriesCategories, series)
            runSafely("cacheCategoriesWithSeries") {
                cacheCategoriesWithSeries(cacheSeriesCategories)
            }
        }
        if (series.isNotEmpty()) {
            runSafely("cacheSeries") {
                cacheSeries(series)
            }
        }

        // Cache live TV channels and their categories
        if (liveTvCategories.isNotEmpty()) {
            val cacheLiveTvCategories = categoriesWithLiveTvs(liveTvCategories, liveTvs)
            runSafely("cacheCategoriesWithLiveTvs") {
                cacheCategoriesWithLiveTvs(cacheLiveTvCategories)
            }
        }
        if (liveTvs.isNotEmpty()) {
            runSafely("cacheLiveTvs") {
                cacheLiveTvs(liveTvs)
            }
        }

        // Cache EPG programmes
        if (tvProgrammes.isNotEmpty()) {
            runSafely("cacheTvProgrammes") {
                cacheTvProgrammes(tvProgrammes)
            }
        }

        // True is reported once every non-empty section has passed through runSafely without an
        // exception escaping the try.
        callback(true)
        loaded = false
    } catch (e: Exception) {
        "Error during caching: " + e.message
        // Any exception that escapes the try reports false, and later sections are not attempted.
        callback(false)
        loaded = false
    }
}

/** Coroutine body of cacheAllContent, for launch. */
class CacheAllContent(
    private val viewModel: AppViewModel,
    private val movieCategories: List<MovieCategory>,
    private val seriesCategories: List<SeriesCategory>,
    private val liveTvCategories: List<LiveTvCategory>,
    private val movies: List<Any>,
    private val series: List<Any>,
    private val liveTvs: List<Any>,
    private val tvProgrammes: List<Any>,
    private val callback: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the stored arguments are forwarded in declaration order.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.cacheAllContent(
        movieCategories, seriesCategories, liveTvCategories, movies, series, liveTvs, tvProgrammes, callback
    )
}
