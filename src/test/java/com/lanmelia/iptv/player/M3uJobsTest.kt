/*
 * Adds and syncs M3U playlist profiles through the real screens under Robolectric, with
 * PanelServer on a free port serving the playlist from a panel.json data file. addPlaylist fills
 * the add-profile form and submits it, and nextStarted waits for the screen that opens. The tests
 * then check the Room database, shared preferences and the fragment shown under the main screen's
 * primary navigation fragment. setUp clears the database singleton and current user, starts the
 * server and goes online; tearDown stops whichever server is current, including one swapped in by
 * restartPanel.
 */
package com.lanmelia.iptv.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import androidx.sqlite.db.SimpleSQLiteQuery
import app.dispatch.AppState
import app.dispatch.DrawerMenuItem
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.model.DrawerItem
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.fragments.HomeFragment
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import panel.PanelServer
import java.io.File
import java.util.Collections

/** Jobs 11 and 20: add an M3U playlist profile, load its channels into Room. */
@RunWith(RobolectricTestRunner::class)
class M3uJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Replaced by restartPanel, so tearDown always stops the server that is current.
     */
    private lateinit var panel: PanelServer

    @Before
    fun setUp() {
        AppDatabase.instance = null
        AppState.currentUser = null
        // Started on port 0, and the tests build their URLs from panel.host().
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
        setOnline(true)
    }

    @After
    fun tearDown() = panel.stop()

    /**
     * optionTwo on the choice layout opens the M3U form. The screen is returned so a test can
     * check its error labels and overlay.
     */
    private fun addPlaylist(name: String, url: String): AddProfileActivity {
        val screen = Robolectric.buildActivity(AddProfileActivity::class.java).setup().get()
        settle()
        screen.getBinding().chooseLayout.optionTwo.performClick()
        settle()
        val form = screen.getBinding().m3uLayout
        form.etName.setText(name)
        form.etUrl.setText(url)
        form.btnAddPlaylist.performClick()
        return screen
    }

    /**
     * Polls up to 40 times, settling between polls, for an activity start; returns null if none
     * comes.
     */
    private fun nextStarted(): Intent? {
        repeat(40) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle()
        }
        return null
    }

    /**
     * A getter, so each use asks the provider for the database after setUp cleared the old
     * instance.
     */
    private val db get() = AppDatabase.provider.getDatabase(app)

    @Test
    fun addingAPlaylistSavesItAndMainCachesItsChannels() {
        // The stored profile keeps this exact URL as hostUrl with type m3u.
        val url = "${panel.host()}/get.php?username=alice&password=secret1&type=m3u_plus&output=ts"
        addPlaylist("My list", url)
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        // single() also asserts that exactly one profile was saved.
        val user = runBlocking { db.userDao().getUsers() }.single()
        assertEquals(listOf("My list", url, "m3u"), listOf(user.name, user.hostUrl, user.type))

        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val prefs = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        fun shown() = mainScreen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        // The sync runs on background threads: wait (a minute at most) until it has moved on.
        val end = System.currentTimeMillis() + 60_000
        // The loop ends once the fetch time is stamped, categories are cached and the live tab is
        // the only fragment, or after 60 s.
        while (System.currentTimeMillis() < end && (prefs.getLong("prefs_fetched_time", 0) == 0L ||
                runBlocking { db.liveTvCategoryDao().getAll() }.isEmpty() || shown().singleOrNull() !is LiveTvFragment)) settle()
        // A playlist holds live channels only: the main screen moves to the live tab.
        val shown = shown()
        assertTrue(shown.single() is LiveTvFragment)
        // Maps category names to ids, so the channels below can be counted by name.
        val categories = runBlocking { db.liveTvCategoryDao().getAll() }.associate { it.category_name to it.category_id }
        // "Recently watched" is cached next to the two group titles.
        assertEquals(setOf("Recently watched", "News", "Sport"), categories.keys)
        // Each group-title is a category holding its channels, two each.
        val channels = runBlocking { db.liveTvDao().search(SimpleSQLiteQuery("SELECT * FROM live_tv")) }
        // Counts channels per category id: two in News, two in Sport, and none in "Recently
        // watched".
        assertEquals(mapOf(categories["News"] to 2, categories["Sport"] to 2), channels.groupingBy { it.category_id }.eachCount())
        // Each channel's stream URL is built on the panel host's live path from the account in the
        // playlist URL.
        assertTrue(channels.all { it.m3uUrl!!.startsWith(panel.host() + "/live/alice/secret1/") })
    }

    /** The paths asked of the panel stand-in, which is started again on its port with [change] made to its data. */
    private val asked = Collections.synchronizedList(ArrayList<String>())

    /**
     * Keeps the same port, so URLs the app already stored still reach the new server. The changed
     * data goes to a temporary file deleted on exit.
     */
    private fun restartPanel(change: (String) -> String) {
        val port = panel.listeningPort
        panel.stop()
        val data = File.createTempFile("panel", ".json").apply { deleteOnExit() }
        data.writeText(change(File("stubs/panel/data/panel.json").readText()))
        panel = object : PanelServer(port, data) {
            // Records each request path, then serves the request as usual.
            override fun serve(session: IHTTPSession): Response = asked.add(session.uri).let { super.serve(session) }
        }.apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }
    }

    /** Jobs 20 and 21: Home stays on Home; a force refresh from the live tab downloads the playlist again; no Xtream call is sent. */
    @Test
    fun homeStaysOnHomeAndARefreshFromTheLiveTabDownloadsThePlaylistAgain() {
        // The data is unchanged; the restart only begins recording request paths.
        restartPanel { it }
        val url = "${panel.host()}/get.php?username=alice&password=secret1&type=m3u_plus&output=ts"
        val user = User("My list", url, "", "", url, "m3u", true)
        // The profile is inserted directly, skipping the form.
        runBlocking { db.userDao().insert(user) }
        AppState.currentUser = user
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val prefs = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        fun shown() = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.singleOrNull()
        // Up to 600 rounds, but only rounds in which done is still false settle.
        fun waitFor(done: () -> Boolean) = repeat(600) { if (!done()) settle() }
        waitFor { prefs.getLong("prefs_fetched_time", 0) > 0 && shown() is LiveTvFragment }
        main.findViewById<android.view.View>(R.id.home)!!.performClick()
        settle(5)
        assertTrue(shown() is HomeFragment)
        // The playlist drops Tennis Live and adds Rugby Live.
        restartPanel { it.replace("\"Tennis Live\", \"stream_type\": \"live\", \"stream_id\": 202", "\"Rugby Live\", \"stream_type\": \"live\", \"stream_id\": 203") }
        main.findViewById<android.view.View>(R.id.navigation_live)!!.performClick()
        settle(3)
        // Read after the first sync, so a different value later means the refresh stamped a new
        // time.
        val firstSync = prefs.getLong("prefs_fetched_time", 0)
        val drawer = main.binding.drawerList
        // The force-refresh row is located by its action, not by a fixed position.
        val refresh = (0 until drawer.adapter!!.itemCount).first { (main.drawerAdapter!!.items[it] as DrawerItem).action == DrawerMenuItem.FORCE_REFRESH }
        // Scrolls first so the row has a view holder that can be clicked.
        drawer.scrollToPosition(refresh)
        settle()
        drawer.findViewHolderForAdapterPosition(refresh)!!.itemView.performClick()
        // The fetch time is stamped as the caching starts; the live tab shows once it is done.
        waitFor { prefs.getLong("prefs_fetched_time", 0) != firstSync && shown() is LiveTvFragment }
        val channels = runBlocking { db.liveTvDao().search(SimpleSQLiteQuery("SELECT * FROM live_tv")) }
        // Sorted, so the order the channels were cached in does not matter.
        assertEquals(listOf("City News", "Football One", "Rugby Live", "World News"), channels.mapNotNull { it.name }.sorted())
        // Exactly two requests, both the playlist download: one for the first sync and one for the
        // refresh.
        assertEquals(listOf("/get.php", "/get.php"), asked.toList())
    }

    /** Job 20 on a start that is not due: Main opens on the live tab, and Home still shows the home. */
    @Test
    fun aStartThatIsNotDueOpensTheLiveTabAndHomeShowsTheHome() {
        val url = "${panel.host()}/get.php?username=alice&password=secret1&type=m3u_plus&output=ts"
        val user = User("My list", url, "", "", url, "m3u", true)
        runBlocking { db.userDao().insert(user) }
        AppState.currentUser = user
        // A fetch time of now means the sync is not yet due when Main starts.
        app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putLong("prefs_fetched_time", System.currentTimeMillis()).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(3)
        fun shown() = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.singleOrNull()
        assertTrue(shown() is LiveTvFragment)
        main.findViewById<android.view.View>(R.id.home)!!.performClick()
        settle(3)
        assertTrue(shown() is HomeFragment)
    }

    @Test
    fun aPlaylistUrlAnswering404ShowsTheErrorAndSavesNothing() {
        // The panel has no playlist at this path, so the form's fetch fails.
        val screen = addPlaylist("Broken", "${panel.host()}/missing.m3u")
        settle(10)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, runBlocking { db.userDao().getUsers() }.size)
        // Exactly one toast, carrying the HTTP status line.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("404 Not Found", ShadowToast.getTextOfLatestToast().trim())
        // The progress overlay is hidden again after the failure.
        assertEquals(android.view.View.GONE, screen.getBinding().progressOverlay.visibility)
    }

    @Test
    fun anEmptyNameShowsItsErrorLabelAndNothingIsFetched() {
        // With an empty name the form stops at validation, so only the name error label shows.
        val screen = addPlaylist("", "${panel.host()}/get.php?username=alice&password=secret1")
        settle(3)
        val form = screen.getBinding().m3uLayout
        assertTrue(form.tvNameError.isShown)
        assertFalse(form.tvUrlError.isShown)
        assertEquals(android.view.View.GONE, screen.getBinding().progressOverlay.visibility)
        assertEquals(0, runBlocking { db.userDao().getUsers() }.size)
    }
}
