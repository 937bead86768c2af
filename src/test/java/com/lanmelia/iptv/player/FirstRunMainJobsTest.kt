package com.lanmelia.iptv.player

import android.app.Application
import android.content.Intent
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import app.dispatch.AppState
import app.dispatch.DrawerMenuItem
import app.dispatch.PrefsHelper
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.model.DrawerItem
import com.lanmelia.iptv.player.views.activities.MainActivity
import config.AppConfig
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The first-run jobs that start from the main screen (JOBS.md 47, 48): its drawer's share, rate,
 * feedback and privacy items, and back on the home screen asking before the app is left.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunMainJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        AppDatabase.instance = null
        // The main screen with a logged-in account (no panel is reached: the sync's failure path).
        AppState.currentUser = User("Home", "alice", "secret1",
            (System.currentTimeMillis() / 1000 + 86_400).toString(), "http://127.0.0.1:1", "other", true)
        PrefsHelper.timestamp = 0
    }

    private fun settle() = ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** The main screen is closed after each test, so its sync and observers stop with it. */
    @org.junit.After
    fun closeMain() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun openMain(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller!!.get()
        settle()
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    private fun drawerClick(main: MainActivity, action: DrawerMenuItem) {
        val list = main.binding.drawerList
        val position = (0 until list.adapter!!.itemCount)
            .first { (main.drawerAdapter!!.items[it] as DrawerItem).action == action }
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    private fun rate(main: MainActivity, stars: Float) {
        drawerClick(main, DrawerMenuItem.RATE_US)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = stars
        dialog.findViewById<TextView>(R.id.btnSubmitRating)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    /** Job 47: share sends an ACTION_SEND with the store link. */
    @Test
    fun drawerShareSendsTheStoreLink() {
        drawerClick(openMain(), DrawerMenuItem.SHARE)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=" + app.packageName))
    }

    /** Job 48: back on the home screen asks before leaving; yes leaves. */
    @Test
    fun backOnHomeAsksBeforeLeaving() {
        val main = openMain()
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(main.isFinishing)
        dialog.findViewById<TextView>(R.id.dialogConfirm)!!.performClick()
        assertTrue(main.isFinishing)
    }

    /** Job 1: back in the foreground, an unpaid user with ads on is asked for the app-open ad. */
    @Test
    fun backInTheForegroundTheAppOpenAdIsAskedFor() {
        // Android starts the manifest's providers with the application; Robolectric leaves them out.
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        openMain()
        val ads = (app as MyApplication).appOpenAdManager!!
        controller!!.pause().stop()
        settle()
        assertFalse(ads.isLoading)
        // The request is in flight until the ad SDK answers (no fill).
        controller!!.restart()
        assertTrue(ads.isLoading)
    }

    @Test
    fun aRatingOfFiveOpensTheStoreAndOfTwoShowsTheMessage() {
        val main = openMain()
        rate(main, 5f)
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity?.dataString)
        rate(main, 2f)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.rating_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackWritesToTheContactAddressAndPrivacyOpensThePolicy() {
        val main = openMain()
        drawerClick(main, DrawerMenuItem.FEEDBACK)
        assertEquals("mailto:" + AppConfig.contactEmail, shadowOf(app).nextStartedActivity?.dataString)
        drawerClick(main, DrawerMenuItem.PRIVACY_POLICY)
        assertEquals(AppConfig.privacyUrl, shadowOf(app).nextStartedActivity?.dataString)
    }
}
