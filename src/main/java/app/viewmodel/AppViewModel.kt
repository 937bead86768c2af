package app.viewmodel


import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.database.tasks.CategoryRepository
import app.sorting.SortOrder
import app.dispatch.FetchEvent
import app.dispatch.PrefsHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.MovieCategory
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.data.SeriesCategory
import com.lanmelia.iptv.player.data.epg.Programme
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries

/**
 * The catalogue view model (built by IptvViewModelFactory): cached categories and items of the
 * three sections from the database, favourites, recents, watched flags, search, and the caching
 * of a fresh download. The loaders and jobs of this package fill its LiveData.
 */
class AppViewModel(
    application: Application,
    @JvmField val repository: CategoryRepository,
) : AndroidViewModel(application) {

    /** True while a download is being cached; no second caching starts meanwhile. */
    @JvmField
    var loaded: Boolean = false

    /** State of the last download and caching (FetchEvent: Placeholder steps or ErrorState), one-off. */
    @JvmField
    val dataState: MutableLiveData<FetchEvent> = viewmodels.EventLiveData()

    fun setDataState(state: FetchEvent) {
        dataState.value = state
    }

    /** Favourite live channels (FavoriteLiveTvsLoader). */
    @JvmField
    val favoriteLiveTvs = MutableLiveData<List<Any?>>()

    /** Favourite movies (FavoriteMoviesLoader). */
    @JvmField
    val favoriteMovies = MutableLiveData<List<Any?>>()

    /** Favourite series (FavoriteSeriesLoader). */
    @JvmField
    val favoriteSeries = MutableLiveData<List<Any?>>()

    /** Recently added movies (RecentMoviesLoader). */
    @JvmField
    val moviesLoading = MutableLiveData<List<Any?>>()

    /** Recently added series. */
    @JvmField
    val seriesLoading = MutableLiveData<List<Any?>>()

    /** Sort orders chosen for the movie, series and live TV item lists, starting from the saved ones. */
    @JvmField
    val moviesSortOption = MutableLiveData(savedSort("prefs_movies_sort"))

    @JvmField
    val seriesSortOption = MutableLiveData(savedSort("prefs_series_sort"))

    @JvmField
    val tvSortOption = MutableLiveData(savedSort("prefs_tvs_sort"))

    /**
     * Search text of the live channel list ("" or null: no search); the paged live list is rebuilt
     * on every change (LiveTvQueryLambda selector 2).
     */
    @JvmField
    val liveTvSearchQuery = MutableLiveData<String?>("")

    /** The live TV category shown ("all", "recent_watched" or a category id). */
    @JvmField
    val liveTvData = MutableLiveData<String>()

    /** The movie and series categories shown ("all", "recent_watched" or a category id). */
    @JvmField
    val moviesData = MutableLiveData<String>()

    @JvmField
    val seriesData = MutableLiveData<String>()

    /** Paged items (PagingData) of the category shown, in the chosen sort order. */
    @JvmField
    val pagedMovies: LiveData<Any?> = moviesData.switchMap { dispatch(3, it) }

    @JvmField
    val pagedSeries: LiveData<Any?> = seriesData.switchMap { dispatch(4, it) }

    @JvmField
    val pagedLiveTvs: LiveData<Any?> = liveTvData.switchMap { dispatch(5, it) }

    /** Sort orders chosen for the category lists, starting from the ones saved (List order, sort dialog). */
    @JvmField
    val moviesSortPref = MutableLiveData(savedSort("prefs_movies_categories_sort"))

    @JvmField
    val seriesCategorySortPref = MutableLiveData(savedSort("prefs_series_categories_sort"))

    @JvmField
    val tvCategorySortPref = MutableLiveData(savedSort("prefs_tvs_categories_sort"))

    /** Unlocked categories with their items, in the chosen category order. */
    @JvmField
    val sortedMoviesCategories: LiveData<Any?> = moviesSortPref.switchMap { dispatch(0, it) }

    @JvmField
    val sortedSeriesCategories: LiveData<Any?> = seriesCategorySortPref.switchMap { dispatch(1, it) }

    @JvmField
    val sortedTvCategories: LiveData<Any?> = tvCategorySortPref.switchMap { dispatch(2, it) }

    /** Live channels of that category with their current programme (loadLiveChannels). */
    @JvmField
    val liveTvLoading = MutableLiveData<Any?>()

    /** Whether the live channel asked about is a favourite (loadLiveTvWatchedStatus). */
    @JvmField
    val liveTvFavoriteStatus = MutableLiveData<Boolean>()

    /** Whether the movie asked about is a favourite (loadMovieWatchedStatus). */
    @JvmField
    val movieFavoriteStatus = MutableLiveData<Boolean>()

    /** Whether the series asked about is a favourite (LoadFlagJob). */
    @JvmField
    val seriesFavoriteStatus = MutableLiveData<Boolean>()

    /** Search results: live channels (LoadChannelsByQuery). */
    @JvmField
    val liveTvSearchResults = MutableLiveData<Any?>()

    /** Search results: movies (LoadVodByQuery). */
    @JvmField
    val movieSearchResults = MutableLiveData<Any?>()

    /** Search results: series (LoadSeriesByQuery). */
    @JvmField
    val seriesSearchResults = MutableLiveData<Any?>()

    /** Unlocked categories read from the cache for the category lists. */
    @JvmField
    val moviesCategoriesCache = MutableLiveData<Any?>()

    @JvmField
    val seriesCategoriesCache = MutableLiveData<Any?>()

    @JvmField
    val liveTvCategoriesCache = MutableLiveData<Any?>()

    /**
     * Records the series as watched at lastPosition (markSeriesWatched) in viewModelScope; the
     * returned LiveData gets true once a row was written, false otherwise.
     */
    fun markSeriesWatched(seriesId: Int, lastPosition: Long): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch { markSeriesWatched(seriesId, lastPosition, result) }
        return result
    }

    /** Loads the live channels of liveTvData (with their current programme) into liveTvLoading. */
    fun loadLiveTvs(): Job = viewModelScope.launch { loadLiveChannels(this@AppViewModel) }

    /**
     * Loads into target in viewModelScope (a FetchXData, LoadXByQuery ... body); a failure is
     * logged with tag and leaves target unchanged.
     */
    fun <T> launchLoad(target: MutableLiveData<T>, block: suspend () -> T, tag: String): Job =
        viewModelScope.launch { setLiveDataSafely(target, block, tag) }

    /** The live TV category of the given id (null when unknown), read once; FavoriteLiveTvsFragment plays a channel with it. */
    fun observeLiveTvCategories(categoryId: String?): LiveData<com.lanmelia.iptv.player.data.LiveTvCategory?> =
        androidx.lifecycle.liveData {
            emit(if (categoryId == null) null else repository.database.liveTvCategoryDao().getById(categoryId))
        }

    /** launchLoad under the name MoviesActivity calls. */
    fun <T> launchInto(target: MutableLiveData<T>, block: suspend () -> T, tag: String): Job =
        launchLoad(target, block, tag)

    /**
     * launchLoad only while target holds no value yet (Series/SelectLiveTv screens): a view model
     * kept across a configuration change keeps its loaded list.
     */
    fun <T> launchIfEmpty(target: MutableLiveData<T>, block: suspend () -> T, tag: String): Job? =
        if (target.value == null) launchLoad(target, block, tag) else null

    /**
     * Runs one named caching step. A failure is logged with the step's name and rethrown, so the
     * caller's run stops at the first failed step.
     */
    suspend fun runSafely(tag: String?, block: (suspend () -> Unit)?) {
        try {
            block?.invoke()
        } catch (e: Exception) {
            Log.e("AppViewModel", "$tag: $e")
            throw e
        }
    }

    suspend fun cacheMoviesCategories(items: List<Any?>) =
        repository.database.movieCategoryDao().insertAll(items.filterIsInstance<MovieCategory>())

    suspend fun cacheSeriesCategories(items: List<Any?>) =
        repository.database.seriesCategoryDao().insertAll(items.filterIsInstance<SeriesCategory>())

    suspend fun cacheCategoriesWithMovies(items: List<Any?>) =
        repository.database.movieCategoryWithMoviesDao().insertAll(items.filterIsInstance<MovieCategoryWithMovies>())

    suspend fun cacheMovies(items: List<Any?>) =
        repository.database.movieDao().insertAll(items.filterIsInstance<Movie>())

    suspend fun cacheCategoriesWithSeries(items: List<Any?>) =
        repository.database.seriesCategoryWithSeriesDao().insertAll(items.filterIsInstance<SeriesCategoryWithSeries>())

    suspend fun cacheSeries(items: List<Any?>) =
        repository.database.seriesDao().insertAll(items.filterIsInstance<Series>())

    suspend fun cacheCategoriesWithLiveTvs(items: List<Any?>) =
        repository.database.liveTvCategoryWithTvsDao().insertAll(items.filterIsInstance<LiveTvCategoryWithLiveTvs>())

    /** Replaces the live channels, keeping their favourite and watched flags. */
    suspend fun cacheLiveTvs(items: List<Any?>) = storeCategories(items.filterNotNull())

    suspend fun cacheTvProgrammes(items: List<Any?>) =
        repository.database.programmeDao().insertAll(items.filterIsInstance<Programme>())

    /** Loads the recently watched movies into moviesLoading. */
    fun loadRecentMovies(): Job =
        launchLoad(moviesLoading, { repository.database.movieDao().getRecent() }, "loadRecentMovies")

    /** Loads the recently watched series into seriesLoading. */
    fun loadrecentSeries(): Job =
        launchLoad(seriesLoading, { repository.database.seriesDao().getRecent() }, "loadRecentSeries")

    /**
     * A channel of the live categories list was opened: the live category list is queried again in
     * its current order, so it shows the channels' new watched state.
     */
    fun onPlusButtonClicked() {
        tvCategorySortPref.value = tvCategorySortPref.value ?: SortOrder.DEFAULT
    }

    private fun savedSort(key: String) = PrefsHelper.getEnum(key, SortOrder.DEFAULT, SortOrder::class.java) as SortOrder

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(selector: Int, value: Any?): LiveData<Any?> =
        FlowDispatchLambda(this, selector).invoke(value) as LiveData<Any?>
}
