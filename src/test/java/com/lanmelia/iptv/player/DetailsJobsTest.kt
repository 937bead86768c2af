/*
 * Robolectric tests of the movie and series details screens on a w360dp-h740dp screen, backed by
 * two local NanoHTTPD servers. PanelServer serves panel.json, and an anonymous TmdbServer subclass
 * serves tmdb.json and counts every request. setUp resets the database singleton, current user,
 * shared episode list and click stamp. It then starts both servers and points
 * AppConfig.tmdbBaseUrl at the TMDB one; tearDown stops both servers. Each test calls signIn
 * before building a screen, then checks bound texts, favourite and watched flags in the database,
 * and the Intent of the started activity.
 */
package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AppState
import app.dispatch.PrefsHelper
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity
import com.lanmelia.iptv.player.views.activities.PlayerActivity
import com.lanmelia.iptv.player.views.activities.YoutubePlayerActivity
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity
import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import panel.PanelServer
import panel.TmdbServer
import fi.iki.elonen.NanoHTTPD
import java.io.File

/** Jobs 28-30: movie and series details with TMDB, episodes and trailers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DetailsJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var panel: PanelServer
    private lateinit var tmdb: TmdbServer
    /** TMDB requests the app made. */
    private var tmdbCalls = 0

    /**
     * Movie 1001 in category 10 with container mp4, which is why the play URL checked later ends
     * in 1001.mp4.
     */
    private val harbourChase = Movie("1704067200", "10", "mp4", "", "", "Harbour Chase", 1, "7.1", 3.55, "", 1001, "movie")
    /**
     * Series 501 in category 20; its plot text is what the details screen is later expected to
     * show.
     */
    private val quietValley = Series("Ann Lee, Tom Hart", "20", "", "Mia Ross", "45", "Drama", "1704067200", "Quiet Valley", 1,
        "A village keeps its secrets.", "7.8", 3.9, "2021-03-01", 501, "abc123XYZ")

    @Before
    fun setUp() {
        AppDatabase.instance = null
        AppState.currentUser = null
        // The episodes a details screen shares, which its destroy clears (no test destroys it).
        AppState.itemList.clear()
        // Debounced buttons share one static stamp of the last click (elapsed time); a stamp left by
        // an earlier test's clock would swallow this test's taps.
        PrefsHelper.timestamp = 0L
        // Both servers are started with port 0 and their actual host or base URL is read back from
        // them.
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
        tmdb = object : TmdbServer(0, File("stubs/panel/data/tmdb.json"), AppConfig.tmdbApiKey) {
            // Counts every request before serving it as the parent does, so tests can tell whether
            // TMDB was asked.
            override fun serve(session: IHTTPSession): Response {
                tmdbCalls++
                return super.serve(session)
            }
        }
        // The second argument makes NanoHTTPD run its threads as daemons.
        tmdb.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        // Set before any details screen is built, so TMDB requests go to this server.
        AppConfig.tmdbBaseUrl = tmdb.baseUrl()
        setOnline(true)
    }

    @After
    fun tearDown() {
        // Both servers are stopped after each test, since setUp starts new ones every time.
        panel.stop()
        tmdb.stop()
    }

    /** A signed-in Xtream account of the panel (as AddProfile saves it) with the panel's movie and series cached. */
    private fun signIn(user: String, password: String, exp: String) {
        // The account's host is the panel server, so stream URLs the app builds point at it.
        val u = User("Home", user, password, exp, panel.host(), "other", true)
        val db = AppDatabase.provider.getDatabase(app)
        runBlocking {
            db.userDao().insert(u)
            db.movieDao().insertAll(listOf(harbourChase))
            db.seriesDao().insertAll(listOf(quietValley))
        }
        // The user is made current only after its rows are written.
        AppState.currentUser = u
    }

    private fun db() = AppDatabase.provider.getDatabase(app)

    /**
     * Unlike a visibility-aware walk, every TextView counts here, hidden or not.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list row (a direct child of a RecyclerView) that holds [view]. */
    private fun rowOf(view: View): View {
        var v = view
        // Climbs to the direct child of the RecyclerView; a view outside any list reaches the
        // window's root and the cast throws.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun movieDetails(movie: Movie): MovieDetailsActivity {
        // The movie goes in as the "key_movie" extra, which the details screen reads.
        val screen = Robolectric.buildActivity(MovieDetailsActivity::class.java, Intent(app, MovieDetailsActivity::class.java).putExtra("key_movie", movie)).setup().get()
        settle(10)
        return screen
    }

    private fun seriesDetails(series: Series): SeriesDetailsActivity {
        val screen = Robolectric.buildActivity(SeriesDetailsActivity::class.java, Intent(app, SeriesDetailsActivity::class.java).putExtra("key_series", series)).setup().get()
        settle(10)
        return screen
    }

    /**
     * Selects the first tab whose text equals title; if none matches, first throws
     * NoSuchElementException.
     */
    private fun selectTab(a: Activity, tabs: com.google.android.material.tabs.TabLayout, title: String) {
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        settle(3)
    }

    // Job 28
    @Test
    fun movieDetailsShowThePanelInfoAndTmdbAndWatchNowPlaysTheMovie() {
        signIn("alice", "secret1", "4102444800")
        val screen = movieDetails(harbourChase)
        val b = screen.binding
        // Release date, duration, genre and overview as the details screen formats them from the
        // panel and TMDB data.
        assertEquals(listOf("04 May 2019", "1h 52m", "Action", "A chase through the old harbour."),
            listOf(b.releaseDateView.text, b.durationView.text, b.genreView.text, b.tvOverview.text).map { it.toString() })
        assertEquals("74%", b.voteView.text.toString())
        selectTab(screen, b.tabLayout, "Cast")
        assertTrue(texts(b.viewPager).containsAll(listOf("Ann Lee", "Tom Hart")))

        // Favouriting stores the flag for 1001 in the database.
        b.favoriteButton.performClick()
        settle(3)
        assertTrue(runBlocking { db().movieDao().isFavorite(1001) })

        b.btnWatchNow.performClick()
        settle(5)
        val player = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        // The play URL is host, then /movie/, user, password, then stream id and container
        // extension.
        assertEquals(panel.host() + "/movie/alice/secret1/1001.mp4", player.getStringExtra("streamUrlOrPath"))
        // Watching marks the movie as watched in the database as well.
        assertTrue(runBlocking { db().movieDao().isWatched(1001) })
    }

    // Job 29
    @Test
    fun seriesDetailsListTheEpisodesAndAnEpisodePlays() {
        signIn("alice", "secret1", "4102444800")
        val screen = seriesDetails(quietValley)
        val b = screen.binding
        assertEquals("A village keeps its secrets.", b.plotText.text.toString())
        assertEquals("79%", b.ratingText.text.toString())
        val shown = texts(b.viewPager)
        // Episodes of every season appear on the Episodes page, numbered per season.
        assertTrue(shown.containsAll(listOf("1. Arrival", "2. The Well", "1. Return")))

        // An episode row starts the player on URL host/series/user/password/5012.mp4 and marks the
        // series watched.
        rowOf(findText(b.viewPager, "2. The Well")!!).performClick()
        settle(5)
        val player = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        assertEquals(panel.host() + "/series/alice/secret1/5012.mp4", player.getStringExtra("streamUrlOrPath"))
        assertTrue(runBlocking { db().seriesDao().isWatched(501) })
    }

    // Job 29: a pinch zooms the poster from its fitted (centre-cropped) size, by at most 4x.
    @Test
    fun aPinchZoomsThePosterFromItsFittedSize() {
        signIn("alice", "secret1", "4102444800")
        val poster = seriesDetails(quietValley).binding.imageView
        // A 900 x 1260 bitmap gives the poster a known size to fit before the pinch.
        poster.setImageBitmap(Bitmap.createBitmap(900, 1260, Bitmap.Config.ARGB_8888))
        // Reads the horizontal scale entry of the poster's image matrix.
        fun scaleX() = FloatArray(9).also { poster.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        val fitted = scaleX()
        // Builds a touch event with one pointer per x value, ids 0 upward, all at y = 60.
        fun fingers(action: Int, vararg x: Float): MotionEvent = MotionEvent.obtain(0, 0, action, x.size,
            Array(x.size) { MotionEvent.PointerProperties().apply { id = it } },
            Array(x.size) { MotionEvent.PointerCoords().apply { this.x = x[it]; y = 60f } }, 0, 0, 1f, 1f, 0, 0, 0, 0)
        poster.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100f))
        // The second finger goes down as pointer index 1, encoded into the action's pointer-index
        // bits.
        poster.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 400f))
        // The span between fingers goes 300, then 400, then 500; the asserted 1.25 equals 500 /
        // 400, the change over the last move.
        poster.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 50f, 450f))
        poster.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 0f, 500f))
        // Compared with the fitted scale rather than an absolute value, to within 0.01.
        assertEquals(1.25f, scaleX() / fitted, 0.01f)
    }

    // Job 29: the episodes reach the Episodes page once; after a round of the other tabs the page
    // shown again still lists them.
    @Test
    fun theEpisodesTabListsTheEpisodesWhenShownAgain() {
        signIn("alice", "secret1", "4102444800")
        val screen = seriesDetails(quietValley)
        // Tabs are visited in turn and the round ends back on Episodes.
        for (title in listOf("Videos", "Cast", "Photos", "Episodes")) selectTab(screen, screen.binding.tabLayout, title)
        assertTrue(texts(screen.binding.viewPager).containsAll(listOf("1. Arrival", "2. The Well", "1. Return")))
    }

    // Job 30
    @Test
    fun aTrailerOpensTheYoutubePlayerOnlineAndTheInfoDialogOffline() {
        signIn("alice", "secret1", "4102444800")
        val screen = movieDetails(harbourChase)
        selectTab(screen, screen.binding.tabLayout, "Videos")
        // The row holding the first trailer thumbnail in the window.
        val trailer = rowOf(screen.window.decorView.findViewById<View>(R.id.iv_thumbnail)!!)
        trailer.performClick()
        settle()
        val youtube = shadowOf(app).nextStartedActivity
        assertEquals(YoutubePlayerActivity::class.java.name, youtube.component?.className)
        // The tap starts the YouTube player with the trailer's video id.
        assertEquals("trailer1001", youtube.getStringExtra("video_id"))
        // The trailer screen starts on that video (it initialises its player view by hand).
        val trailerScreen = Robolectric.buildActivity(YoutubePlayerActivity::class.java, youtube).setup().get()
        assertEquals("trailer1001", trailerScreen.videoId)

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // An empty capabilities object, with no INTERNET, on the active network makes the device
        // look offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        trailer.performClick()
        settle()
        // Offline the same tap starts nothing and a dialog is shown instead.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tmdbIsAskedOnlyForAMovieWithATmdbIdOnAnAccountNotExpired() {
        signIn("alice", "secret1", "4102444800")
        // No tmdb_id: the panel's info alone.
        val convoy = movieDetails(harbourChase.copy(name = "Night Convoy", stream_id = 1002, container_extension = "mkv"))
        assertEquals("Trucks at night.", convoy.binding.tvOverview.text.toString())
        // No TMDB request for this movie.
        assertEquals(0, tmdbCalls)
        movieDetails(harbourChase)
        // The original movie makes exactly one TMDB request.
        assertEquals(1, tmdbCalls)

        // An expired account shows the panel's info and asks TMDB nothing.
        AppState.currentUser = AppState.currentUser!!.copy(userName = "bob", password = "secret2", expDate = "1577836800")
        val expired = movieDetails(harbourChase)
        assertEquals("A chase through the old harbour.", expired.binding.tvOverview.text.toString())
        // The count stays at 1, so this screen asked TMDB nothing.
        assertEquals(1, tmdbCalls)
        // The loading view ends hidden even with no TMDB answer.
        assertEquals(View.GONE, expired.binding.loadingView.visibility)
    }
}
