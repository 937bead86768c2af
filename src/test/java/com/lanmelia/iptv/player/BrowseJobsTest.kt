package com.lanmelia.iptv.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AppState
import app.util.ViewFinder
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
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

/** Jobs 22-27: browse live TV, movies and series by category. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var panel: PanelServer

    @Before
    fun setUp() {
        AppDatabase.instance = null
        AppState.currentUser = null
        org.robolectric.shadows.ShadowLog.stream = System.out
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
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

    private fun nextStarted(): Intent? {
        repeat(40) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle()
        }
        return null
    }

    private fun syncedMain(): MainActivity {
        val screen = Robolectric.buildActivity(AddProfileActivity::class.java).setup().get()
        settle()
        screen.getBinding().chooseLayout.optionOne.performClick()
        settle()
        val form = screen.getBinding().xtreamLayout
        form.etName.setText("Home")
        form.etUserName.setText("alice")
        form.etPassword.setText("secret1")
        form.etHostUrl.setText(panel.host())
        form.btnAddProfile.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        val prefs = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        repeat(100) { if (prefs.getLong("prefs_fetched_time", 0) == 0L) settle() }
        if (prefs.getLong("prefs_fetched_time", 0) == 0L) {
            println("DIAG user=" + AppState.currentUser + " net=" + ViewFinder.isNetworkAvailable(app) + " prefs=" + prefs.all)
            println("DIAG users=" + kotlinx.coroutines.runBlocking { AppDatabase.subtitleFactory.getDatabase(app).userDao().getUsers() })
        }
        assertTrue(prefs.getLong("prefs_fetched_time", 0) > 0)
        return main
    }

    private fun dump(v: View, indent: String = "") {
        val extra = if (v is TextView) " '" + v.text + "'" else ""
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
        println(indent + v.javaClass.simpleName + " " + id + " vis=" + v.visibility + extra)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 2200)
    }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The list row (a direct child of a RecyclerView) that shows [text]. */
    private fun row(root: View, text: String): View {
        var v: View = findText(root, text) ?: error("no '$text'")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun open(intent: Intent?): android.app.Activity {
        println("=== START " + intent?.component?.className + " " + intent?.extras?.keySet()?.map { it + "=" + intent.extras!!.get(it) })
        val cls = Class.forName(intent!!.component!!.className) as Class<android.app.Activity>
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        settle(10)
        layout(a.window.decorView)
        settle(3)
        layout(a.window.decorView)
        dump(a.window.decorView)
        return a
    }

    @Test
    fun explore() {
        val main = syncedMain()
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(R.id.navigation_live)!!.performClick()
        settle(5); layout(main.window.decorView); settle(2); layout(main.window.decorView)
        val host = main.findViewById<View>(R.id.nav_host_fragment)!!
        row(host, "World News").performClick(); settle(3)
        println("channel -> " + shadowOf(app).nextStartedActivity + " / " + shadowOf(app).nextStartedActivity)
        findText(host, "View all")!!.performClick(); settle(3)
        val lives = shadowOf(app).nextStartedActivity
        main.findViewById<View>(R.id.navigation_movies)!!.performClick()
        settle(5); layout(main.window.decorView); settle(2); layout(main.window.decorView)
        row(host, "Harbour Chase").performClick(); settle(3)
        val movie = shadowOf(app).nextStartedActivity
        findText(host, "View all")!!.performClick(); settle(3)
        val movies = shadowOf(app).nextStartedActivity
        main.findViewById<View>(R.id.navigation_series)!!.performClick()
        settle(5); layout(main.window.decorView); settle(2); layout(main.window.decorView)
        row(host, "Quiet Valley").performClick(); settle(3)
        val series = shadowOf(app).nextStartedActivity
        findText(host, "View all")!!.performClick(); settle(3)
        val seriesList = shadowOf(app).nextStartedActivity
        for (i in listOf(lives, movies, seriesList, movie, series)) {
            try { open(i) } catch (e: Throwable) { e.printStackTrace(System.out) }
        }
    }
}
