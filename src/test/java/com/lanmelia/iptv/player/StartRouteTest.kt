package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.dispatch.AppState
import app.ui.callbacks.StartActivityPremiumCallback
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.LanguagesActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.StartActivity
import kotlinx.coroutines.runBlocking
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

    private fun startAndFollow(): Intent? {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The store is not reachable here: stand in for its answer, nothing owned (unpaid).
        StartActivityPremiumCallback(start).onPremiumStatusChanged(false)
        // The start screen wires its buttons from a background coroutine.
        val end = System.currentTimeMillis() + 30_000
        do settle() while (!start.getBinding().btnLetsGo.hasOnClickListeners() && System.currentTimeMillis() < end)
        // An unpaid user meets the premium offer first and closes it (its close returns OK).
        val offer = shadowOf(start).nextStartedActivityForResult
        shadowOf(app).clearNextStartedActivities()
        shadowOf(start).receiveResult(offer.intent, Activity.RESULT_OK, Intent())
        settle()
        // A first launch asks to accept the terms, then "Let's go".
        if (start.binding.isInitialized() && start.getBinding().termsCheckBox.visibility == android.view.View.VISIBLE) {
            start.getBinding().termsCheckBox.performClick()
            start.getBinding().btnLetsGo.performClick()
        }
        for (step in 0 until 40) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle()
        }
        return shadowOf(app).nextStartedActivity
    }

    /** Lets background work (coroutines on Dispatchers.Default) post back, then runs the main looper. */
    private fun settle() {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
    }

    private fun prefs(vararg done: String) {
        val editor = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
        done.forEach { editor.putBoolean(it, true) }
        editor.commit()
    }

    private fun saveUser(expDate: Long) = runBlocking {
        AppDatabase.subtitleFactory.getDatabase(app).userDao()
            .insert(User("Home", "alice", "secret1", expDate.toString(), "http://127.0.0.1:8080", "other", true))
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

    @Test
    fun loggedInUserWithFutureExpiryOpensMain() {
        saveUser(System.currentTimeMillis() / 1000 + 86_400)
        assertEquals(MainActivity::class.java.name, startAndFollow()?.component?.className)
        assertEquals("alice", AppState.currentUser?.userName)
    }

    @Test
    fun expiredUserGoesToAddProfileWithTheExpiredFlag() {
        saveUser(System.currentTimeMillis() / 1000 - 86_400)
        val next = startAndFollow()
        assertEquals(AddProfileActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getBooleanExtra("key_subscription_expired", false))
    }
}
