package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AppState
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity
import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import panel.TmdbServer
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs 28-30: movie and series details with TMDB, episodes and trailers. */
@RunWith(RobolectricTestRunner::class)
class DetailsJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var panel: PanelServer
    private lateinit var tmdb: TmdbServer

    private val harbourChase = Movie("1704067200", "10", "mp4", "", "", "Harbour Chase", 1, "7.1", 3.55, "", 1001, "movie")
    private val quietValley = Series("Ann Lee, Tom Hart", "20", "", "Mia Ross", "45", "Drama", "1704067200", "Quiet Valley", 1,
        "A village keeps its secrets.", "7.8", 3.9, "2021-03-01", 501, "abc123XYZ")

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        AppDatabase.instance = null
        AppState.currentUser = null
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
        tmdb = TmdbServer.startOn(0, File("stubs/panel/data/tmdb.json"), AppConfig.tmdbApiKey)
        AppConfig.tmdbBaseUrl = tmdb.baseUrl()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        panel.stop()
        tmdb.stop()
    }

    private fun settle(times: Int = 1) = repeat(times) {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
    }

    private fun signIn(user: String, password: String, exp: String) {
        val u = User("Home", user, password, exp, panel.host(), "other", true)
        val db = AppDatabase.subtitleFactory.getDatabase(app)
        runBlocking {
            db.userDao().insert(u)
            db.movieDao().insertAll(listOf(harbourChase))
            db.seriesDao().insertAll(listOf(quietValley))
        }
        AppState.currentUser = u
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

    private fun show(a: Activity) {
        settle(10); layout(a.window.decorView); settle(3); layout(a.window.decorView)
        dump(a.window.decorView)
    }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun row(root: View, text: String): View {
        var v: View = findText(root, text) ?: error("no '$text'")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun started() = shadowOf(app).nextStartedActivity?.let { it.component?.className + " " + it.extras?.keySet()?.map { k -> k + "=" + it.extras!!.get(k) } }

    @Test
    fun explore() {
        signIn("alice", "secret1", "4102444800")
        val m = Robolectric.buildActivity(MovieDetailsActivity::class.java, Intent(app, MovieDetailsActivity::class.java).putExtra("key_movie", harbourChase)).setup().get()
        show(m)
        for (t in 0 until m.binding.tabLayout.tabCount) {
            m.binding.tabLayout.getTabAt(t)!!.select(); settle(3); layout(m.window.decorView); settle(2); layout(m.window.decorView)
            println("=== MOVIE TAB $t"); dump(m.binding.viewPager)
        }
        m.binding.tabLayout.getTabAt(0)!!.select(); settle(3); layout(m.window.decorView); settle(2); layout(m.window.decorView)
        val thumb = m.window.decorView.findViewById<View>(R.id.iv_thumbnail)
        if (thumb != null) {
            var v: View = thumb
            while (v.parent !is RecyclerView) v = v.parent as View
            v.performClick(); settle(3)
            println("thumb parent " + v.javaClass + " hasClick=" + v.hasOnClickListeners())
            println("trailer -> " + started() + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog())
        }
        m.binding.btnWatchNow.performClick(); settle(5)
        println("watch -> " + started())
        val s = Robolectric.buildActivity(SeriesDetailsActivity::class.java, Intent(app, SeriesDetailsActivity::class.java).putExtra("key_series", quietValley)).setup().get()
        show(s)
        try { row(s.window.decorView, "1. Arrival").performClick(); settle(5); println("episode -> " + started()) } catch (e: Throwable) { e.printStackTrace(System.out) }
        try { row(s.window.decorView, "1. Return").performClick(); settle(5); println("episode2 -> " + started()) } catch (e: Throwable) { e.printStackTrace(System.out) }
        println("watched movie=" + runBlocking { AppDatabase.subtitleFactory.getDatabase(app).movieDao().getWatched() } + " series=" + runBlocking { AppDatabase.subtitleFactory.getDatabase(app).seriesDao().getRecent() })
        for (t in 0 until s.binding.tabLayout.tabCount) {
            s.binding.tabLayout.getTabAt(t)!!.select(); settle(3); layout(s.window.decorView); settle(2); layout(s.window.decorView)
            println("=== SERIES TAB $t"); dump(s.binding.viewPager)
        }
        s.binding.tabLayout.getTabAt(0)!!.select(); settle(3); layout(s.window.decorView); settle(2); layout(s.window.decorView)
        try { row(s.window.decorView, "1. Arrival").performClick(); settle(5); println("episode -> " + started()) } catch (e: Throwable) { e.printStackTrace(System.out) }
    }
}
