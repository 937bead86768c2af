package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import app.dispatch.AppState
import app.ui.callbacks.StartActivityPremiumCallback
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.LanguagesActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.ProfilesActivity
import com.lanmelia.iptv.player.views.activities.StartActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The route that StartActivity.navigateNext takes from the app's start, as a user meets it. */
@RunWith(RobolectricTestRunner::class)
class StartRouteTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshDatabase() {
        // The database is a process-wide singleton; each test's application gets its own.
        AppDatabase.instance = null
        AppState.currentUser = null
    }

    @After
    fun releaseRoomWork() = ArchTaskExecutor.getInstance().setDelegate(null)

    /** Starts the app and closes the premium offer an unpaid user meets first (its close returns OK). */
    private fun startPastTheOffer(): StartActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The store is not reachable here: stand in for its answer, nothing owned (unpaid).
        StartActivityPremiumCallback(start).onPremiumStatusChanged(false)
        val offer = until { shadowOf(start).peekNextStartedActivityForResult() }!!
        shadowOf(app).clearNextStartedActivities()
        shadowOf(start).receiveResult(offer.intent, Activity.RESULT_OK, Intent())
        return start
    }

    private fun startAndFollow(): Intent? {
        val start = startPastTheOffer()
        return until {
            // A first launch asks to accept the terms, then "Let's go".
            val terms = start.getBinding().termsCheckBox
            if (terms.visibility == View.VISIBLE && !terms.isChecked) {
                terms.performClick()
                start.getBinding().btnLetsGo.performClick()
            }
            shadowOf(app).nextStartedActivity
        }
    }

    /**
     * Runs the main looper (its clock moved on, so posted and delayed work is done) until [next]
     * gives a value, while the background work (coroutines, Room's queries) runs at full speed.
     */
    private fun <T : Any> until(next: () -> T?): T? {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            next()?.let { return it }
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        }
        return next()
    }

    private fun prefs(vararg done: String) {
        val editor = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
        done.forEach { editor.putBoolean(it, true) }
        editor.commit()
    }

    /** Saves a user as an earlier run did; the start then opens the database afresh, as a launch does. */
    private fun saveUser(expDate: Long, loggedIn: Boolean = true) = runBlocking {
        val database = AppDatabase.provider.getDatabase(app)
        database.userDao().insert(User("Home", "alice", "secret1", expDate.toString(), "http://127.0.0.1:8080", "other", loggedIn))
        database.close()
        AppDatabase.instance = null
    }

    /** A user who has been through the start before: setup done, terms accepted, not a first launch. */
    private fun returning() {
        prefs("prefs_languages_done", "prefs_onboarding_done", "prefs_permissions_granted", "prefs_terms")
        app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("prefs_first_launch", false).commit()
    }

    @Test
    fun firstRunShowsTheLanguageScreen() {
        val next = startAndFollow()
        assertEquals(LanguagesActivity::class.java.name, next?.component?.className)
        assertEquals("splash", next?.getStringExtra("key_from_activity"))
    }

    @Test
    fun setupDoneWithoutProfileOpensAddProfileForAnUnpaidUser() {
        prefs("prefs_languages_done", "prefs_onboarding_done", "prefs_permissions_granted")
        assertEquals(AddProfileActivity::class.java.name, startAndFollow()?.component?.className)
    }

    /** The returning user's route is done before Room's first users list comes: it waits for the list. */
    @Test
    fun returningLoggedInUserOpensMainWhenTheUsersListComesLate() {
        returning()
        saveUser(System.currentTimeMillis() / 1000 + 86_400)
        val held = java.util.concurrent.LinkedBlockingQueue<Runnable>()
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { held.add(runnable) }
        })
        startPastTheOffer()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowOf(app).nextStartedActivity)

        ArchTaskExecutor.getInstance().setDelegate(null)
        held.forEach { ArchTaskExecutor.getInstance().executeOnDiskIO(it) }
        assertEquals(MainActivity::class.java.name, until { shadowOf(app).nextStartedActivity }?.component?.className)
        assertEquals("alice", AppState.currentUser?.userName)
    }

    @Test
    fun returningUserListWithNobodyLoggedInOpensProfiles() {
        returning()
        saveUser(System.currentTimeMillis() / 1000 + 86_400, loggedIn = false)
        assertEquals(ProfilesActivity::class.java.name, startAndFollow()?.component?.className)
    }

    @Test
    fun returningExpiredUserGoesToAddProfileWithTheExpiredFlag() {
        returning()
        saveUser(System.currentTimeMillis() / 1000 - 86_400)
        val next = startAndFollow()
        assertEquals(AddProfileActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getBooleanExtra("key_subscription_expired", false))
    }
}
