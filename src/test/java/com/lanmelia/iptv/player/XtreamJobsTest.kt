package com.lanmelia.iptv.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dispatch.AppState
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.fragments.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import panel.PanelServer
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs 10, 18, 19, 21: add an Xtream account, sync its content, the home dashboard. */
@RunWith(RobolectricTestRunner::class)
class XtreamJobsTest {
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

    private fun nextStarted(): Intent? {
        repeat(40) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle()
        }
        return null
    }

    @Test
    fun addingAnXtreamAccountSavesItAndOpensMain() {
        addXtream("alice", "secret1")
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        val users = runBlocking { AppDatabase.subtitleFactory.getDatabase(app).userDao().getUsers() }
        assertEquals("alice", users.single().userName)
    }

    @Test
    fun mainSyncsThePanelContentAndTheHomeShowsTheCounts() {
        addXtream("alice", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        val prefs = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        // The sync ends once the fetched content is cached: the fetch time is stamped then.
        repeat(100) { if (prefs.getLong("prefs_fetched_time", 0) == 0L) settle() }
        assertTrue(prefs.getLong("prefs_fetched_time", 0) > 0)
        assertEquals(listOf(4, 3, 2), listOf(prefs.getInt("tvs", 0), prefs.getInt("movies", 0), prefs.getInt("series", 0)))
        val home = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeFragment>().single()
        assertEquals("4 channels", home.binding!!.titleText!!.text.toString())
    }
}
