/*
 * Drives the settings, themes, list-order and language screens under Robolectric by clicking their
 * views as a user would, then checks both the "PREFERENCES" shared preferences and what the views
 * show. Each test builds a fresh activity, and the @Before step clears the database singleton, the
 * current user and the static debounce time so one test's state does not carry into the next.
 * Sheet lists are clicked through clickRow, which lays the RecyclerView out and finds a row by its
 * text. settle lets background and posted main-looper work finish before asserting, and screen
 * changes are read from the application's queue of started activities.
 */
package com.lanmelia.iptv.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AppState
import app.dispatch.PrefsHelper
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.LanguagesActivity
import com.lanmelia.iptv.player.views.activities.ListOrderActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.PremiumActivity
import com.lanmelia.iptv.player.views.activities.SettingsActivity
import com.lanmelia.iptv.player.views.activities.ThemesActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Jobs 38-40: the settings, themes and list-order screens, driven as a user does. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * A getter rather than a stored value, so each access asks Robolectric for the current test's
     * application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the screens write; a getInt default of 0 makes a missing key fail
     * the checks instead of passing.
     */
    private val prefs: SharedPreferences get() = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)

    @Before
    fun freshDatabase() {
        // Clearing the singleton makes the next getDatabase build a database for this test's
        // application instead of reusing one bound to an earlier application.
        AppDatabase.instance = null
        AppState.currentUser = null
        // The screens' one-second click debounce keeps its last time in a static field.
        PrefsHelper.timestamp = 0
    }

    /**
     * The sleep gives off-main-thread work such as coroutines and database writes real time to
     * finish; the idle then runs main-looper tasks queued or delayed by up to 250 ms, so results
     * posted back are applied before the next step.
     */
    private fun settle() {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
    }

    /**
     * Takes the oldest started intent not yet read; null means no screen was started since the
     * last read.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** Lays the list out and clicks the row that shows [text]. */
    private fun clickRow(list: RecyclerView, text: String) {
        // Without a measure and layout pass the RecyclerView has no child rows to search; an exact
        // 1080 px width and an AT_MOST 8000 px height let every row of a short list bind at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // first throws when no bound row holds the text, so the test fails here rather than
        // clicking the wrong row.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, text) }
        row.performClick()
        settle()
    }

    /**
     * Depth-first search of the row's view tree; a TextView matches only on its whole text, so "2"
     * would not match "20".
     */
    private fun findText(view: View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }

    // Job 38
    @Test
    fun settingsKeepTheChosenLimitIntervalFormatAndToggles() {
        // setup runs create, start and resume and makes the activity visible, so the binding's
        // views are inflated and attached.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val b = activity.getBinding()
        // Opens the limit sheet. The same listSheet recycler is refilled with interval choices
        // after secondActionView, so each clickRow reads whatever list is showing at that point.
        b.firstActionView.performClick()
        settle()
        clickRow(b.listSheet.recyclerView as RecyclerView, "20")
        b.secondActionView.performClick()
        settle()
        clickRow(b.listSheet.recyclerView as RecyclerView, "3")
        // Picking the second format box is expected to save "HLS" and uncheck the first box, as
        // the checks below require.
        b.secondFormatCheckBox.performClick()
        b.activeSubtitleSwitch.performClick()
        b.autoClearCacheSwitch.performClick()
        settle()

        assertEquals(20, prefs.getInt("prefs_channel_limit", 0))
        assertEquals("20", b.channelLimitText.text.toString())
        assertEquals(3, prefs.getInt("prefs_auto_update_interval", 0))
        assertEquals("3", b.updateIntervalText.text.toString())
        assertEquals("HLS", prefs.getString("prefs_stream_format", null))
        assertFalse(b.firstFormatCheckBox.isChecked)
        assertTrue(prefs.getBoolean("prefs_active_subtitle", false))
        assertTrue(prefs.getBoolean("prefs_auto_clear_cache", false))
    }

    @Test
    fun savedSettingsAreShownWhenTheScreenOpensAgain() {
        // commit writes synchronously, so the values are already stored when the activity reads
        // them during creation.
        prefs.edit().putInt("prefs_channel_limit", 40).putString("prefs_stream_format", "MPEGTS")
            .putBoolean("prefs_active_subtitle", true).commit()
        val b = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().getBinding()
        assertEquals("40", b.channelLimitText.text.toString())
        // A saved "MPEGTS" is expected to check the third box and clear the default first one.
        assertTrue(b.thirdFormatCheckBox.isChecked)
        assertFalse(b.firstFormatCheckBox.isChecked)
        assertTrue(b.activeSubtitleSwitch.isChecked)
        assertFalse(b.autoClearCacheSwitch.isChecked)
    }

    @Test
    fun clearCacheAsksThenEmptiesTheCachedChannels() {
        val db = AppDatabase.provider.getDatabase(app)
        runBlocking {
            // runBlocking waits for the suspending insert, so the count below already sees the
            // row.
            db.liveTvDao().insertAll(listOf(LiveTv("0", "1", null, "", null, "One", 1, "", 1, "live", 0, 0)))
        }
        assertEquals(1, countChannels(db))
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.getBinding().thirdActionView.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The view clicked here must be the one that starts the clearing, since the checks below
        // expect the dialog closed and the table empty.
        dialog.findViewById<View>(2131361980)!!.performClick()
        // Ten settles give roughly 3.5 s for the clearing to run off the main thread and post its
        // toast.
        for (i in 0 until 10) settle()

        assertFalse(dialog.isShowing)
        assertEquals(0, countChannels(db))
        assertEquals(activity.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Counts with raw SQL through the open helper, so no DAO query is involved; use closes the
     * cursor.
     */
    private fun countChannels(db: AppDatabase): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM live_tv").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun backClosesTheOpenSheetFirstThenReturnsToMain() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.getBinding().firstActionView.performClick()
        settle()
        // The first back press should close only the sheet; nextStarted staying null shows no
        // screen was opened.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(null, nextStarted())
        activity.getBinding().fourthActionView.performClick() // the toolbar's back arrow
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(activity.isFinishing)
    }

    // Job 39
    @Test
    fun applyingAFreeThemeSavesItAndOpensMain() {
        val activity = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        assertTrue(builtByAppCompat(activity.getBinding().root))
        clickRow(activity.getBinding().rvThemes, activity.getString(R.string.theme_name_green))
        assertEquals(View.VISIBLE, activity.getBinding().btnApply.visibility)
        // The row click just before would otherwise count as the last click, and Apply would
        // ignore this one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // the Apply button ignores clicks within a second of the last
        activity.getBinding().btnApply.performClick()
        for (i in 0 until 5) settle()

        // The saved value is the style resource id itself, so a new screen can apply it directly.
        assertEquals(R.style.AppTheme_Green, prefs.getInt("prefs_theme", 0))
        assertEquals(MainActivity::class.java.name, nextStarted())
        // The next screen opens in the chosen (green) style.
        val next = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // A newly built activity reads prefs_theme when it is created; passing true to
        // resolveAttribute follows references down to the final colour value.
        val primary = android.util.TypedValue()
        assertTrue(next.theme.resolveAttribute(R.attr.colorPrimary, primary, true))
        // toInt on the Long literal keeps the alpha bits as a negative Int, which matches how
        // TypedValue.data holds the colour.
        assertEquals(0xFF2E7D32.toInt(), primary.data)
    }

    @Test
    fun aPremiumThemeOpensThePremiumOfferForAnUnpaidUserAndKeepsTheTheme() {
        val activity = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        // With prefs_is_premium unset the user counts as unpaid, so the red row sends them to the
        // offer instead of selecting the theme.
        clickRow(activity.getBinding().rvThemes, activity.getString(R.string.theme_name_red))

        assertEquals(PremiumActivity::class.java.name, nextStarted())
        assertEquals(View.GONE, activity.getBinding().btnApply.visibility)
        // selectedTheme staying null leaves Apply nothing to save, which is why prefs_theme is
        // absent.
        assertEquals(null, activity.selectedTheme)
        assertFalse(prefs.contains("prefs_theme"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun aPaidUserAppliesAPremiumTheme() {
        // Set before the activity is built, so the premium check at click time already sees a paid
        // user.
        prefs.edit().putBoolean("prefs_is_premium", true).commit()
        val activity = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        clickRow(activity.getBinding().rvThemes, activity.getString(R.string.theme_name_red))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // the Apply button ignores clicks within a second of the last
        activity.getBinding().btnApply.performClick()
        for (i in 0 until 5) settle()

        assertEquals(R.style.AppTheme_Red, prefs.getInt("prefs_theme", 0))
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    // Job 40
    @Test
    fun listOrderSavesTheCategoryAndItemOrderPerSection() {
        // With nothing saved, checkBox10 starts checked by default; each click below picks one box
        // within its own group.
        val activity = Robolectric.buildActivity(ListOrderActivity::class.java).setup().get()
        val b = activity.getBinding()
        assertTrue(b.checkBox10.isChecked)
        b.checkBox11.performClick() // movies categories: descending
        b.checkBox7.performClick() // live TV items: recently watched first
        b.checkBox18.performClick() // series categories: ascending
        settle()

        assertEquals("DESCENDING", prefs.getString("prefs_movies_categories_sort", null))
        assertFalse(b.checkBox10.isChecked)
        assertEquals("RECENT_FIRST", prefs.getString("prefs_tvs_sort", null))
        assertFalse(b.checkBox5.isChecked)
        assertEquals("ASCENDING", prefs.getString("prefs_series_categories_sort", null))
        // The movies item order was never clicked, so no key is written: only groups the user
        // changed are saved.
        assertFalse(prefs.contains("prefs_movies_sort"))
    }

    @Test
    fun savedOrderIsCheckedOnReopenAndBackReturnsToMain() {
        // Category order and item order use separate keys per section, and each is read on its own
        // when the screen opens.
        prefs.edit().putString("prefs_tvs_categories_sort", "DESCENDING").putString("prefs_series_sort", "RECENT_LAST").commit()
        val activity = Robolectric.buildActivity(ListOrderActivity::class.java).setup().get()
        val b = activity.getBinding()
        assertTrue(b.checkBox4.isChecked)
        assertFalse(b.checkBox3.isChecked)
        assertTrue(b.checkBox24.isChecked)
        b.imageView.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(activity.isFinishing)
    }

    // Job 7 from the add-profile screen: the chosen language is saved and the screen it came from
    // opens again in it.
    @Test
    fun choosingALanguageReopensTheScreenInIt() {
        // The extra names the screen that LanguagesActivity reopens once a language is applied.
        val languages = Robolectric.buildActivity(LanguagesActivity::class.java,
            Intent(app, LanguagesActivity::class.java).putExtra("key_from_activity", "add_profile")).setup().get()
        clickRow(languages.binding.recyclerView, "Deutsch")
        languages.binding.btnApply.performClick()
        assertEquals("de", prefs.getString("prefs_language_selected", null))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AddProfileActivity::class.java.name, next?.component?.className)
        assertTrue(languages.isFinishing)

        // Building from the captured intent recreates the restarted screen with the same extras;
        // its configuration should carry the saved locale.
        val reopened = Robolectric.buildActivity(AddProfileActivity::class.java, next).setup().get()
        assertEquals("de", reopened.resources.configuration.locales[0].language)
        // Issue 29: the screen reads in the chosen language.
        assertEquals("Profil hinzufügen", reopened.getBinding().xtreamLayout.btnAddProfile.text.toString())
    }
}
