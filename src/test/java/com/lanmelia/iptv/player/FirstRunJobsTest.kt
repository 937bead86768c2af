package com.lanmelia.iptv.player

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dispatch.AppState
import app.dispatch.PrefsHelper
import app.ui.callbacks.StartActivityPremiumCallback
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.LanguagesActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.OnboardingActivity
import com.lanmelia.iptv.player.views.activities.PermissionsActivity
import com.lanmelia.iptv.player.views.activities.PremiumActivity
import com.lanmelia.iptv.player.views.activities.StartActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * The first run as a new user meets it (JOBS.md 3, 4, 7, 8, 9, 48): the start screen's
 * no-internet prompt and terms, the language screen, onboarding, the permissions screen and the
 * leave-the-app dialog. (Job 47 and the home's exit dialog start from the main screen.)
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        AppDatabase.instance = null
        AppState.currentUser = null
        AppState.parentalLock = false
        // The screens' one-second click debounce keeps its last time in a static field.
        PrefsHelper.timestamp = 0
    }

    @After
    fun restoreFlags() {
        AppConfig.paywallEnabled = false
    }

    /** Lets posted work run, and moves the clock past the screens' one-second click debounce. */
    private fun settle() = ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)

    /** Runs the main looper until [next] gives a value, while background work runs (at most 30 s). */
    private fun <T : Any> until(next: () -> T?): T? {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            next()?.let { return it }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        return next()
    }

    private fun nextStarted(): Intent? = until { shadowOf(app).nextStartedActivity }

    private fun setPrefs(vararg done: String) {
        val editor = prefs.edit()
        done.forEach { editor.putBoolean(it, true) }
        editor.commit()
    }

    private fun startScreen(): StartActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The store is not reachable here: stand in for its answer, nothing owned (unpaid).
        StartActivityPremiumCallback(start).onPremiumStatusChanged(false)
        // An unpaid user meets the premium offer first and closes it (its close returns OK).
        val offer = until { shadowOf(start).peekNextStartedActivityForResult() }!!
        assertTrue(offer.intent.getBooleanExtra("key_from_start_activity", false))
        shadowOf(app).clearNextStartedActivities()
        shadowOf(start).receiveResult(offer.intent, Activity.RESULT_OK, Intent())
        settle()
        return start
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val started = Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()
        settle()
        return started
    }

    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    // ---- Jobs -------------------------------------------------------------------------------

    /** Job 3: offline, the start screen shows the no-internet prompt; retry once online starts over. */
    @Test
    fun noInternetPromptShowsAndRetryStartsOverOnceOnline() {
        setOnline(false)
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        // The store answers from the device even offline: nothing owned.
        StartActivityPremiumCallback(controller.get()).onPremiumStatusChanged(false)
        val start = controller.get()
        val prompt = start.getBinding().promptLayout.layout
        assertEquals(View.VISIBLE, prompt.visibility)

        // The start screen wires its buttons once the store's answer has come through.
        val wifiSettings = start.getBinding().promptLayout.primaryText as TextView
        until { wifiSettings.takeIf { it.hasOnClickListeners() } }!!.performClick()
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app).nextStartedActivity.action)

        // Still offline: retry changes nothing.
        start.getBinding().tvTermsAndConditions.performClick()
        settle()
        assertEquals(View.VISIBLE, prompt.visibility)

        setOnline(true)
        start.getBinding().tvTermsAndConditions.performClick()
        settle()
        val again = controller.get()
        assertTrue(again !== start)
        assertEquals(View.GONE, again.getBinding().promptLayout.layout.visibility)
    }

    /** Job 4: "Let's go" is offered only once the terms are ticked; then it opens the language screen. */
    @Test
    fun acceptTermsThenLetsGoOpensTheLanguageScreen() {
        val start = startScreen()
        assertEquals(View.VISIBLE, start.getBinding().termsCheckBox.visibility)
        assertEquals(View.GONE, start.getBinding().btnLetsGo.visibility)
        start.getBinding().termsCheckBox.performClick()
        assertTrue(prefs.getBoolean("prefs_terms", false))
        assertEquals(View.VISIBLE, start.getBinding().btnLetsGo.visibility)

        start.getBinding().btnLetsGo.performClick()
        val next = nextStarted()
        assertEquals(LanguagesActivity::class.java.name, next?.component?.className)
        assertEquals("splash", next?.getStringExtra("key_from_activity"))
    }

    /** Job 7: the list shows; picking French and Apply saves it and goes on to onboarding. */
    @Test
    fun chooseLanguageSavesItAndOpensOnboarding() {
        val languages = open(LanguagesActivity::class.java,
            Intent(app, LanguagesActivity::class.java).putExtra("key_from_activity", "splash"))
        val list = languages.binding.recyclerView
        assertTrue(builtByAppCompat(languages.binding.root))
        assertEquals(10, list.adapter?.itemCount)
        val french = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it as android.view.ViewGroup).getChildAt(0).let { t -> (t as TextView).text == "Français" } }
        french.performClick()
        languages.binding.btnApply.performClick()

        assertEquals("fr", prefs.getString("prefs_language_selected", null))
        assertTrue(prefs.getBoolean("prefs_languages_done", false))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getBooleanExtra("key_from_language", false))
        assertTrue(languages.isFinishing)
    }

    /** The onboarding page the pager shows, laid out with a height. */
    private fun shownPage(onboarding: OnboardingActivity, page: Int): View {
        assertEquals(page, onboarding.binding.viewPager.currentItem)
        val view = onboarding.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
        assertTrue(view.isShown && view.height > 0)
        return view
    }

    /** Job 8 (offline): next walks the pages, and next on the last one opens the permissions screen. */
    @Test
    fun onboardingNextWalksThePagesThenOpensPermissions() {
        val onboarding = open(OnboardingActivity::class.java)
        val pages = onboarding.binding.viewPager.adapter!!.itemCount
        shownPage(onboarding, 0)
        for (page in 1 until pages) {
            onboarding.binding.nextButton.performClick()
            settle()
            shownPage(onboarding, page)
        }
        onboarding.binding.nextButton.performClick()
        assertTrue(prefs.getBoolean("prefs_onboarding_done", false))
        assertEquals(PermissionsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** Job 8 online, unpaid: the native-ad page comes third, and its arrow goes on to the last page. */
    @Test
    fun onboardingOnlineShowsTheAdPageWhoseArrowGoesOn() {
        setOnline(true)
        val onboarding = open(OnboardingActivity::class.java)
        assertEquals(4, onboarding.binding.viewPager.adapter!!.itemCount)
        repeat(2) {
            onboarding.binding.nextButton.performClick()
            settle()
        }
        shownPage(onboarding, 2).findViewById<View>(R.id.prevArrow)!!.performClick()
        settle()
        shownPage(onboarding, 3)
        onboarding.binding.nextButton.performClick()
        assertEquals(PermissionsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** Job 9: Allow asks for video and audio (API 33+); granted is remembered; Let's go → add profile. */
    @Test
    fun grantedMediaPermissionsAreRememberedAndLetsGoOpensAddProfile() {
        val permissions = open(PermissionsActivity::class.java)
        assertTrue(builtByAppCompat(permissions.getBinding().rootLayout))
        permissions.getBinding().detailsView.menuButton!!.performClick()
        val request = shadowOf(permissions).lastRequestedPermission
        // The system's permission dialog opens.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity?.action)
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_MEDIA_VIDEO))
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_MEDIA_AUDIO))

        shadowOf(app).grantPermissions(*request.requestedPermissions)
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settle()
        assertTrue(prefs.getBoolean("prefs_permissions_granted", false))
        // The rows of what was asked for (video, audio) show, ticked.
        for (label in listOf(permissions.getBinding().toolbar.label1!!, permissions.getBinding().toolbar.label2!!)) {
            assertTrue(label.isShown)
            assertEquals(app.getString(R.string.str_storage_access), label.text.toString())
        }

        permissions.getBinding().toolbar.actionButton!!.performClick()
        assertEquals(AddProfileActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** Job 48: back on a first-run screen asks before leaving; yes leaves. */
    @Test
    fun backAsksBeforeLeavingAndYesLeaves() {
        val permissions = open(PermissionsActivity::class.java)
        permissions.onBackPressedDispatcher.onBackPressed()
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        assertFalse(permissions.isFinishing)
        dialog.findViewById<TextView>(R.id.dialogConfirm)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(permissions.isFinishing)
    }

    // ---- Rules and branches the jobs rest on -------------------------------------------------

    @Test
    fun untickingTheTermsHidesLetsGoAgain() {
        val start = startScreen()
        start.getBinding().termsCheckBox.performClick()
        start.getBinding().termsCheckBox.performClick()
        assertFalse(prefs.getBoolean("prefs_terms", true))
        assertEquals(View.GONE, start.getBinding().btnLetsGo.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun applyWithoutAChoiceStaysAndTells() {
        val languages = open(LanguagesActivity::class.java,
            Intent(app, LanguagesActivity::class.java).putExtra("key_from_activity", "splash"))
        languages.binding.btnApply.performClick()
        assertNotNull(ShadowToast.getLatestToast())
        assertFalse(languages.isFinishing)
        assertFalse(prefs.getBoolean("prefs_languages_done", false))
    }

    @Test
    fun languageScreenFromMainGoesBackToMain() {
        prefs.edit().putString("prefs_language_selected", "de").commit()
        val languages = open(LanguagesActivity::class.java,
            Intent(app, LanguagesActivity::class.java).putExtra("key_from_activity", "main"))
        assertEquals(View.VISIBLE, languages.binding.btnBack.visibility)
        languages.binding.btnApply.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertFalse(prefs.getBoolean("prefs_languages_done", false))
    }

    @Test
    fun onboardingSkipOpensPermissionsAtOnceAndBackOnTheFirstPageAsksToLeave() {
        val onboarding = open(OnboardingActivity::class.java)
        onboarding.binding.backButton.performClick()
        val dialog = latestDialog()!!
        dialog.findViewById<TextView>(R.id.dialogCancel)!!.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(onboarding.isFinishing)

        onboarding.binding.skipButton.performClick()
        assertTrue(prefs.getBoolean("prefs_onboarding_done", false))
        assertEquals(PermissionsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** Job 9: a denial shows the dialog to the app's settings, whose button opens them; nothing is remembered. */
    @Test
    fun deniedPermissionShowsTheDialogToTheSettingsAndIsNotRemembered() {
        val permissions = open(PermissionsActivity::class.java)
        permissions.getBinding().detailsView.menuButton!!.performClick()
        val request = shadowOf(permissions).lastRequestedPermission
        shadowOf(app).clearNextStartedActivities()
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
        assertFalse(prefs.getBoolean("prefs_permissions_granted", false))
        val dialog = latestDialog()!!
        assertEquals("Permission required", dialog.findViewById<TextView>(R.id.tv_drawer_title)!!.text.toString())
        dialog.findViewById<TextView>(R.id.btnDialogAction)!!.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings?.action)
        assertEquals("package:" + app.packageName, settings?.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withThePaywallOnAnUnpaidUserGoesToPremiumAndAPaidOneToAddProfile() {
        AppConfig.paywallEnabled = true
        open(PermissionsActivity::class.java).getBinding().toolbar.actionButton!!.performClick()
        val premium = nextStarted()
        assertEquals(PremiumActivity::class.java.name, premium?.component?.className)
        assertTrue(premium!!.getBooleanExtra("key_start_add_profile_activity", false))

        prefs.edit().putBoolean("prefs_is_premium", true).commit()
        open(PermissionsActivity::class.java).getBinding().toolbar.actionButton!!.performClick()
        assertEquals(AddProfileActivity::class.java.name, nextStarted()?.component?.className)
    }
}
