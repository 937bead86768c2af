/*
 * Robolectric tests that drive the home tabs and the category list screens over a database filled
 * from the panel JSON. Before each test the database singleton and signed-in user are reset, then
 * an account and its categories and streams are cached. Each test builds MainActivity or a list
 * screen, clicks views, and checks the texts shown and the Intent of the next started activity.
 * Helpers find views by their text, climb to the enclosing RecyclerView row or category row, and
 * lay the window out at a fixed size so lists bind their rows. started() consumes Robolectric's
 * queue of started activities, so openTab clears that queue before a test's own taps.
 */
package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.tasks.CategoryRepository
import app.dispatch.AppState
import app.viewmodel.AppViewModel
import app.viewmodel.cacheAllContent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.MovieCategory
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.data.SeriesCategory
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity
import com.lanmelia.iptv.player.views.activities.MoviesActivity
import com.lanmelia.iptv.player.views.activities.SeriesActivity
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity
import com.lanmelia.iptv.player.views.fragments.AllMoviesFragment
import kotlinx.coroutines.runBlocking
import app.viewmodel.ContentType
import com.lanmelia.iptv.player.views.activities.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs 22-27: browse live TV, movies and series by category, from the tabs and the category lists. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    /**
     * Read on every access rather than stored, so it always gives the application of the running
     * test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Sort, lock and sync-time settings are read and written here; tests that change them write
     * before building the screen that reads them.
     */
    private val prefs: SharedPreferences get() = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
    /**
     * Looked up on every access rather than kept in a field, so it follows the reset of
     * AppDatabase.instance done in setUp.
     */
    private val db get() = AppDatabase.provider.getDatabase(app)

    /**
     * Runs before each test: the singleton and the current user are cleared before seedFromPanel
     * writes, so the seed lands in the database the test then reads.
     */
    @Before
    fun setUp() {
        AppDatabase.instance = null
        AppState.currentUser = null
        setOnline(true)
        seedFromPanel()
    }

    /**
     * An Xtream account whose content is cached as the home sync caches it: the panel stand-in's
     * categories and streams go through the app's own cacheAllContent; the sync was just stamped.
     */
    private fun seedFromPanel() {
        // The path is relative to the test's working directory; the whole file is parsed once into
        // a JsonObject whose top-level keys hold the category and stream arrays.
        val panel = Gson().fromJson(File("stubs/panel/data/panel.json").readText(), JsonObject::class.java)
        // Parses the array under key as an Array of T and turns it into a List, so each call
        // yields typed app models straight from the JSON.
        fun <T> list(key: String, type: Class<Array<T>>): List<T> = Gson().fromJson(panel[key], type).toList()
        // runBlocking makes every write finish before any activity is built, so screens see a full
        // cache.
        runBlocking {
            db.userDao().insert(User("Home", "alice", "secret1", "4102444800", "http://127.0.0.1:1", "other", true))
            // The six lists go in the order movie categories, series categories, live categories,
            // movie streams, series, live streams; the seventh is passed empty and the completion
            // lambda does nothing.
            AppViewModel(app, CategoryRepository(db)).cacheAllContent(
                list("vod_categories", Array<MovieCategory>::class.java),
                list("series_categories", Array<SeriesCategory>::class.java),
                list("live_categories", Array<LiveTvCategory>::class.java),
                list("vod_streams", Array<Movie>::class.java),
                list("series", Array<Series>::class.java),
                list("live_streams", Array<LiveTv>::class.java),
                emptyList()
            ) {}
        }
        // commit writes at once rather than later as apply would, so the stamp is stored before
        // MainActivity is built.
        prefs.edit().putLong("prefs_fetched_time", System.currentTimeMillis()).commit()
    }

    /** Lays the screen out on a tall window (1080 x 2200 px), so that every row of its lists is shown. */
    private fun layout(a: Activity) = repeat(2) {
        // Two rounds of settle, measure and layout, so views bound or resized during the first
        // round are measured and placed as well.
        settle(2)
        val v = a.window.decorView
        // EXACTLY specs force the decor view to the full 1080 x 2200 size whatever its children
        // ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 2200)
    }

    /**
     * Depth-first walk in child order: a view that is not VISIBLE drops its whole subtree, and
     * every TextView (buttons included) is a leaf, so the result lists on-screen labels in tree
     * order.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first match in depth-first order; unlike texts it ignores visibility, so a
     * hidden view can be found.
     */
    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the list row (a direct child of a RecyclerView) that shows [text]. */
    private fun tapRow(root: View, text: String) {
        var v = findText(root, text) ?: error("'$text' is not shown")
        // Climbs until the parent is the RecyclerView; if the text is not inside a list the climb
        // reaches the window's root, whose parent is not a View, and the cast throws.
        while (v.parent !is RecyclerView) v = v.parent as View
        // The click goes to the row, the list item itself, not to the TextView that was matched.
        v.performClick()
        settle(3)
    }

    /** The category row of a tab that shows [category]: its "View all" button. */
    private fun viewAllOf(root: View, category: String): View {
        // findViewById searches a view and its descendants, so the first ancestor that finds a
        // viewAllButton is the row that holds this category's title; the button returned is that
        // row's, not another category's.
        var v = findText(root, category)!!
        while (v.findViewById<View>(R.id.viewAllButton) == null) v = v.parent as View
        return v.findViewById<View>(R.id.viewAllButton)!!
    }

    /**
     * Each call removes one Intent from the queue; null when nothing else was started.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun main(): MainActivity {
        // setup() takes the activity through create, start and resume so its views and observers
        // exist before the tests act.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(5)
        return main
    }

    /** Opens a bottom-navigation tab of Main and lays it out; the tab's view. */
    private fun openTab(main: MainActivity, item: Int): View {
        // Clicks the bottom-navigation item with that id to switch the shown tab.
        main.findViewById<View>(item)!!.performClick()
        settle(5)
        layout(main)
        // Drops activities started while the tab opened, so a later started() returns only what
        // the test's own taps started.
        shadowOf(app).clearNextStartedActivities()
        // The nav host's view is the root of whatever tab is shown now.
        return main.findViewById<View>(R.id.nav_host_fragment)!!
    }

    private fun <A : Activity> list(type: Class<A>, category: Any): A {
        // The category is put as a Parcelable extra under "category"; a value that is not
        // Parcelable fails the cast here.
        val screen = Robolectric.buildActivity(type, Intent(app, type).putExtra("category", category as android.os.Parcelable)).setup().get()
        settle(5)
        layout(screen)
        return screen
    }

    /**
     * The visible texts of the list with that id, in row order.
     */
    private fun shownItems(screen: Activity, list: Int): List<String> = texts(screen.findViewById<RecyclerView>(list)!!)

    // Job 22
    @Test
    fun liveTabListsTheCategoriesAndOpensACategoryAndAChannel() {
        // Each category row reads its title, its "View all" button, then its channel names; "See
        // all" heads the tab.
        val tab = openTab(main(), R.id.navigation_live)
        assertEquals(listOf("See all", "News", "View all", "World News", "City News", "Sport", "View all", "Football One", "Tennis Live"),
            texts(tab).filter { it.isNotEmpty() })

        // View all on Sport starts the channel list with that category, whose id in the seed is
        // "2".
        viewAllOf(tab, "Sport").performClick()
        settle()
        val channels = started()!!
        assertEquals(LiveTvsActivity::class.java.name, channels.component?.className)
        assertEquals("2", channels.getParcelableExtra("category", LiveTvCategory::class.java)!!.category_id)

        // Tapping a channel row starts the player with that channel and with the category it was
        // listed under.
        tapRow(tab, "City News")
        val player = started()!!
        assertEquals(TvPlayerActivity::class.java.name, player.component?.className)
        assertEquals(102, player.getParcelableExtra("live_tv", LiveTv::class.java)!!.stream_id)
        assertEquals("1", player.getParcelableExtra("category", LiveTvCategory::class.java)!!.category_id)
        // Null here shows the row tap started exactly one activity.
        assertNull(started())
    }

    // Job 18 on a tab: the toolbar's sort orders the shown tab's categories and its search looks
    // for that tab's kind; the next tab shown does not act on the earlier tap.
    @Test
    fun toolbarSortAndSearchActOnTheShownTab() {
        val main = main()
        val tab = openTab(main, R.id.navigation_live)
        // On this tab the toolbar's back icon opens the sort dialog.
        main.binding.appBar.backIcon.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // Ticking the reverse box and saving stores DESCENDING under the tabs' live-category key
        // and reorders the shown categories at once, Sport before News.
        dialog.findViewById<CompoundButton>(R.id.cbSortByRatingReverse)!!.performClick()
        dialog.findViewById<View>(R.id.btnSortSave)!!.performClick()
        settle(3)
        layout(main)
        assertEquals("DESCENDING", prefs.getString("prefs_tvs_categories_sort", null))
        assertEquals(listOf("Sport", "News"), texts(tab).filter { it == "News" || it == "Sport" })

        // The action button starts search for the shown tab's kind, here LIVE_TV.
        main.binding.appBar.actionButton.performClick()
        val search = started()
        assertEquals(SearchActivity::class.java.name, search?.component?.className)
        assertEquals(ContentType.LIVE_TV, search?.getSerializableExtra("key_search_type", ContentType::class.java))

        // Switching tabs must not replay the earlier taps: nothing is started and the latest
        // dialog is still the same instance, so no second sort dialog opened.
        main.findViewById<View>(R.id.navigation_movies)!!.performClick()
        settle(5)
        assertNull(started())
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    // Job 23
    @Test
    fun moviesTabOpensAMovieACategoryAndSeeAll() {
        // On the movies tab each category row holds its title, "View all", then its movies.
        val main = main()
        val tab = openTab(main, R.id.navigation_movies)
        assertEquals(listOf("See all", "Action", "View all", "Harbour Chase", "Night Convoy", "Comedy", "View all", "The Lost Umbrella"),
            texts(tab).filter { it.isNotEmpty() })

        // Tapping a movie row opens its details with the tapped movie.
        tapRow(tab, "The Lost Umbrella")
        val details = started()!!
        assertEquals(MovieDetailsActivity::class.java.name, details.component?.className)
        assertEquals(1003, details.getParcelableExtra("key_movie", Movie::class.java)!!.stream_id)
        // Lays out again so the tab's rows are in place for the next lookup.
        layout(main)

        // View all of Comedy starts the movie list for that category, id "11".
        viewAllOf(tab, "Comedy").performClick()
        settle()
        val movies = started()!!
        assertEquals(MoviesActivity::class.java.name, movies.component?.className)
        assertEquals("11", movies.getParcelableExtra("category", MovieCategory::class.java)!!.category_id)

        // See all: every movie of the cache, in the tab's place.
        tab.findViewById<View>(R.id.textView)!!.performClick()
        settle(5)
        layout(main)
        // See all navigates inside Main to the allMovies destination instead of starting an
        // activity.
        assertEquals(R.id.allMovies, main.navController.currentDestination?.id)
        // The activity's primary navigation fragment is the nav host; its child manager's primary
        // fragment is the destination shown now.
        val all = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as Fragment
        assertTrue(all is AllMoviesFragment)
        // Compared as a set, since only which movies are listed is checked, not their order.
        assertEquals(setOf("Harbour Chase", "Night Convoy", "The Lost Umbrella"), texts(all.requireView()).filter { it.isNotEmpty() }.toSet())
    }

    // Job 24
    // Job 40's order taking effect: the movies tab lists its categories Z to A once that order is saved.
    @Test
    fun aDescendingCategoryOrderListsTheMoviesTabZToA() {
        // Written before Main is built, so the tab reads the descending order when it loads.
        prefs.edit().putString("prefs_movies_categories_sort", "DESCENDING").commit()
        val tab = openTab(main(), R.id.navigation_movies)
        // Filtering to the two category titles leaves only their order to compare.
        val shown = texts(tab).filter { it == "Action" || it == "Comedy" }
        assertEquals(listOf("Comedy", "Action"), shown)
    }

    @Test
    fun seriesTabOpensASeriesAndACategory() {
        // The series tab's Drama row lists its two series after its "View all" button.
        val tab = openTab(main(), R.id.navigation_series)
        assertEquals(listOf("See all", "Drama", "View all", "Quiet Valley", "Harbour Lights"), texts(tab).filter { it.isNotEmpty() })

        // A series row opens series details with that series.
        tapRow(tab, "Harbour Lights")
        val details = started()!!
        assertEquals(SeriesDetailsActivity::class.java.name, details.component?.className)
        assertEquals(502, details.getParcelableExtra("key_series", Series::class.java)!!.series_id)

        // View all of Drama starts the series list for category "20".
        viewAllOf(tab, "Drama").performClick()
        settle()
        val series = started()!!
        assertEquals(SeriesActivity::class.java.name, series.component?.className)
        assertEquals("20", series.getParcelableExtra("category", SeriesCategory::class.java)!!.category_id)
    }

    // Job 24: the toolbar's sort redraws the series tab at once; its See all, shown beside the list,
    // lists every series.
    @Test
    fun theSeriesTabRedrawsInTheChosenOrderAndSeeAllListsEverySeries() {
        // A second category, "21", with one series is written straight into the DAOs after the
        // seed, so the order of two categories can be seen to flip.
        val westerns = SeriesCategory("21", "Westerns", 0, false)
        val series = Series(category_id = "21", name = "Dust Road", num = 3, rating_5based = 3.0, series_id = 503)
        runBlocking {
            db.seriesCategoryDao().insertAll(listOf(westerns))
            db.seriesCategoryWithSeriesDao().insertAll(listOf(SeriesCategoryWithSeries("21", westerns, listOf(series))))
        }
        val main = main()
        val tab = openTab(main, R.id.navigation_series)
        // Before sorting the two titles read in A to Z order.
        assertEquals(listOf("Drama", "Westerns"), texts(tab).filter { it == "Drama" || it == "Westerns" })
        main.binding.appBar.backIcon.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CompoundButton>(R.id.cbSortByRatingReverse)!!.performClick()
        dialog.findViewById<View>(R.id.btnSortSave)!!.performClick()
        settle(3)
        layout(main)
        // After the reverse box is saved the same tab view reads Westerns first, with no tab
        // switch in between.
        assertEquals(listOf("Westerns", "Drama"), texts(tab).filter { it == "Drama" || it == "Westerns" })

        val seeAll = tab.findViewById<TextView>(R.id.textView)!!
        // isShown is true only when the view and all its ancestors are visible and attached.
        assertTrue(seeAll.isShown)
        seeAll.performClick()
        settle(5)
        layout(main)
        // See all navigates inside Main to allSeries.
        assertEquals(R.id.allSeries, main.navController.currentDestination?.id)
        val all = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as Fragment
        assertEquals(setOf("Quiet Valley", "Harbour Lights"), texts(all.requireView()).filter { it.isNotEmpty() }.toSet())
    }

    // Job 18: a tab panel of the home opens its tab.
    @Test
    fun aHomePanelOpensItsTab() {
        val main = main()
        // Tapping the home's centre panel moves navigation to the comps destination.
        main.findViewById<View>(R.id.centerPanel)!!.performClick()
        settle(3)
        assertEquals(R.id.comps, main.navController.currentDestination?.id)
    }

    @Test
    fun aRecentlyWatchedRowLeadsATabUnlessItIsLocked() {
        // Marks movie 1002 as watched now, so a Recently watched row appears.
        runBlocking { db.movieDao().markWatched(1002, System.currentTimeMillis()) }
        val main = main()
        val tab = openTab(main, R.id.navigation_movies)
        // The Recently watched row comes first, ahead of Action; only the first five texts are
        // checked.
        assertEquals(listOf("See all", "Recently watched", "View all", "Night Convoy", "Action"), texts(tab).filter { it.isNotEmpty() }.take(5))

        prefs.edit().putBoolean("prefs_recent_watched_movies_lock", true).commit()
        // A new MainActivity is built after the lock is stored, so its tab is created with the
        // lock in place.
        val locked = openTab(Robolectric.buildActivity(MainActivity::class.java).setup().get(), R.id.navigation_movies)
        // With the lock set the first category title after "See all" is Action, so no recent row
        // is shown.
        assertEquals("Action", texts(locked).first { it.isNotEmpty() && it != "See all" })
    }

    /** Picks a box of the sort dialog the screen opened and saves. */
    private fun sortBy(screen: Activity, box: Int) {
        // barSort opens the list screen's sort dialog; the box is ticked, saved, and the screen
        // laid out again.
        screen.findViewById<View>(R.id.barSort)!!.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CompoundButton>(box)!!.performClick()
        dialog.findViewById<View>(R.id.btnSortSave)!!.performClick()
        settle(3)
        layout(screen)
    }

    // Job 25
    @Test
    fun aChannelListSwitchesCategorySortsAndPlaysAChannel() {
        // A channel list opened on News shows that category's two channels.
        val screen = list(LiveTvsActivity::class.java, LiveTvCategory("1", "News", 0, false))
        assertEquals(listOf("World News", "City News"), shownItems(screen, R.id.recyclerView_3e2))
        assertTrue(screen.findViewById<View>(R.id.barSort)!!.isShown)

        // contentPanel_101 opens a sheet of categories; picking Sport there changes the label and
        // the listed channels in place.
        screen.findViewById<View>(R.id.contentPanel_101)!!.performClick()
        settle()
        tapRow(screen.findViewById(R.id.sheetRecyclerView)!!, "Sport")
        layout(screen)
        assertEquals("Sport", screen.findViewById<TextView>(R.id.tv_label)!!.text.toString())
        assertEquals(listOf("Football One", "Tennis Live"), shownItems(screen, R.id.recyclerView_3e2))

        // Reverse sorting flips the channels and stores DESCENDING under the channel-list key,
        // which is separate from the tab's category-order key.
        sortBy(screen, R.id.cbSortByRatingReverse)
        assertEquals(listOf("Tennis Live", "Football One"), shownItems(screen, R.id.recyclerView_3e2))
        assertEquals("DESCENDING", prefs.getString("prefs_tvs_sort", null))

        // A row tap after sorting still plays the tapped channel with its category "2".
        tapRow(screen.findViewById(R.id.recyclerView_3e2)!!, "Football One")
        val player = started()!!
        assertEquals(TvPlayerActivity::class.java.name, player.component?.className)
        assertEquals(201, player.getParcelableExtra("live_tv", LiveTv::class.java)!!.stream_id)
        assertEquals("2", player.getParcelableExtra("category", LiveTvCategory::class.java)!!.category_id)
    }

    // Job 26
    @Test
    fun aMovieListKeepsTheChosenSortSwitchesToAListAndOpensAMovie() {
        val action = MovieCategory("10", "Action", 0, false)
        val screen = list(MoviesActivity::class.java, action)
        assertEquals(listOf("Harbour Chase", "Night Convoy"), shownItems(screen, R.id.recyclerView_3e4))
        // Reverse sorting the Action list flips its two movies.
        sortBy(screen, R.id.cbSortByRatingReverse)
        assertEquals(listOf("Night Convoy", "Harbour Chase"), shownItems(screen, R.id.recyclerView_3e4))
        // A second MoviesActivity built afterwards lists the same reversed order, so the choice is
        // kept beyond the screen that made it.
        assertEquals(listOf("Night Convoy", "Harbour Chase"), shownItems(list(MoviesActivity::class.java, action), R.id.recyclerView_3e4))

        val movies = screen.findViewById<RecyclerView>(R.id.recyclerView_3e4)!!
        // The list starts as a grid; the toggle swaps it for another layout manager.
        assertTrue(movies.layoutManager is GridLayoutManager)
        screen.findViewById<View>(R.id.barLayoutToggle)!!.performClick()
        settle()
        assertFalse(movies.layoutManager is GridLayoutManager)

        // A row tap in the list layout opens details for movie 1001.
        tapRow(movies, "Harbour Chase")
        val details = started()!!
        assertEquals(MovieDetailsActivity::class.java.name, details.component?.className)
        assertEquals(1001, details.getParcelableExtra("key_movie", Movie::class.java)!!.stream_id)
    }

    // Job 27
    @Test
    fun aSeriesListOpensASeries() {
        val screen = list(SeriesActivity::class.java, SeriesCategory("20", "Drama", 0, false))
        assertEquals(listOf("Quiet Valley", "Harbour Lights"), shownItems(screen, R.id.recyclerView_3ea))
        tapRow(screen.findViewById(R.id.recyclerView_3ea)!!, "Quiet Valley")
        val details = started()!!
        assertEquals(SeriesDetailsActivity::class.java.name, details.component?.className)
        assertEquals(501, details.getParcelableExtra("key_series", Series::class.java)!!.series_id)
    }

    @Test
    fun theAllRecentAndEmptyCategoriesShowWhatTheirNamesSay() {
        // Marks movie 1003 as watched so the recent_watched category holds just that one.
        runBlocking { db.movieDao().markWatched(1003, System.currentTimeMillis()) }
        // The "all" category lists every cached movie.
        val all = list(MoviesActivity::class.java, MovieCategory("all", "All", 0, false))
        assertEquals(listOf("Harbour Chase", "Night Convoy", "The Lost Umbrella"), shownItems(all, R.id.recyclerView_3e4))
        val recent = list(MoviesActivity::class.java, MovieCategory("recent_watched", "Recently watched", 0, false))
        assertEquals(listOf("The Lost Umbrella"), shownItems(recent, R.id.recyclerView_3e4))
        // Category "12" has no movies in the seed, so its list is empty.
        val empty = list(MoviesActivity::class.java, MovieCategory("12", "Westerns", 0, false))
        assertEquals(emptyList<String>(), shownItems(empty, R.id.recyclerView_3e4))
        // The contentPanel is shown for the empty category and not for the full one.
        assertTrue(empty.findViewById<View>(R.id.contentPanel)!!.isShown)
        assertFalse(all.findViewById<View>(R.id.contentPanel)!!.isShown)
    }

    @Test
    fun aCategoryLargerThanAPageLoadsAllItsItemsAsTheListScrolls() {
        // 150 movies in category 12: names run "Film 001" to "Film 150" because %03d pads the
        // number to three digits, and stream ids run 5001 to 5150.
        val many = (1..150).map { Movie("1704067200", "12", "mp4", "", "", "Film %03d".format(it), 100 + it, "5.0", 2.5, "", 5000 + it, "movie") }
        runBlocking { db.movieDao().insertAll(many) }
        val screen = list(MoviesActivity::class.java, MovieCategory("12", "Big", 0, false))
        val movies = screen.findViewById<RecyclerView>(R.id.recyclerView_3e4)!!
        // Fewer than 150 items after the first load shows the list is paged.
        assertTrue(movies.adapter!!.itemCount < 150)
        // Each of five rounds scrolls to the last loaded item and lays out, so the list asks for
        // the next page.
        repeat(5) {
            movies.scrollToPosition(movies.adapter!!.itemCount - 1)
            layout(screen)
        }
        assertEquals(150, movies.adapter!!.itemCount)
        // The snapshot's last item is the 150th, so every page arrived in order.
        assertEquals("Film 150", ((movies.adapter as PagingDataAdapter<*, *>).snapshot().last() as Movie).name)
    }
}
