/*
 * Tests the search and favourites screens under Robolectric over a small catalogue written
 * straight into Room in setUp: three channels in two live categories, three movies in two movie
 * categories and two series in one category. Tests type or speak a query, or mark favourites
 * through the DAOs, then lay out the first RecyclerView in the page on show and compare each row's
 * joined texts. They finish by checking the started intent, the recent-search table or the
 * favourites left. Pages are looked up by the tag ViewPager2's FragmentStateAdapter gives a page,
 * "f" plus the pager position, which holds while item ids equal positions.
 */
package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.database.tasks.CategoryRepository
import app.dispatch.AppState
import app.dispatch.PrefsHelper
import app.home.FavoriteLiveTvsFragment
import app.viewmodel.AppViewModel
import app.viewmodel.ContentType
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.MovieCategory
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.data.SeriesCategory
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.FavoriteActivity
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity
import com.lanmelia.iptv.player.views.activities.SearchActivity
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs 36 (search) and 37 (favourites), over the panel stand-in's catalogue cached in Room. */
@RunWith(RobolectricTestRunner::class)
class SearchFavouritesJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.provider.getDatabase(app)

    @Before
    fun setUp() {
        AppDatabase.instance = null
        AppState.currentUser = null
        PrefsHelper.timestamp = 0
        // stubs/panel/data/panel.json's channels, movies and series, cached as the sync caches them.
        runBlocking {
            // Category ids "1" and "2" are the ones the channels below refer to; stream ids 101,
            // 102 and 201 are used by the tests.
            db.liveTvCategoryDao().insertAll(listOf(LiveTvCategory("1", "News", 0, false), LiveTvCategory("2", "Sport", 0, false)))
            db.liveTvDao().insertAll(listOf(
                LiveTv("1704067200", "1", null, "", "worldnews.uk", "World News", 1, "", 101, "live", 0, 0),
                LiveTv("1704067300", "1", null, "", "citynews.uk", "City News", 2, "", 102, "live", 0, 0),
                LiveTv("1704067400", "2", null, "", "football1.uk", "Football One", 3, "", 201, "live", 0, 0)))
            db.movieCategoryDao().insertAll(listOf(MovieCategory("10", "Action", 0, false), MovieCategory("11", "Comedy", 0, false)))
            db.movieDao().insertAll(listOf(
                Movie("1704067200", "10", "mp4", name = "Harbour Chase", num = 1, rating_5based = 3.55, stream_id = 1001),
                Movie("1704153600", "10", "mkv", name = "Night Convoy", num = 2, rating_5based = 3.2, stream_id = 1002),
                Movie("1704240000", "11", "mp4", name = "The Lost Umbrella", num = 3, rating_5based = 4.0, stream_id = 1003)))
            db.seriesCategoryDao().insertAll(listOf(SeriesCategory("20", "Drama", 0, false)))
            db.seriesDao().insertAll(listOf(
                Series(category_id = "20", name = "Quiet Valley", num = 1, rating_5based = 3.9, series_id = 501),
                Series(category_id = "20", name = "Harbour Lights", num = 2, rating_5based = 3.45, series_id = 502)))
        }
    }

    private fun openSearch(type: ContentType): SearchActivity {
        // The ContentType value picks which tab the search screen opens on.
        val intent = Intent(app, SearchActivity::class.java).putExtra("key_search_type", type)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get().also { settle(2) }
    }

    /** Types the query and presses the keyboard's search key. */
    private fun SearchActivity.search(query: String) {
        getBinding().searchInput.setText(query)
        // Sends the search editor action as if the keyboard's search key were pressed, so the
        // screen's editor action listener runs.
        getBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(5)
    }

    /**
     * Depth first, each view before its children, children in index order.
     */
    private fun View.descendants(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).descendants() } } ?: emptySequence())

    /** The page on show in a tabbed screen. */
    private fun AppCompatActivity.page(pager: ViewPager2): Fragment = supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!

    /** The first list in a view, laid out so its rows exist. */
    private fun listIn(view: View): RecyclerView {
        // Exact 1080x1920 specs give the list a size, so its rows are created and bound.
        val list = view.descendants().filterIsInstance<RecyclerView>().first()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The text each row of a list shows. */
    private fun RecyclerView.rows() = (0 until childCount).map { i ->
        getChildAt(i).descendants().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.joinToString("|")
    }

    /**
     * The first value the recent-search flow emits, reduced to the query strings.
     */
    private fun recentQueries() = runBlocking { db.recentSearchDao().getAll().first().map { it.query } }

    /**
     * Declared non-null, so it throws if no activity was started.
     */
    private fun startedActivity(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun searchingMoviesListsTheMatchesOpensOneAndKeepsTheQuery() {
        val search = openSearch(ContentType.MOVIES)
        assertEquals("Movies", search.getBinding().tabLayout.getTabAt(search.getBinding().viewPager.currentItem)!!.customView!!
            .findViewById<TextView>(R.id.tabTitle)!!.text)
        search.search("Harbour")
        val results = listIn(search.page(search.getBinding().viewPager).requireView())
        // Only the movie matches; the series "Harbour Lights" is not searched in the Movies tab.
        assertEquals(listOf("Harbour Chase"), results.rows())
        assertEquals(listOf("Harbour"), recentQueries())
        results.getChildAt(0).performClick()
        val details = startedActivity()
        assertEquals(MovieDetailsActivity::class.java.name, details.component!!.className)
        // Opening the search again lists the query among the recent searches.
        val again = openSearch(ContentType.MOVIES)
        assertEquals(View.VISIBLE, again.getBinding().resultsPanel.visibility)
        // The recent searches panel shows the saved query as its only row.
        assertEquals(listOf("Harbour"), listIn(again.getBinding().resultsList).rows())
    }

    @Test
    fun favouritesListChannelsAndSeriesAndRemovingOneAfterConfirmingLeavesTheOther() {
        // The details and player screens' favourite toggles mark two channels and a series.
        runBlocking {
            // Marks World News (101) and Football One (201) as channels, and Harbour Lights (502)
            // as a series.
            db.liveTvDao().toggleFavorite(101)
            db.liveTvDao().toggleFavorite(201)
            db.seriesDao().toggleFavorite(502)
        }
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java).setup()
        val favourites = screen.get()
        settle(3)
        val pager = favourites.binding.viewPager
        // Kept so the test can read the view model after the screen is destroyed.
        val model = (favourites.page(pager) as FavoriteLiveTvsFragment).viewModel.value as AppViewModel
        val channels = listIn(favourites.page(pager).requireView())
        assertEquals(listOf("World News", "Football One"), channels.rows())
        // The row's icon asks for confirmation before removing; the dialog's OK does the removal.
        channels.getChildAt(0).findViewById<View>(R.id.icon_view)!!.performClick()
        settle()
        val confirm = ShadowDialog.getLatestDialog()!!
        assertEquals("Remove this channel from your favourites?",
            confirm.findViewById<TextView>(R.id.layout_drawer_main_nativeAdView_textView4)!!.text.toString())
        confirm.findViewById<View>(R.id.dialogOk)!!.performClick()
        settle(3)
        assertEquals(listOf("Football One"), listIn(favourites.page(pager).requireView()).rows())
        // Only stream 201 remains marked in the database.
        assertEquals(listOf(201), runBlocking { db.liveTvDao().getFavorites().map { it.stream_id } })

        // The third tab, whose list shows the favourite series.
        favourites.binding.tabLayout.getTabAt(2)!!.select()
        settle(3)
        val series = listIn(favourites.page(pager).requireView())
        assertEquals(listOf("Harbour Lights"), series.rows())
        series.getChildAt(0).performClick()
        assertEquals(SeriesDetailsActivity::class.java.name, startedActivity().component!!.className)

        // Once the screen is closed, a favourite marked elsewhere no longer reruns its query.
        screen.pause().stop().destroy()
        // Marking World News again would make two favourites if the destroyed screen still
        // observed the query; size 1 shows it does not.
        runBlocking { db.liveTvDao().toggleFavorite(101) }
        settle(3)
        assertEquals(1, (model.favoriteLiveTvs.value as List<*>).size)
    }

    @Test
    fun aMovieInALockedCategoryIsNotFoundAndTheEmptyStateShows() {
        // Locking category 10 hides both of its movies, so "Harbour" matches none, and "The Lost
        // Umbrella" never matched.
        runBlocking { CategoryRepository(db).setMovieCategoryLocked("10") }
        val search = openSearch(ContentType.MOVIES)
        search.search("Harbour")
        val page = search.page(search.getBinding().viewPager).requireView()
        assertEquals(0, listIn(page).childCount)
        // The empty-state icon shows when the list has no rows.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iconLayout)!!.visibility)
    }

    @Test
    fun aSpokenQueryFindsLiveChannelsAndPlayingOneClosesTheSearch() {
        val search = openSearch(ContentType.LIVE_TV)
        // The voice button takes a click a second after the last one (the clock starts near 0 here).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        search.getBinding().btnVoiceInput.performClick()
        settle()
        val ask = shadowOf(search).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.action)
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("News"))
        // Stands in for the recognizer's answer with one heard phrase, "News".
        shadowOf(search).receiveResult(ask.intent, Activity.RESULT_OK, heard)
        settle(5)
        assertEquals("News", search.getBinding().searchInput.text.toString())
        assertEquals(listOf("News"), recentQueries())
        val channels = listIn(search.page(search.getBinding().viewPager).requireView())
        // Both News channels match, in insertion order; Football One does not contain "News".
        assertEquals(listOf("World News", "City News"), channels.rows())
        channels.getChildAt(1).performClick()
        settle(3)
        val play = startedActivity()
        assertEquals(TvPlayerActivity::class.java.name, play.component!!.className)
        // Row 1 is City News, so the player gets stream 102 and the News category.
        assertEquals(102, play.getParcelableExtra("live_tv", LiveTv::class.java)!!.stream_id)
        assertEquals("News", play.getParcelableExtra("category", LiveTvCategory::class.java)!!.category_name)
        assertTrue(search.isFinishing)
    }

    @Test
    fun aRecentSearchRunsAgainOnTapAndItsIconRemovesIt() {
        // The first search saves "Harbour", so the second search screen lists it among the
        // recents.
        openSearch(ContentType.SERIES).search("Harbour")
        val search = openSearch(ContentType.SERIES)
        val recents = listIn(search.getBinding().resultsList)
        // Tapping a recent's title fills the input and runs the search again.
        recents.getChildAt(0).findViewById<View>(R.id.title_text)!!.performClick()
        settle(5)
        assertEquals("Harbour", search.getBinding().searchInput.text.toString())
        val series = listIn(search.page(search.getBinding().viewPager).requireView())
        assertEquals(listOf("Harbour Lights"), series.rows())
        series.getChildAt(0).performClick()
        assertEquals(SeriesDetailsActivity::class.java.name, startedActivity().component!!.className)
        // The row's icon deletes that recent query, leaving the table empty.
        listIn(search.getBinding().resultsList).getChildAt(0).findViewById<View>(R.id.icon_view)!!.performClick()
        settle(3)
        assertEquals(emptyList<String>(), recentQueries())
    }
}
