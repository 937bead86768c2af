/*
 * Routes one-argument callbacks from screens, adapters and database access objects through a
 * single function object, choosing the action by an integer kind fixed at construction. The object
 * carries two captured values, a target and an argument, and receives the third value at call
 * time; each branch casts all three to the types that kind expects. Kinds 0 to 16 update LiveData,
 * views, adapters and preferences or start playback, and most of them return Unit. Kinds 17 to 28
 * and the default branch run inside Room's connection helpers and either insert rows or read one
 * row. Kind 23 builds a kind 22 instance to do its insert, so the two kinds must keep matching
 * argument types.
 */
package app.dispatch

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.db.queries.MovieCategoryDao
import dao.LiveTvCategoryDao
import dao.LiveTvCategoryWithTvsDao
import dao.LiveTvDao
import dao.MovieCategoryWithMoviesDao
import dao.MovieDao
import app.db.queries.StreamFlagQuery
import app.home.CategoryListUpdater
import app.home.FavoriteLiveTvsFragment
import app.home.LiveTvSearchResultsFragment
import app.playback.PlaybackLauncher
import app.ui.adapters.LiveCategoryAdapter
import app.ui.adapters.MovieCategoryAdapter
import app.ui.adapters.SeriesCategoryAdapter
import app.ui.adapters.ThemeAdAdapter
import app.ui.binding.LinearProgressRecyclerBinding
import app.ui.binding.LinearProgressRecyclerListBinding
import app.ui.binding.LoginFormBinding
import app.ui.binding.ProgressRecyclerBinding
import app.ui.callbacks.LocalMediaAction
import app.ui.callbacks.LocalMediaActionListener
import app.util.ViewFinder
import app.viewmodel.AudioTracksLoader
import app.viewmodel.DeletePassword
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.data.AdItem
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.MovieCategory
import com.lanmelia.iptv.player.data.SeriesCategory
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies
import com.lanmelia.iptv.player.database.entities.Password
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries
import com.lanmelia.iptv.player.model.MediaFolderItem
import com.lanmelia.iptv.player.model.MediaItem
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity
import com.lanmelia.iptv.player.views.activities.PlayerActivity
import com.lanmelia.iptv.player.views.activities.ThemesActivity
import com.lanmelia.iptv.player.views.fragments.LiveTvCategoriesFragment
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment
import com.lanmelia.iptv.player.views.fragments.MoviesCategoriesFragment
import com.lanmelia.iptv.player.views.fragments.MoviesFragment
import com.lanmelia.iptv.player.views.fragments.SeriesCategoriesFragment
import com.lanmelia.iptv.player.views.fragments.SeriesFragment
import com.lanmelia.iptv.player.views.fragments.UpdatePasswordFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Single-argument callback shared by several screens and DAOs; [kind] selects what is done
 * with [target], [argument] and the value passed to [invoke].
 */
class ArgumentDispatchLambda(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : (Any?) -> Any? {

    /**
     * The unchecked casts are needed because every branch narrows the untyped target, argument and
     * input to generic types such as List<LiveTv> or Observer<Any?>. A caller that pairs a kind
     * with the wrong types fails with a ClassCastException at the cast, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Each branch returns from inside the when, so no code runs after it. Database read kinds
        // return the mapped row or null, kind 23 may return the coroutine-suspended marker, and
        // every other kind returns Unit.
        when (kind) {
            // Forwards the value only when the shared AtomicBoolean was true, and sets it to false
            // in the same atomic step. One arming of the flag therefore lets exactly one emission
            // reach the observer, even if two values race. Later values are dropped until
            // something sets the flag to true again.
            0 -> {
                if (((target as SourceLiveData).holder as AtomicBoolean).compareAndSet(true, false)) {
                    (argument as Observer<Any?>).onChanged(input)
                }
                return Unit
            }
            // Posts the loaded list to the target LiveData. postValue is used rather than
            // setValue, so this can run off the main thread, and observers see the list on a later
            // main-loop pass.
            1 -> {
                (target as MutableLiveData<Any?>).postValue(input as List<*>)
                (argument as LiveData<Any?>).removeObserver(FunctionObserver(ResultMapper(12), 1, false) as Observer<Any?>)
                return Unit
            }
            // Passes a toolbar or menu action to the page the pager is showing. Pages that do not
            // implement LocalMediaActionListener ignore the action without error.
            2 -> {
                val action = input as LocalMediaAction
                val currentItem = (target as LocalMediaActivity).binding.viewPager.currentItem
                // Pager fragments are tagged "f" followed by their position. The pager adapter's
                // FragmentManager (private in FragmentStateAdapter) is the activity's.
                val fragment = (target as LocalMediaActivity).supportFragmentManager.findFragmentByTag("f$currentItem")
                // The is-check also covers a null lookup, for example before the current page's
                // fragment has been created.
                if (fragment is LocalMediaActionListener) {
                    fragment.onAction(action)
                }
                return Unit
            }
            // Starts playback of the movie captured when the callback was built. The value passed
            // at call time is ignored.
            3 -> {
                PlaybackLauncher.playMovie(target as MovieDetailsActivity, argument as Movie)
                return Unit
            }
            // Handles a tap on an audio folder. The input must be an AudioFolderItem, because the
            // cast throws for other folder kinds.
            4 -> {
                val mediaItem = input as MediaFolderItem
                val audioFolderData = (mediaItem as MediaFolderItem.AudioFolderItem).audioFolderData
                val activity = target as MusicPlayerActivity
                activity.timeText?.text = audioFolderData.folderName
                val folderId = audioFolderData.folderId
                // The tracks observer is registered before the load is launched, so the list
                // produced by the IO coroutine is delivered to it. Each tap registers the same
                // observer again with the same owner.
                activity.viewModel.audioTracks.observe(activity, activity.tracksObserver)
                val value = activity.viewModel
                value.viewModelScope.launch(Dispatchers.IO, block = AudioTracksLoader(value, folderId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                (argument as RecyclerView).visibility = View.GONE
                activity.queueView?.visibility = View.VISIBLE
                activity.lockIcon?.visibility = View.VISIBLE
                return Unit
            }
            // Does the same for a video folder in the player screen: it sets the title, loads the
            // folder by id, then swaps the folder list for the episode list and thumbnail.
            5 -> {
                val mediaItem2 = input as MediaFolderItem
                val videoFolderData = (mediaItem2 as MediaFolderItem.VideoFolderItem).videoFolderData
                val activity = target as PlayerActivity
                activity.titleView?.text = videoFolderData.folderName
                activity.loadFolder(videoFolderData.folderId)
                (argument as RecyclerView).visibility = View.GONE
                activity.episodeList?.visibility = View.VISIBLE
                activity.thumbnailView?.visibility = View.VISIBLE
                return Unit
            }
            // Places a loaded native ad into the theme list. A null ad leaves the list unchanged.
            6 -> {
                val ad = input as NativeAd?
                if (ad != null) {
                    val view = (target as ThemesActivity).layoutInflater.inflate(R.layout.item_native_theme_ad, null)
                    val nativeAdView = view as NativeAdView
                    val item = AdItem(nativeAdView, ad)
                    val themeAdapter = argument as ThemeAdAdapter
                    // The adLoaded flag makes the swap happen at most once per adapter. The slot
                    // must be index 2 and must still hold the "AD_LOADING" placeholder. With a
                    // list of two items, or with a slot already replaced, the new ad view is built
                    // and then discarded.
                    if (!themeAdapter.adLoaded) {
                        val items = themeAdapter.items
                        if (items.size > 2 && items[2] == "AD_LOADING") {
                            items[2] = item
                            // Only row 2 is rebound, so the other rows keep their state.
                            themeAdapter.notifyItemChanged(2)
                            themeAdapter.adLoaded = true
                        }
                    }
                }
                return Unit
            }
            // Plays the captured favourite channel with the category chosen at call time, which
            // may be null.
            7 -> {
                val category = input as LiveTvCategory?
                val fragment = target as FavoriteLiveTvsFragment
                // The callback can arrive after the fragment has been detached. Without this
                // check, requireContext would throw.
                if (fragment.isAdded) {
                    PlaybackLauncher.playLiveTv(fragment.requireContext(), argument as LiveTv, category)
                }
                return Unit
            }
            // Handles the lock switch of a live category. Only the "recent_watched" category saves
            // its lock state, under its own preference key. Switching any category off shows a
            // toast.
            8 -> {
                val checked = input as Boolean
                if ((target as LiveTvCategory).category_id == "recent_watched") {
                    // The editor may be null, and then the safe calls skip the write. apply saves
                    // asynchronously.
                    PrefsHelper.editor?.putBoolean("prefs_recent_watched_tvs_lock", checked)?.apply()
                }
                if (!checked) {
                    val fragment = argument as LiveTvCategoriesFragment
                    ViewFinder.showToast(fragment.requireContext(), fragment.getString(2132017427), 0, 3)
                }
                return Unit
            }
            // Receives the recently watched channels and shows them in front of the stored
            // categories. With 3 recent channels and 5 categories the list has 6 rows, and the
            // first is "Recently watched". With no recent channels it has 5.
            9 -> {
                val liveTvs = input as List<LiveTv>
                val liveTv = target as LiveTvFragment
                if (liveTv.isAdded) {
                    val categoryWithTvs = if (liveTvs.isNotEmpty()) {
                        LiveTvCategoryWithLiveTvs("recent_watched", LiveTvCategory("recent_watched", "Recently watched", 0, false), liveTvs)
                    } else null
                    val list = argument as List<LiveTvCategoryWithLiveTvs>
                    val result2 = if (categoryWithTvs != null) {
                        listOf(categoryWithTvs) + list
                    } else {
                        list
                    }
                    (liveTv.binding as LinearProgressRecyclerBinding?)?.recyclerView?.post(CategoryListUpdater(liveTv, result2, 0))
                    // The empty-state layout is shown only when the combined list has no rows. The
                    // progress bar is hidden in both cases.
                    val isEmpty = result2.isEmpty()
                    (liveTv.binding as LinearProgressRecyclerBinding?)?.linearLayout?.visibility = if (!isEmpty) View.GONE else View.VISIBLE
                    (liveTv.binding as LinearProgressRecyclerBinding?)?.progressbar?.visibility = View.GONE
                }
                return Unit
            }
            // Same lock handling for movie categories, using the movie preference key. Here the
            // toast is shown before the preference is written.
            10 -> {
                val checked = input as Boolean
                if (!checked) {
                    val fragment = target as MoviesCategoriesFragment
                    ViewFinder.showToast(fragment.requireContext(), fragment.getString(2132017427), 0, 3)
                }
                if ((argument as MovieCategory).category_id == "recent_watched") {
                    PrefsHelper.editor?.putBoolean("prefs_recent_watched_movies_lock", checked)?.apply()
                }
                return Unit
            }
            // Movie version of kind 9. A non-empty recent list becomes a first "recent_watched"
            // row, and the result replaces the adapter data.
            11 -> {
                val movies = input as List<Movie>
                val fragment = target as MoviesFragment
                if (fragment.isAdded) {
                    val categoryWithMovies = if (movies.isNotEmpty()) {
                        MovieCategoryWithMovies("recent_watched", MovieCategory("recent_watched", "Recently watched", 0, false), movies)
                    } else null
                    var result3 = argument as List<MovieCategoryWithMovies>
                    if (categoryWithMovies != null) {
                        result3 = listOf(categoryWithMovies) + result3
                    }
                    val adapter = (fragment.binding as ProgressRecyclerBinding?)?.recyclerView?.adapter
                    // The data is replaced only if the list's adapter is a MovieCategoryAdapter.
                    // The empty and progress views below are updated either way.
                    if (adapter is MovieCategoryAdapter) {
                        adapter.movieCategories = result3
                        // notifyDataSetChanged rebinds every row, because the whole list was
                        // replaced and no change set was computed.
                        adapter.notifyDataSetChanged()
                    }
                    val isEmpty2 = result3.isEmpty()
                    (fragment.binding as ProgressRecyclerBinding?)?.linearLayout?.visibility = if (!isEmpty2) View.GONE else View.VISIBLE
                    (fragment.binding as ProgressRecyclerBinding?)?.progressbar?.visibility = View.GONE
                }
                return Unit
            }
            // Plays a channel picked from search results, then finishes the hosting activity, so
            // going back from the player skips the search screen.
            12 -> {
                val category = input as LiveTvCategory?
                val fragment = target as LiveTvSearchResultsFragment
                if (fragment.isAdded) {
                    val liveTv2 = (argument as MediaItem.LiveTvItem).liveTv
                    PlaybackLauncher.playLiveTv(fragment.requireContext(), liveTv2, category)
                    fragment.requireActivity().finish()
                }
                return Unit
            }
            // Same lock handling for series categories, using the series preference key.
            13 -> {
                val checked = input as Boolean
                if ((target as SeriesCategory).category_id == "recent_watched") {
                    PrefsHelper.editor?.putBoolean("prefs_recent_watched_series_lock", checked)?.apply()
                }
                if (!checked) {
                    val fragment = argument as SeriesCategoriesFragment
                    ViewFinder.showToast(fragment.requireContext(), fragment.getString(2132017427), 0, 3)
                }
                return Unit
            }
            // Series version of kind 11. A non-empty recent list is prepended as the
            // "recent_watched" category before the adapter is refreshed.
            14 -> {
                val series = input as List<com.lanmelia.iptv.player.data.Series>
                val fragment = target as SeriesFragment
                if (fragment.isAdded) {
                    val seriesCategoryWithSeries = if (series.isNotEmpty()) {
                        SeriesCategoryWithSeries("recent_watched", SeriesCategory("recent_watched", "Recently watched", 0, false), series)
                    } else null
                    var result4 = argument as List<SeriesCategoryWithSeries>
                    if (seriesCategoryWithSeries != null) {
                        result4 = listOf(seriesCategoryWithSeries) + result4
                    }
                    val adapter = (fragment.binding as LinearProgressRecyclerListBinding?)?.recyclerView?.adapter
                    if (adapter is SeriesCategoryAdapter) {
                        adapter.categories = result4
                        adapter.notifyDataSetChanged()
                    }
                    val isEmpty3 = result4.isEmpty()
                    (fragment.binding as LinearProgressRecyclerListBinding?)?.linearLayout?.visibility = if (!isEmpty3) View.GONE else View.VISIBLE
                    (fragment.binding as LinearProgressRecyclerListBinding?)?.progressbar?.visibility = View.GONE
                }
                return Unit
            }
            // Here the target is the entered password text, and the input reports whether the
            // check succeeded.
            15 -> {
                val success = input as Boolean
                val fragment3 = argument as UpdatePasswordFragment
                // On success, the new password (the one row, id 1) is written on IO while the toast
                // and pop happen at once, so the screen can close before the row is written. The
                // form fields are cleared after the pop.
                if (success) {
                    val password = Password(1, target as String)
                    val value = fragment3.viewModel.value
                    value.viewModelScope.launch(Dispatchers.IO, block = DeletePassword(value, password, null))
                    ViewFinder.showToast(fragment3.requireContext(), fragment3.getString(R.string.password_deleted), 0, 1)
                    NavHostFragment.findNavController(fragment3).popBackStack()
                    (fragment3.binding as LoginFormBinding?)?.tvChannelUrl?.text?.clear()
                    (fragment3.binding as LoginFormBinding?)?.tvHostUrl?.text?.clear()
                    (fragment3.binding as LoginFormBinding?)?.tvPass?.text?.clear()
                    (fragment3.binding as LoginFormBinding?)?.header?.visibility = View.GONE
                    (fragment3.binding as LoginFormBinding?)?.ipAddress?.visibility = View.GONE
                    (fragment3.binding as LoginFormBinding?)?.ipAddressBadge?.visibility = View.GONE
                    return Unit
                }
                // On failure the header becomes a visible hint and the form stays open.
                val hintText = (fragment3.binding as LoginFormBinding?)?.header!!
                hintText.text = fragment3.getString(R.string.password_empty_hint)
                hintText.visibility = View.VISIBLE
                return Unit
            }
            16 -> {
                val liveTv = input as LiveTv
                // The adapter's two-argument callback (category, channel) is its Function2 field.
                (target as LiveCategoryAdapter).onLoadMore.invoke((argument as LiveTvCategoryWithLiveTvs).category, liveTv)
                return Unit
            }
            // The database kinds receive the SQLiteConnection that Room's perform helpers open,
            // and run the entity's insert adapter on it. The target DAO and the argument entity or
            // list are fixed when the lambda is built.
            17 -> {
                (target as LiveTvCategoryDao).insertAdapter.insert(input as SQLiteConnection, argument as LiveTvCategory)
                return Unit
            }
            // Inserts a list of live categories on the given connection.
            18 -> {
                (target as LiveTvCategoryDao).insertAdapter.insert(input as SQLiteConnection, argument as List<*>)
                return Unit
            }
            // Inserts a list of category-with-channels rows.
            19 -> {
                (target as LiveTvCategoryWithTvsDao).insertAdapter.insert(input as SQLiteConnection, argument as List<*>)
                return Unit
            }
            // Inserts a single category-with-channels row.
            20 -> {
                (target as LiveTvCategoryWithTvsDao).insertAdapter.insert(input as SQLiteConnection, argument as LiveTvCategoryWithLiveTvs)
                return Unit
            }
            // Reads at most one category-with-channels row by id and returns it, or null when no
            // row matches.
            21 -> {
                val statement = (input as SQLiteConnection).prepare("SELECT * FROM live_tv_category_with_tvs WHERE category_id = ? LIMIT 1")
                val categoryIdArg = argument as String?
                var liveTvCategoryWithLiveTvs: LiveTvCategoryWithLiveTvs? = null
                try {
                    // A null id is bound as SQL NULL. Since "= NULL" never matches in SQL, that
                    // call always returns null.
                    if (categoryIdArg == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, categoryIdArg)
                    }
                    // Column positions are found before stepping, so a table without one of these
                    // columns throws even if no row would match.
                    val columnIndex = getColumnIndexOrThrow(statement, "category_id")
                    val query = getColumnIndexOrThrow(statement, "category")
                    val query2 = getColumnIndexOrThrow(statement, "liveTv")
                    // A single step is enough because the query has LIMIT 1.
                    if (statement.step()) {
                        val categoryId = if (statement.isNull(columnIndex)) null else statement.getText(columnIndex)
                        val json = if (statement.isNull(query)) null else statement.getText(query)
                        // The category and channel list are stored as text and parsed back into
                        // objects; a NULL column passes null to the parser.
                        val category = PrefsHelper.parseLiveTvCategory(json)
                        val json2 = if (statement.isNull(query2)) null else statement.getText(query2)
                        val liveTvVarRangeList = PrefsHelper.parseLiveTvList(json2)
                        liveTvCategoryWithLiveTvs = LiveTvCategoryWithLiveTvs(categoryId!!, category, liveTvVarRangeList as List<LiveTv>)
                    }
                } finally {
                    // The statement is closed in finally, so it is released even when binding,
                    // lookup or parsing throws.
                    statement.close()
                }
                return liveTvCategoryWithLiveTvs
            }
            // Inserts an array of channels. Kind 23 builds this kind after refreshing the channel
            // flags.
            22 -> {
                (target as LiveTvDao).insertAdapter.insert(input as SQLiteConnection, argument as Array<LiveTv>)
                return Unit
            }
            // Refreshes the favourite and watched flags of each channel from the database, then
            // writes the whole list back in one suspending transaction.
            23 -> {
                val continuation = input as Continuation<Any?>
                val dao = target as LiveTvDao
                val list = argument as List<LiveTv>
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val tv = iterator.next()
                    // Each lookup is a separate blocking read, with read-only true and no
                    // transaction. A list of 10 channels therefore costs 20 queries before the
                    // write. The call with selector 0 sets isFavorite and the call with selector 2
                    // sets isWatched.
                    val favorite = performBlocking(dao.db!!, true, false, StreamFlagQuery(tv.stream_id, 0) as (SQLiteConnection) -> Any?) as Boolean
                    val watched = performBlocking(dao.db!!, true, false, StreamFlagQuery(tv.stream_id, 2) as (SQLiteConnection) -> Any?) as Boolean
                    tv.isFavorite = favorite
                    tv.isWatched = watched
                }
                // The list is copied into a new array before the write, so changes to the list
                // after this point do not change what is inserted.
                val liveTvVarArray = list.toTypedArray().copyOf()
                // Starts the suspending write with the caller's continuation. If it suspends, the
                // marker is returned and the caller is resumed when the insert finishes. Otherwise
                // Unit is returned at once.
                val result = suspend {
                    performSuspending(dao.db!!, false, true, ArgumentDispatchLambda(dao, 22, liveTvVarArray))
                }.startCoroutineUninterceptedOrReturn(continuation)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            // Inserts one movie category.
            24 -> {
                (target as MovieCategoryDao).insertAdapter.insert(input as SQLiteConnection, argument as MovieCategory)
                return Unit
            }
            // Inserts a list of movie categories.
            25 -> {
                (target as MovieCategoryDao).insertAdapter.insert(input as SQLiteConnection, argument as List<*>)
                return Unit
            }
            // Inserts a single category-with-movies row.
            26 -> {
                (target as MovieCategoryWithMoviesDao).insertAdapter.insert(input as SQLiteConnection, argument as MovieCategoryWithMovies)
                return Unit
            }
            // Movie version of kind 21. It reads at most one category-with-movies row by id, and
            // returns null for a null or unknown id.
            27 -> {
                val supportSQLiteStatement = (input as SQLiteConnection).prepare("SELECT * FROM movie_category_with_movies WHERE category_id = ? LIMIT 1")
                val categoryIdArg = argument as String?
                var movieCategoryWithMovies: MovieCategoryWithMovies? = null
                try {
                    if (categoryIdArg == null) {
                        supportSQLiteStatement.bindNull(1)
                    } else {
                        supportSQLiteStatement.bindText(1, categoryIdArg)
                    }
                    val categoryIdIndex = getColumnIndexOrThrow(supportSQLiteStatement, "category_id")
                    val categoryIndex = getColumnIndexOrThrow(supportSQLiteStatement, "category")
                    val moviesIndex = getColumnIndexOrThrow(supportSQLiteStatement, "movies")
                    // The movie list column is parsed from text the same way as the channel list
                    // in kind 21.
                    if (supportSQLiteStatement.step()) {
                        val categoryId = if (supportSQLiteStatement.isNull(categoryIdIndex)) null else supportSQLiteStatement.getText(categoryIdIndex)
                        val json3 = if (supportSQLiteStatement.isNull(categoryIndex)) null else supportSQLiteStatement.getText(categoryIndex)
                        val category2 = PrefsHelper.parseMovieCategory(json3)
                        val json4 = if (supportSQLiteStatement.isNull(moviesIndex)) null else supportSQLiteStatement.getText(moviesIndex)
                        val movieVarRangeList = PrefsHelper.parseMovieList(json4)
                        movieCategoryWithMovies = MovieCategoryWithMovies(categoryId!!, category2, movieVarRangeList as List<Movie>)
                    }
                } finally {
                    // The statement is closed in every case before the result is returned.
                    supportSQLiteStatement.close()
                }
                return movieCategoryWithMovies
            }
            // Inserts a list of category-with-movies rows.
            28 -> {
                (target as MovieCategoryWithMoviesDao).insertAdapter.insert(input as SQLiteConnection, argument as List<*>)
                return Unit
            }
            else -> {
                (target as MovieDao).insertAdapter.insert(input as SQLiteConnection, argument as Array<Movie>)
                // The default branch handles every kind not matched above and inserts an array of
                // movies. Any such kind must therefore be given a MovieDao and an Array<Movie>.
                return Unit
            }
        }
    }
}
