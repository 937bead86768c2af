/*
 * Robolectric tests of the start screen's no-internet prompt as the connectivity callbacks
 * registered with ConnectivityManager hear networks come and go. Each test gives networks the
 * INTERNET capability on the manager's shadow, builds StartActivity and feeds it an unpaid premium
 * answer. It then calls onLost or onAvailable on every registered callback directly. After each
 * call, settle lets the change reach the screen before promptLayout's visibility is checked.
 */
package com.lanmelia.iptv.player

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.dispatch.AppState
import app.ui.callbacks.StartActivityPremiumCallback
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.StartActivity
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
import java.util.concurrent.TimeUnit

/** Job 49: the app's NetworkMonitor tells the start screen when the network goes and comes back. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshDatabase() {
        // Cleared before each test so no database or user from another test is seen.
        AppDatabase.instance = null
        AppState.currentUser = null
    }

    /**
     * Sleeps real time first, then runs main-looper tasks due in the next 250 ms, so updates
     * posted to the main thread are handled before the assertion.
     */
    private fun settle() {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
    }

    @Test
    fun losingTheNetworkShowsTheNoInternetPromptAndItsReturnHidesIt() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Only the active network gets the INTERNET capability here.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The store is not reachable here: stand in for its answer, nothing owned (unpaid).
        StartActivityPremiumCallback(start).onPremiumStatusChanged(false)
        settle()
        // The prompt starts GONE while the network has internet.
        val prompt = start.getBinding().promptLayout.layout
        assertEquals(View.GONE, prompt.visibility)
        // The callbacks MyApplication registered (NetworkMonitor) hear the system's change.
        val callbacks = shadowOf(manager).networkCallbacks
        // Losing the active network, the only one marked with internet, makes the prompt VISIBLE.
        callbacks.forEach { it.onLost(manager.activeNetwork!!) }
        settle()
        assertEquals(View.VISIBLE, prompt.visibility)
        // The network coming back hides the prompt again.
        callbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        settle()
        assertEquals(View.GONE, prompt.visibility)
    }

    @Test
    fun losingWifiWhileMobileDataIsUpKeepsThePromptHidden() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Every network the manager knows gets internet, so losing one still leaves another
        // online.
        manager.allNetworks.forEach { shadowOf(manager).setNetworkCapabilities(it, online) }
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        StartActivityPremiumCallback(start).onPremiumStatusChanged(false)
        settle()
        // The lost network is the first one that is not the active network.
        val wifi = manager.allNetworks.first { it != manager.activeNetwork }
        shadowOf(manager).networkCallbacks.forEach { it.onLost(wifi) }
        settle()
        // With the active network still online, the prompt stays GONE.
        assertEquals(View.GONE, start.getBinding().promptLayout.layout.visibility)
    }
}
