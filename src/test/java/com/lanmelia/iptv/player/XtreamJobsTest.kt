/*
 * Drives the Xtream account flow end to end under Robolectric: each test either fills the
 * add-profile form or stores a user row directly, then starts MainActivity. It judges the sync by
 * its results: the shared preferences, the Room tables, or which views are visible. A local
 * PanelServer started in setUp serves the panel's JSON data. Tests that need other answers stop it
 * and start a replacement on the same port, so the host already saved for the profile still
 * reaches it. Background work is awaited by polling conditions with waitUntil rather than by fixed
 * sleeps.
 */
package com.lanmelia.iptv.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.view.View
import androidx.core.view.GravityCompat
import api.RepositoryProvider
import app.dispatch.AppState
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.fragments.HomeFragment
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
import org.robolectric.shadows.ShadowToast
import fi.iki.elonen.NanoHTTPD
import panel.PanelServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Jobs 10, 18, 19, 21: add an Xtream account, sync its content, the home dashboard. */
@RunWith(RobolectricTestRunner::class)
class XtreamJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var panel: PanelServer

    @Before
    fun setUp() {
        // Clearing the shared database instance and the current user keeps one test's data and
        // login from carrying into the next.
        AppDatabase.instance = null
        AppState.currentUser = null
        // Port 0 lets the server take any free port; panel.host() then gives the address that the
        // form and the stored users point at.
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
        setOnline(true)
    }

    @After
    fun tearDown() = panel.stop()

    /**
     * Picks the first option on the chooser, fills the Xtream form with the running panel's host
     * and submits. It does not wait for the outcome; callers poll with nextStarted or waitUntil,
     * or inspect the returned screen's validation views.
     */
    private fun addXtream(user: String, password: String): AddProfileActivity {
        val screen = Robolectric.buildActivity(AddProfileActivity::class.java).setup().get()
        settle()
        screen.getBinding().chooseLayout.optionOne.performClick()
        settle()
        val form = screen.getBinding().xtreamLayout
        form.etName.setText("Home")
        form.etUserName.setText(user)
        form.etPassword.setText(password)
        form.etHostUrl.setText(panel.host())
        form.btnAddProfile.performClick()
        return screen
    }

    /** Runs the main looper until the condition holds (the sync runs on background threads), a minute at most. */
    private fun waitUntil(condition: () -> Boolean) {
        // If the condition never holds, the loop simply ends after sixty seconds and the caller's
        // assertions report the failure.
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) settle()
    }

    private fun nextStarted(): Intent? {
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the value is
        // captured in the same call that tests it; a second call would give the next intent or
        // null.
        waitUntil { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next
    }

    @Test
    fun addingAnXtreamAccountSavesItAndOpensMain() {
        addXtream("alice", "secret1")
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        val users = runBlocking { AppDatabase.provider.getDatabase(app).userDao().getUsers() }
        assertEquals("alice", users.single().userName)
    }

    @Test
    fun mainSyncsThePanelContentAndTheHomeShowsTheCounts() {
        addXtream("alice", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        val prefs = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        // The sync ends once the fetched content is cached: the fetch time is stamped then.
        waitUntil { prefs.getLong("prefs_fetched_time", 0) > 0 }
        assertTrue(prefs.getLong("prefs_fetched_time", 0) > 0)
        // The counts 4, 3 and 2 for live, movies and series come from the panel data file; the
        // Room row counts checked below must agree with them.
        assertEquals(listOf(4, 3, 2), listOf(prefs.getInt("tvs", 0), prefs.getInt("movies", 0), prefs.getInt("series", 0)))
        // The HomeFragment sits under the primary navigation fragment, so it is found through that
        // fragment's child manager; single() fails if there is none or more than one.
        val home = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeFragment>().single()
        assertEquals("4 channels", home.binding!!.titleText!!.text.toString())
        assertEquals("Home", main.binding.toolbarLayout.userName?.text.toString())
        val db = AppDatabase.provider.getDatabase(app).openHelper.readableDatabase
        fun count(table: String) = db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(listOf(4, 3, 2), listOf(count("live_tv"), count("movie"), count("series")))
        assertTrue(count("programme") > 0)
    }

    /** The panel stand-in again on its port, answering from its data with [change] made; [before] runs ahead of each answer. */
    private fun restartPanel(change: (String) -> String = { it }, before: (String) -> Unit = {}) {
        // The old port is reused so the host stored in the profile still reaches the new server.
        val port = panel.listeningPort
        panel.stop()
        val data = File.createTempFile("panel", ".json").apply { deleteOnExit() }
        // change rewrites the JSON as raw text before the server reads it, so a replacement only
        // takes effect when the file holds the exact text, spacing included.
        data.writeText(change(File("stubs/panel/data/panel.json").readText()))
        panel = object : PanelServer(port, data) {
            // before runs on the server's request thread with the request path, ahead of the
            // normal answer, so it can hold a response back.
            override fun serve(session: IHTTPSession): Response = before(session.uri).let { super.serve(session) }
        }.apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }
    }

    private val prefs get() = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)

    private fun channels() = AppDatabase.provider.getDatabase(app).openHelper.readableDatabase
        .query("SELECT name FROM live_tv").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }.sorted()

    @Test
    fun forceRefreshFromATabSyncsAgainAndAChangedChannelShows() {
        addXtream("alice", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        waitUntil { prefs.getLong("prefs_fetched_time", 0) > 0 }
        val firstSync = prefs.getLong("prefs_fetched_time", 0)
        // The panel drops Tennis Live and adds Rugby Live.
        restartPanel({ it.replace("\"Tennis Live\", \"stream_type\": \"live\", \"stream_id\": 202", "\"Rugby Live\", \"stream_type\": \"live\", \"stream_id\": 203") })
        main.findViewById<View>(R.id.navigation_live)!!.performClick()
        settle(3)
        // FORCE_REFRESH is the drawer's tenth row.
        main.binding.drawerLayout.openDrawer(GravityCompat.START)
        // Scrolling first ensures row 9 has a bound view holder; otherwise
        // findViewHolderForAdapterPosition returns null and the !! throws.
        main.binding.drawerList.scrollToPosition(9)
        settle()
        main.binding.drawerList.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        // The stamp is already positive from the first sync, so the wait is for it to change, not
        // merely to be set.
        waitUntil { prefs.getLong("prefs_fetched_time", 0) != firstSync }
        assertEquals(listOf("City News", "Football One", "Rugby Live", "World News"), channels())
    }

    /** Job 19 on a later start, two days on: the sync reaches the profile's own panel, showing the updating panel meanwhile. */
    @Test
    fun aLaterDueStartSyncsFromTheProfilesPanelWithTheUpdatingPanelShown() {
        // Nothing has pointed the panel service at a host since this start.
        RepositoryProvider.config.baseUrl = null
        val user = User("Home", "alice", "secret1", "4102444800", panel.host(), "other", true)
        runBlocking { AppDatabase.provider.getDatabase(app).userDao().insert(user) }
        AppState.currentUser = user
        // 2 × 86,400,000 ms = 172,800,000 ms, i.e. two days before now, so the cached content
        // counts as old on this start.
        val twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L
        // commit writes synchronously, so the old stamp is in place before MainActivity reads it.
        prefs.edit().putLong("prefs_fetched_time", twoDaysAgo).commit()
        // The panel holds back its guide, the last call, until the screen has been looked at.
        val asked = CountDownLatch(1)
        val guide = CountDownLatch(1)
        // On the guide request, the server thread counts asked down and then blocks up to 60 s on
        // guide. The test sees asked reach zero and checks the updating panel while the sync is
        // held. It then releases guide so the sync can finish.
        restartPanel(before = { if (it.endsWith("/xmltv.php")) { asked.countDown(); guide.await(60, TimeUnit.SECONDS) } })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { asked.count == 0L }
        settle()
        assertEquals(View.VISIBLE, main.binding.storing.storingContainer.visibility)
        guide.countDown()
        waitUntil { prefs.getLong("prefs_fetched_time", 0) != twoDaysAgo }
        assertEquals(listOf("City News", "Football One", "Tennis Live", "World News"), channels())
        assertEquals(View.GONE, main.binding.messageLayout.messageContainer.visibility)
    }

    /** Job 19: calls that got no answer at all (the panel is gone) are shown failed, not updated. */
    @Test
    fun callsThatGetNoAnswerShowFailed() {
        val user = User("Home", "alice", "secret1", "4102444800", panel.host(), "other", true)
        runBlocking { AppDatabase.provider.getDatabase(app).userDao().insert(user) }
        AppState.currentUser = user
        // With no server on the port, connections are refused, so no call gets any HTTP answer.
        panel.stop()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.binding.messageLayout.messageContainer.visibility == View.VISIBLE }
        val layout = main.binding.updateLayout
        // Order checked: movies, series, live TV and guide; all four must read Failed.
        assertEquals(List(4) { "Failed" }, listOf(layout.moviesStatus, layout.seriesStatus, layout.liveTvsStatus, layout.egpLayoutStatus).map { it.text.toString() })
    }

    private fun users() = runBlocking { AppDatabase.provider.getDatabase(app).userDao().getUsers() }

    @Test
    fun aWrongPasswordSavesNoProfileAndSaysSo() {
        addXtream("alice", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error: Please check your account details and try again.", ShadowToast.getTextOfLatestToast())
        // No user row is saved after the rejected login.
        assertTrue(users().isEmpty())
        // Null here means no MainActivity was launched.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anEmptyFieldOrAMalformedHostIsFlaggedAndNothingIsSent() {
        val screen = addXtream("", "secret1")
        val form = screen.getBinding().xtreamLayout
        // With an empty user name, the field error shows and the progress overlay stays hidden, so
        // no request was started.
        assertEquals(View.VISIBLE, form.tvUserNameError.visibility)
        assertEquals(View.GONE, screen.getBinding().progressOverlay.visibility)
        form.etUserName.setText("alice")
        // A host without a scheme is rejected as a format error before anything is sent.
        form.etHostUrl.setText("127.0.0.1:80")
        form.btnAddProfile.performClick()
        assertEquals(View.VISIBLE, form.tvUrlFormatError.visibility)
        // Ten settle rounds give any stray request time to save a profile; the empty user list
        // shows none did.
        repeat(10) { settle() }
        assertTrue(users().isEmpty())
    }

    @Test
    fun aFailedSyncShowsFailedSectionsAndRetrySyncsOnceThePanelIsBack() {
        addXtream("alice", "secret1")
        val intent = nextStarted()
        // The port is kept so the failing server, and later the restored panel, answer at the host
        // saved with the profile.
        val port = panel.listeningPort
        panel.stop()
        // The panel's host answers every call with an HTTP error.
        val down = object : NanoHTTPD("127.0.0.1", port) {
            override fun serve(session: IHTTPSession): Response =
                newFixedLengthResponse(Response.Status.SERVICE_UNAVAILABLE, "text/plain", "down")
        }.apply { start() }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil { main.binding.messageLayout.messageContainer.visibility == View.VISIBLE }
        // The message reports each failed section with the HTTP status it got, here 503 from the
        // failing server.
        assertTrue(main.binding.messageLayout.messageText.text.contains("Movies: 503"))
        assertEquals("Failed", main.binding.updateLayout.moviesStatus.text.toString())
        down.stop()
        // The restored panel must be listening before retry is pressed, or the retry would fail as
        // well.
        panel = PanelServer.startOn(port, File("stubs/panel/data/panel.json"))
        main.binding.messageLayout.primaryButton.performClick()
        val prefs = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        waitUntil { prefs.getLong("prefs_fetched_time", 0) > 0 }
        // Three movies proves the retry fetched the panel's content rather than the earlier error.
        assertEquals(3, prefs.getInt("movies", 0))
        assertTrue(prefs.getLong("prefs_fetched_time", 0) > 0)
    }
}
