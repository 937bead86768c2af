package com.lanmelia.iptv.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.sqlite.db.SimpleSQLiteQuery
import app.dispatch.AppState
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.fragments.LiveTvFragment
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import panel.PanelServer
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs 11 and 20: add an M3U playlist profile, load its channels into Room. */
@RunWith(RobolectricTestRunner::class)
class M3uJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var panel: PanelServer

    @Before
    fun setUp() {
        AppDatabase.instance = null
        AppState.currentUser = null
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
        // The device is online: its active network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() = panel.stop()

    private fun settle(times: Int = 1) = repeat(times) {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
    }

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

    private fun nextStarted(): Intent? {
        repeat(40) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle()
        }
        return null
    }

    private val db get() = AppDatabase.subtitleFactory.getDatabase(app)

    @Test
    fun addingAPlaylistSavesItAndMainCachesItsChannels() {
        val url = "${panel.host()}/get.php?username=alice&password=secret1&type=m3u_plus&output=ts"
        addPlaylist("My list", url)
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        val user = runBlocking { db.userDao().getUsers() }.single()
        assertEquals(listOf("My list", url, "m3u"), listOf(user.name, user.hostUrl, user.type))

        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val prefs = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        fun shown() = mainScreen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        // The sync runs on background threads: wait (a minute at most) until it has moved on.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && (prefs.getLong("prefs_fetched_time", 0) == 0L ||
                runBlocking { db.liveTvCategoryDao().getAll() }.isEmpty() || shown().singleOrNull() !is LiveTvFragment)) settle()
        // A playlist holds live channels only: the main screen moves to the live tab.
        val shown = shown()
        assertTrue(shown.single() is LiveTvFragment)
        val categories = runBlocking { db.liveTvCategoryDao().getAll() }.associate { it.category_name to it.category_id }
        assertEquals(setOf("Recently watched", "News", "Sport"), categories.keys)
        // Each group-title is a category holding its channels, two each.
        val channels = runBlocking { db.liveTvDao().search(SimpleSQLiteQuery("SELECT * FROM live_tv")) }
        assertEquals(mapOf(categories["News"] to 2, categories["Sport"] to 2), channels.groupingBy { it.category_id }.eachCount())
        assertTrue(channels.all { it.m3uUrl!!.startsWith(panel.host() + "/live/alice/secret1/") })
    }

    @Test
    fun aPlaylistUrlAnswering404ShowsTheErrorAndSavesNothing() {
        val screen = addPlaylist("Broken", "${panel.host()}/missing.m3u")
        settle(10)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, runBlocking { db.userDao().getUsers() }.size)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("404 Not Found", ShadowToast.getTextOfLatestToast().trim())
        assertEquals(android.view.View.GONE, screen.getBinding().progressOverlay.visibility)
    }

    @Test
    fun anEmptyNameShowsItsErrorLabelAndNothingIsFetched() {
        val screen = addPlaylist("", "${panel.host()}/get.php?username=alice&password=secret1")
        settle(3)
        val form = screen.getBinding().m3uLayout
        assertTrue(form.tvNameError.isShown)
        assertFalse(form.tvUrlError.isShown)
        assertEquals(android.view.View.GONE, screen.getBinding().progressOverlay.visibility)
        assertEquals(0, runBlocking { db.userDao().getUsers() }.size)
    }
}
