package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.view.GravityCompat
import androidx.media3.exoplayer.ExoPlayer
import app.dispatch.AppState
import app.home.MultiScreenFragment
import app.ui.binding.CommentFormBinding
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.MultiScreenActivity
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Jobs 34, 35: multi-screen from the drawer, each slot picks a channel and plays it. */
@RunWith(RobolectricTestRunner::class)
class MultiScreenJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var panel: PanelServer

    @Before
    fun setUp() {
        AppDatabase.instance = null
        AppState.currentUser = null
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

    /** Adds alice's Xtream account, opens Main and waits until the panel's content is in Room. */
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
        return main
    }

    /** Picks the channel named [name] in the picker the slot opened and hands its result back. */
    private fun pickChannel(screen: MultiScreenActivity, name: String) {
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectLiveTvActivity::class.java.name, request.intent.component?.className)
        val picker = Robolectric.buildActivity(SelectLiveTvActivity::class.java, request.intent).setup().get()
        val list = (picker.binding as CommentFormBinding).commentList
        repeat(30) { if (list.adapter!!.itemCount == 0) settle() }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val position = picker.liveTvAdapter!!.snapshot().indexOfFirst { (it as LiveTv).name == name }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
        val shadow = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        shadowOf(screen).receiveResult(request.intent, shadow.resultCode, shadow.resultIntent)
        settle()
    }

    @Test
    fun twoByTwoLayoutPlaysTwoPickedChannelsInTheirOwnSlots() {
        val main = syncedMain()
        // MULTI_SCREENS is the drawer's third row; the interstitial never fills, so it goes on.
        main.binding.drawerLayout.openDrawer(GravityCompat.START)
        settle()
        main.binding.drawerList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val opened = nextStarted()
        assertEquals(MultiScreenActivity::class.java.name, opened?.component?.className)
        val screen = Robolectric.buildActivity(MultiScreenActivity::class.java, opened).setup().get()
        // The 2x2 grid is the fifth layout icon.
        screen.getBinding().iconView5.performClick()
        settle(4)
        val grid = screen.supportFragmentManager.findFragmentById(2131362337) as MultiScreenFragment
        grid.binding.bottomStrip.performClick()
        pickChannel(screen, "World News")
        grid.binding.bottomPanel.performClick()
        pickChannel(screen, "Football One")
        val base = panel.host() + "/alice/secret1/"
        assertEquals(base + "101", grid.player1!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(base + "201", grid.player2!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Muting slot 1 leaves slot 2 audible.
        grid.binding.tabChannels.performClick()
        assertEquals(0f, grid.player1!!.volume)
        assertEquals(1f, grid.player2!!.volume)
    }
}
