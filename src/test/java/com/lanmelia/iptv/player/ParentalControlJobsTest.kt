/*
 * Drives the parental-control flow end to end under Robolectric, against a panel server that is
 * started for each test after the database singleton and current user are reset. Most tests first
 * add an Xtream profile through AddProfileActivity and wait for its sync to fill the programme
 * table. They then reach the parental screen either through Main's drawer dialog or by building
 * ParentalControlActivity directly. Lock taps are made on the category pages' rows, and their
 * effect is checked through CategoryRepository, the search tasks, the stored password row or
 * shared preferences. Helpers poll in bounded loops, so a step that never completes ends as a
 * failed assertion or lookup, not a hang.
 */
package com.lanmelia.iptv.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.database.tasks.CategoryRepository
import app.database.tasks.SearchLiveTask
import app.database.tasks.SearchMoviesTask
import app.dispatch.AppState
import app.sorting.SortOrder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies
import com.lanmelia.iptv.player.database.entities.Password
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.ParentalControlActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import panel.PanelServer
import java.io.File

/** Jobs 41, 42: the parental-control password, locked categories, changing the password. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlJobsTest {
    /**
     * Read through a getter, so each access sees the application of the current test run.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved on each access rather than cached, because setUp resets AppDatabase.instance before
     * every test.
     */
    private val db get() = AppDatabase.provider.getDatabase(app)
    /**
     * Started in setUp and stopped in tearDown; tests reach it only through host(), never a fixed
     * address.
     */
    private lateinit var panel: PanelServer

    @Before
    fun setUp() {
        // Cleared before anything touches db or signs in, so state from an earlier test cannot
        // carry over.
        AppDatabase.instance = null
        AppState.currentUser = null
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
        setOnline(true)
    }

    @After
    fun tearDown() = panel.stop()

    /**
     * Polls up to 40 times for the next recorded activity start, settling between polls, and
     * returns null if none arrives; openParental turns that null into an assertion failure.
     */
    private fun nextStarted(): Intent? {
        repeat(40) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle()
        }
        return null
    }

    /** Adds alice's Xtream account and opens Main once its sync has cached the panel's content. */
    private fun syncedMain(): MainActivity {
        val screen = Robolectric.buildActivity(AddProfileActivity::class.java).setup().get()
        settle()
        // optionOne picks the Xtream form whose fields are filled below.
        screen.getBinding().chooseLayout.optionOne.performClick()
        settle()
        val form = screen.getBinding().xtreamLayout
        form.etName.setText("Home")
        form.etUserName.setText("alice")
        form.etPassword.setText("secret1")
        form.etHostUrl.setText(panel.host())
        form.btnAddProfile.performClick()
        // Main is built from the intent the add-profile screen started, so it opens as the app
        // itself would launch it.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        // The programme guide is the last content the sync caches.
        fun guide() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM programme").use { it.moveToFirst(); it.getInt(0) }
        // Waits up to 300 settles for a programme row; if none is written, the loop ends quietly
        // and later assertions fail instead.
        repeat(300) { if (guide() == 0) settle() }
        // Drops the starts queued during sign-up and sync, so later checks see only starts caused
        // by the test's own taps.
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    /** Taps the drawer's PARENTAL_CONTROL row (its sixth) and gives the dialog it opens. */
    private fun tapParentalControl(main: MainActivity): AlertDialog {
        main.binding.drawerLayout.openDrawer(GravityCompat.START)
        settle()
        // Position 5 is zero-based; the drawer must be open and settled first, or no view holder
        // exists and the !! throws.
        main.binding.drawerList.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // Waits up to 20 settles for a dialog to show; the cast fails if the latest dialog is not
        // an AlertDialog.
        repeat(20) { if (ShadowDialog.getLatestDialog()?.isShowing != true) settle() }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Both helpers throw if the shown dialog lacks the id, which exposes the wrong dialog being
     * open.
     */
    private fun AlertDialog.type(id: Int, text: String) = findViewById<TextView>(id)!!.setText(text)
    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun openParental(intent: Intent?): ParentalControlActivity {
        // Checks that the intent targets ParentalControlActivity before building from it, so a
        // missing or wrong start fails here.
        assertEquals(ParentalControlActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(ParentalControlActivity::class.java, intent).setup().get().also { settle() }
    }

    /** Shows a page of the parental screen through its bottom bar. */
    private fun ParentalControlActivity.page(item: Int): Fragment {
        // Skips the bottom-bar selection when the requested page is already current, such as the
        // live page the screen opens on.
        if (navController.currentDestination!!.id != item) {
            findViewById<BottomNavigationView>(2131361946)!!.selectedItemId = item
            settle()
        }
        // The primary navigation fragment's child manager holds the current page; single() throws
        // if it holds zero or several.
        return supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
    }

    /** Taps the lock icon of the row labelled [label] in a category page's list. */
    private fun tapLock(page: Fragment, label: String) {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        repeat(50) {
            // Rows exist only after a layout pass, so while the list is empty each round settles,
            // then measures and lays it out at 1080 by 1920; once rows appear, the remaining
            // rounds do nothing.
            if (list.childCount == 0) {
                settle()
                list.measure(1080, 1920)
                list.layout(0, 0, 1080, 1920)
            }
        }
        // Needs exactly one laid-out row with this label; a label that is off screen or repeated
        // fails the lookup.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_label)!!.text == label }
        // The same icon toggles: the first tap locks, a second tap unlocks.
        row.findViewById<View>(R.id.iv_check)!!.performClick()
        settle(3)
    }

    /**
     * Null when no password row exists, as the create-dialog refusal test expects.
     */
    private fun storedPassword() = runBlocking { db.passwordDao().getPassword() }?.password

    @Test
    fun creatingThePasswordOpensParentalControlAndALockedMovieCategoryLeavesTheMoviesTab() {
        val main = syncedMain()
        // No password yet: the app asks to create one.
        val create = tapParentalControl(main)
        create.type(R.id.tv_new_password, "2468")
        // tv_old_pwd acts as the confirmation field, so it must match tv_new_password.
        create.type(R.id.tv_old_pwd, "2468")
        create.findViewById<View>(R.id.btnCreate)!!.performClick()
        val parental = openParental(nextStarted())
        // Creating the password finishes Main as the parental screen starts.
        assertTrue(main.isFinishing)
        assertEquals("2468", storedPassword())

        val movies = parental.page(R.id.moviesCategoriesFragment)
        tapLock(movies, "Action")
        val repository = CategoryRepository(db)
        @Suppress("UNCHECKED_CAST")
        fun tab() = runBlocking { repository.getMovieCategories(SortOrder.DEFAULT) as List<MovieCategoryWithMovies> }
            .map { it.category.category_name }
        @Suppress("UNCHECKED_CAST")
        fun search() = runBlocking { SearchMoviesTask(repository, "Night").execute() as List<Movie> }.map { it.name }
        // The movies tab and search leave the locked category and its movies out.
        assertEquals(listOf("Comedy"), tab())
        // Night Convoy is the only match for "Night" once unlocked, so this empty result shows
        // that a locked category's movies are filtered out.
        assertEquals(emptyList<String>(), search())
        // A second tap unlocks it again.
        tapLock(movies, "Action")
        // Sorted, because the order the repository returns for SortOrder.DEFAULT is not what is
        // under test.
        assertEquals(listOf("Action", "Comedy"), tab().sorted())
        assertEquals(listOf("Night Convoy"), search())

        // Back leaves for Main.
        parental.onBackPressedDispatcher.onBackPressed()
        // Checked through the recorded start, so back must start Main explicitly.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun onceAPasswordExistsOnlyThatPasswordOpensParentalControl() {
        val main = syncedMain()
        // Inserting the row directly skips the create dialog, so the drawer tap opens the password
        // prompt instead.
        runBlocking { db.passwordDao().insert(Password(1, "2468")) }
        val prompt = tapParentalControl(main)
        // The prompt, not the create dialog: it has the single password field.
        assertNull(prompt.findViewById<View>(R.id.btnCreate))
        // In the prompt, tv_new_profile_name is the password field, btnDelete submits it and
        // tvProfileName shows the error.
        prompt.type(R.id.tv_new_profile_name, "1357")
        prompt.findViewById<View>(R.id.btnDelete)!!.performClick()
        // Gives the password check time to post its message before it is read.
        settle(5)
        assertEquals("Invalid password", prompt.text(R.id.tvProfileName))
        assertTrue(prompt.isShowing)
        // A wrong password starts nothing and leaves the prompt open.
        assertNull(shadowOf(app).nextStartedActivity)
        prompt.type(R.id.tv_new_profile_name, "2468")
        prompt.findViewById<View>(R.id.btnDelete)!!.performClick()
        openParental(nextStarted())
        assertFalse(prompt.isShowing)
    }

    @Test
    fun changingThePasswordNeedsTheCurrentOneAndKeepsOnlyTheNewOne() {
        runBlocking { db.passwordDao().insert(Password(1, "2468")) }
        // Built without an intent, going straight to the screen without Main or the prompt.
        val parental = Robolectric.buildActivity(ParentalControlActivity::class.java).setup().get()
        settle()
        val page = parental.page(R.id.updatePasswordFragment).requireView()
        fun submit(current: String, new: String, confirm: String) {
            page.findViewById<TextView>(R.id.etCurrentPassword)!!.text = current
            page.findViewById<TextView>(R.id.etNewPassword)!!.text = new
            page.findViewById<TextView>(R.id.etConfirmPassword)!!.text = confirm
            page.findViewById<View>(R.id.btnUpdatePassword)!!.performClick()
            settle(5)
        }
        // In order: a mismatched confirmation, a wrong current password, then a valid change; the
        // stored value must remain 2468 until the last call.
        submit("2468", "9999", "9990")
        assertEquals("Passwords do not match", page.findViewById<TextView>(R.id.tvConfirmPasswordError)!!.text.toString())
        submit("1357", "9999", "9999")
        assertEquals("Password is wrong, please try again", page.findViewById<TextView>(R.id.tvCurrentPasswordError)!!.text.toString())
        assertEquals("2468", storedPassword())
        submit("2468", "9999", "9999")
        assertEquals("9999", storedPassword())
        // A count of 1 shows the change replaces the row rather than adding a second one.
        assertEquals(1, db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM password").use { it.moveToFirst(); it.getInt(0) })
        // The screen goes back to its first page.
        assertEquals(R.id.liveTvCategoriesFragment, parental.navController.currentDestination!!.id)
    }

    @Test
    fun theCreateDialogRefusesAnEmptyOrUnmatchedPassword() {
        val main = syncedMain()
        val create = tapParentalControl(main)
        // With nothing typed, the dialog refuses before any match check.
        create.findViewById<View>(R.id.btnCreate)!!.performClick()
        assertEquals("Please enter the password", create.text(R.id.tvErrorMessage))
        create.type(R.id.tv_new_password, "2468")
        create.type(R.id.tv_old_pwd, "2469")
        create.findViewById<View>(R.id.btnCreate)!!.performClick()
        settle(3)
        // The mismatch message lands in tvUpdateTitle, while the empty case uses tvErrorMessage.
        assertEquals("Passwords do not match", create.text(R.id.tvUpdateTitle))
        assertTrue(create.isShowing)
        // Neither refusal stores a password or starts the parental screen.
        assertNull(storedPassword())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun lockingALiveOrSeriesCategoryOrTheRecentRowHidesIt() {
        // Only the sync's cached content is needed; Main itself is not used.
        syncedMain()
        val parental = Robolectric.buildActivity(ParentalControlActivity::class.java).setup().get()
        settle()
        val repository = CategoryRepository(db)
        // The live page is the first one.
        val live = parental.page(R.id.liveTvCategoriesFragment)
        tapLock(live, "News")
        @Suppress("UNCHECKED_CAST")
        val liveTab = runBlocking { repository.getLiveTvCategories(SortOrder.DEFAULT) as List<LiveTvCategoryWithLiveTvs> }
        // Sport stays because only News was locked.
        assertEquals(listOf("Sport"), liveTab.map { it.category.category_name })
        @Suppress("UNCHECKED_CAST")
        val found = runBlocking { SearchLiveTask(repository, "News").execute() as List<LiveTv> }
        // Search drops the locked category's channels as well as the tab.
        assertTrue(found.isEmpty())
        // Recently watched is not a category row in the database; its lock is stored as a boolean
        // in the PREFERENCES file.
        tapLock(live, "Recently watched")
        val prefs = app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("prefs_recent_watched_tvs_lock", false))

        tapLock(parental.page(R.id.seriesCategoriesFragment), "Drama")
        @Suppress("UNCHECKED_CAST")
        val seriesTab = runBlocking { repository.getSeriesCategories(SortOrder.DEFAULT) as List<SeriesCategoryWithSeries> }
        // Empty after locking only Drama, so no other series category remains visible.
        assertTrue(seriesTab.isEmpty())
    }
}
