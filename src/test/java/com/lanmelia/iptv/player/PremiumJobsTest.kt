package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import app.common.ui.AppHelpers
import app.dispatch.AppState
import app.state.ProfileScreenState
import app.ui.callbacks.StartActivityPremiumCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.PremiumActivity
import com.lanmelia.iptv.player.views.activities.StartActivity
import config.AppConfig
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The premium screen (buy, restore, links), the launch premium check, the consent step after the
 * premium screen and the ad slots around them. Play Billing reaches no store here, and the ads and
 * consent stand-ins never fill an ad nor ask for consent.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
    private val homeRoute = AppConfig.homeRoute
    private val consentDeniedRoute = AppConfig.consentDeniedRoute
    private val showPremiumOnStart = AppConfig.showPremiumOnStart
    private val adsEnabledRoute = AppConfig.adsEnabledRoute

    @Before
    fun fresh() {
        AppDatabase.instance = null
        AppState.currentUser = null
    }

    @After
    fun restoreFlags() {
        AppConfig.homeRoute = homeRoute
        AppConfig.consentDeniedRoute = consentDeniedRoute
        AppConfig.showPremiumOnStart = showPremiumOnStart
        AppConfig.adsEnabledRoute = adsEnabledRoute
        AppHelpers.bannerAdView = null
    }

    /** Lets background work post back, then runs the main looper (and the 300 ms button delay). */
    private fun settle() {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    private fun logs(tag: String, text: String) = ShadowLog.getLogsForTag(tag).count { it.msg.contains(text) }

    private fun setPrefs(vararg done: String) {
        val editor = prefs.edit()
        done.forEach { editor.putBoolean(it, true) }
        editor.commit()
    }

    private fun openPremium(vararg flags: String): PremiumActivity {
        val intent = Intent(app, PremiumActivity::class.java)
        flags.forEach { intent.putExtra(it, true) }
        return Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * Start with setup done and terms accepted. The app's billing client reaches no store (its error
     * is ignored there), so the test gives the store's answer through the app's premium callback.
     */
    private fun start(storeSaysOwned: Boolean, beforeAnswer: () -> Unit = {}): StartActivity {
        setPrefs("prefs_languages_done", "prefs_onboarding_done", "prefs_permissions_granted", "prefs_terms")
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        settle()
        beforeAnswer()
        StartActivityPremiumCallback(start).onPremiumStatusChanged(storeSaysOwned)
        // The answer goes through a background coroutine before the screen wires its buttons.
        repeat(30) { if (!start.getBinding().btnLetsGo.hasOnClickListeners()) settle() }
        settle()
        return start
    }

    /**
     * The start screen opens the premium offer for a result once the store answered unpaid; the
     * user closes it and the result comes back.
     */
    private fun closePremiumOpenedFrom(start: StartActivity) {
        val toPremium = shadowOf(start).nextStartedActivityForResult
        assertTrue(toPremium.intent.getBooleanExtra("key_from_start_activity", false))
        shadowOf(app).clearNextStartedActivities()
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, toPremium.intent).setup().get()
        premium.binding.closeIcon.performClick()
        shadowOf(start).receiveResult(toPremium.intent, shadowOf(premium).resultCode, shadowOf(premium).resultIntent)
    }

    private fun settleUntilStarted(): Intent? {
        repeat(20) { shadowOf(app).nextStartedActivity?.let { return it }; settle() }
        return shadowOf(app).nextStartedActivity
    }

    // Jobs 45 and 46: both offers shown; buy and restore reach the billing client and, with no
    // store, the app stays unpaid and the screen stays (the billing error is logged, as the code
    // does).
    @Test
    fun buyAndRestoreWithoutAStoreLeaveTheAppUnpaid() {
        val premium = openPremium("key_start_add_profile_activity")
        val b = premium.binding
        assertEquals("Lifetime", b.lifetimeOption.text.toString())
        assertEquals("Yearly", b.yearlyOption.text.toString())
        assertTrue(b.lifetimeOption.isShown && b.yearlyOption.isShown && b.lifetimeOption.isSelected)
        // The app-open ad asked for on this screen failed to fill; the screen works on.
        assertEquals(1, logs("AppOpenAdManager", "onAdFailedToLoad"))

        b.yearlyOption.performClick()
        assertTrue(b.yearlyOption.isSelected)
        assertFalse(b.lifetimeOption.isSelected)
        val errors = logs("PremiumActivity", "ERROR: Remove ads failed")
        b.buyBtn.performClick()
        settle(); settle()
        assertEquals(errors + 1, logs("PremiumActivity", "ERROR: Remove ads failed"))
        val afterBuy = logs("PremiumActivity", "ERROR: Remove ads failed")
        b.restoreBtn.performClick()
        settle(); settle()
        assertTrue(logs("PremiumActivity", "ERROR: Remove ads failed") > afterBuy)

        assertFalse(prefs.getBoolean("prefs_is_premium", false))
        assertFalse(premium.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // Job 45: the store's purchase answer, given to the app's billing listener, makes the user
    // premium, opens add-profile (flagged) and returns OK to the start screen.
    @Test
    fun aCompletedPurchaseMakesTheUserPremiumAndMovesOn() {
        AppState.viewMode = ProfileScreenState.XTREAM_API
        val premium = openPremium("key_start_add_profile_activity", "key_from_start_activity")
        val purchase = Purchase("""{"productId":"remove_ads","purchaseState":0,"purchaseToken":"t1","acknowledged":true}""", "sig")
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        premium.billingClient!!.onPurchasesUpdated(ok, listOf(purchase))
        settle()

        assertTrue(prefs.getBoolean("prefs_is_premium", false))
        assertEquals(AddProfileActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(ProfileScreenState.OPTIONS, AppState.viewMode)
        assertEquals(Activity.RESULT_OK, shadowOf(premium).resultCode)
        assertTrue(premium.isFinishing)
    }

    // Wiring of the premium screen's other views: each runs its own action.
    @Test
    fun premiumLinksMainButtonAndCloseRunTheirOwnActions() {
        val premium = openPremium()
        val b = premium.binding
        assertEquals("Privacy policy", b.valueText3.text.toString())
        b.valueText3.performClick()
        assertEquals(AppConfig.privacyUrl, shadowOf(app).nextStartedActivity?.dataString)
        assertEquals("Terms of use", b.valueText4.text.toString())
        b.valueText4.performClick()
        assertEquals(AppConfig.termsUrl, shadowOf(app).nextStartedActivity?.dataString)
        val errors = logs("PremiumActivity", "ERROR: Remove ads failed")
        assertEquals("Get Premium", b.actionButton.text.toString())
        b.actionButton.performClick()
        settle(); settle()
        assertEquals(errors + 1, logs("PremiumActivity", "ERROR: Remove ads failed"))
        assertFalse(premium.isFinishing)
        b.closeIcon.performClick()
        assertTrue(premium.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(prefs.getBoolean("prefs_is_premium", false))
    }

    // Job 6: the launch check's answer is written over a stale paid flag, and an unpaid user with
    // no profile is offered the premium screen (flagged to open add-profile after it).
    @Test
    fun launchPremiumCheckRevokesAStalePaidFlag() {
        AppConfig.showPremiumOnStart = true
        setPrefs("prefs_is_premium")
        val start = start(storeSaysOwned = false) {
            // Until the store answers, the start screen waits and the stored flag stands.
            assertNull(shadowOf(app).nextStartedActivity)
            assertTrue(prefs.getBoolean("prefs_is_premium", false))
        }
        assertFalse(prefs.getBoolean("prefs_is_premium", true))
        closePremiumOpenedFrom(start)
        settle()
        start.getBinding().btnLetsGo.performClick()
        val next = settleUntilStarted()
        assertEquals(PremiumActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getBooleanExtra("key_start_add_profile_activity", false))
    }

    // Jobs 5 and 46: back from the premium screen with OK, an unpaid user goes through consent
    // (not required by the stand-in), the consent-denied route asks for an interstitial, its load
    // fails and the start screen goes on.
    @Test
    fun unpaidUserBackFromPremiumGoesThroughConsentAndAFailedInterstitial() {
        AppConfig.homeRoute = false
        AppConfig.consentDeniedRoute = true
        val start = start(storeSaysOwned = false)
        assertEquals(View.VISIBLE, start.getBinding().radialProgressbar.visibility)
        closePremiumOpenedFrom(start)
        settle()

        assertTrue(prefs.getBoolean("prefs_premium_on_launch_done", false))
        // The consent step ended: loading stops and "Let's go" is offered.
        assertEquals(View.INVISIBLE, start.getBinding().radialProgressbar.visibility)
        assertEquals(View.VISIBLE, start.getBinding().btnLetsGo.visibility)
        start.getBinding().btnLetsGo.performClick()
        val next = settleUntilStarted()
        assertTrue(start.fullScreenAdFailedToLoad)
        assertEquals(AddProfileActivity::class.java.name, next?.component?.className)
    }

    // Job 46: the start screen's banner slot (ads route) asks for a banner; its load fails and the
    // slot is hidden.
    @Test
    fun startBannerSlotFailsCleanly() {
        AppConfig.homeRoute = false
        AppConfig.adsEnabledRoute = true
        val start = start(storeSaysOwned = false)
        start.getBinding().btnLetsGo.performClick()
        settle(); settle()

        assertEquals(1, logs("BannerAdManager", "Banner ad failed to load"))
        assertEquals(View.GONE, start.getBinding().bannerContainer.visibility)
        assertNull(AppHelpers.bannerAdView)
    }

    // Job 46: the start screen's banner fails to load; the start goes on to the next screen.
    @Test
    fun startGoesOnWhenItsBannerFails() {
        AppConfig.homeRoute = false
        AppConfig.adsEnabledRoute = true
        val start = start(storeSaysOwned = false)
        closePremiumOpenedFrom(start)
        settle()
        start.getBinding().btnLetsGo.performClick()
        val next = settleUntilStarted()

        assertEquals(1, logs("BannerAdManager", "Banner ad failed to load"))
        assertEquals(AddProfileActivity::class.java.name, next?.component?.className)
    }

    // Job 46: a paid user is offered no premium screen, skips consent and ads and goes on; no ad
    // request is made.
    @Test
    fun paidUserGetsNoAdsAndSkipsConsent() {
        AppConfig.homeRoute = false
        AppConfig.consentDeniedRoute = true
        setPrefs("prefs_is_premium")
        val start = start(storeSaysOwned = true)
        // No premium offer for a paid user: the start goes on at once.
        val next = settleUntilStarted()

        assertEquals(AddProfileActivity::class.java.name, next?.component?.className)
        assertNull(start.mainViewModel.consentManager)
        assertFalse(start.fullScreenAdFailedToLoad)
        assertEquals(0, logs("AppOpenAdManager", "AdRequest"))
        assertEquals(0, logs("start_activity", "Interstitial Ad requested"))
    }
}
