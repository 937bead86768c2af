/*
 * Tests profile management under Robolectric against a panel server started for each test from a
 * JSON data file: switching, editing, deleting and adding profiles, logging out from the drawer,
 * and the expiry dialog. Each test resets the database singleton and the current user, seeds users
 * through Room's user DAO, opens a screen, clicks real views, then checks the started intent, the
 * stored users or AppState.currentUser. Rows are found by the profile name they show, and popup
 * and dialog items by raw resource ids, so the tests depend on layout ids and on rows being laid
 * out. The panel is stopped after each test.
 */
package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AppState
import app.dispatch.DrawerMenuItem
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.model.DrawerItem
import com.lanmelia.iptv.player.views.activities.AddProfileActivity
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.ProfilesActivity
import com.lanmelia.iptv.player.views.fragments.HomeFragment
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
import panel.PanelServer
import java.io.File

/** Jobs 12-17: switch, edit, delete and add profiles, log out, expired accounts. */
@RunWith(RobolectricTestRunner::class)
class ProfilesJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var panel: PanelServer
    /**
     * Logged-in profile on the panel host whose expiry is one day after setup, so it is not
     * expired.
     */
    private lateinit var alice: User
    /**
     * Not logged in; its playlist URL points at the same panel, using the first profile's
     * credentials.
     */
    private lateinit var playlist: User

    @Before
    fun setUp() {
        // Shared singletons are reset so users or a database from an earlier test in the same
        // process do not leak in.
        AppDatabase.instance = null
        AppState.currentUser = null
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
        setOnline(true)
        // Expiry is Unix seconds as a string: with a clock of 1,700,000,000 s this gives
        // "1700086400", one day ahead.
        val tomorrow = (System.currentTimeMillis() / 1000 + 86_400).toString()
        alice = User("Home", "alice", "secret1", tomorrow, panel.host(), "other", true)
        val url = "${panel.host()}/get.php?username=alice&password=secret1&type=m3u_plus&output=ts"
        playlist = User("Playlist", url, "", "", url, "m3u", false)
    }

    @After
    fun tearDown() = panel.stop()

    /**
     * Asked for on each access, so it follows the reset done in setUp.
     */
    private val db get() = AppDatabase.provider.getDatabase(app)

    /**
     * runBlocking lets the test thread call the suspending DAO and wait for its result.
     */
    private fun users() = runBlocking { db.userDao().getUsers() }

    private fun save(vararg users: User) = runBlocking { users.forEach { db.userDao().insert(it) } }

    /**
     * Polls up to 40 times with a settle between polls and returns the first started intent, which
     * the shadow then drops from its queue; returns null if none appears.
     */
    private fun nextStarted(): Intent? {
        repeat(40) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle()
        }
        return null
    }

    private fun openProfiles(): ProfilesActivity {
        val screen = Robolectric.buildActivity(ProfilesActivity::class.java).setup().get()
        settle(3)
        return screen
    }

    /** The row of the profile list showing the profile named name. */
    private fun row(screen: ProfilesActivity, name: String): View {
        // Laying out at a fixed 1080x1920 makes the RecyclerView create its row views; first
        // throws if no row shows the name.
        val list: RecyclerView = screen.getBinding().itemList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.profileName)!!.text == name }
    }

    /**
     * Opens the row's menu icon, then takes the item with the given id from the popup's content
     * view.
     */
    private fun popupItem(screen: ProfilesActivity, name: String, item: Int): View {
        row(screen, name).findViewById<View>(R.id.profileMenu)!!.performClick()
        settle()
        return screen.popupWindow!!.contentView.findViewById<View>(item)!!
    }

    /** The saved profiles are listed without the loader left over them. */
    @Test
    fun listedProfilesHideTheLoader() {
        save(alice, playlist)
        AppState.currentUser = alice
        assertEquals(View.GONE, openProfiles().getBinding().loadingView.visibility)
    }

    /** Job 14: tapping the other profile opens the main screen as that user. */
    @Test
    fun tappingTheOtherProfileOpensMainAsThatUser() {
        save(alice, playlist)
        AppState.currentUser = alice
        row(openProfiles(), "Playlist").performClick()
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals("Playlist", AppState.currentUser?.name)
        // The other profile is the one logged in now; the one before is logged out.
        assertEquals(listOf(false, true), users().sortedBy { it.name }.map { it.logIn })
    }

    /** Job 14 between two panels: the profile switched to syncs from its own panel, not the one used before. */
    @Test
    fun switchingToAProfileOnAnotherPanelSyncsFromThatPanel() {
        // A copy of the panel data with one channel renamed, so a sync from this second server can
        // be told apart by "Erin News".
        val data = File.createTempFile("panel", ".json").apply { deleteOnExit() }
        data.writeText(File("stubs/panel/data/panel.json").readText().replace("World News", "Erin News"))
        val other = PanelServer.startOn(0, data)
        try {
            val erin = User("Erin", "alice", "secret1", alice.expDate, other.host(), "other", false)
            save(alice, erin)
            AppState.currentUser = alice
            // Alice's panel is the one the service reached last, and her sync has just run.
            api.RepositoryProvider.config.baseUrl = alice.hostUrl
            val prefs = app.getSharedPreferences("PREFERENCES", android.content.Context.MODE_PRIVATE)
            val synced = System.currentTimeMillis()
            prefs.edit().putLong("prefs_fetched_time", synced).commit()
            row(openProfiles(), "Erin").performClick()
            Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup()
            // Waits up to 600 settles until the stored fetch time moves past the one set above,
            // which signals a new sync.
            repeat(600) { if (prefs.getLong("prefs_fetched_time", 0) <= synced) settle() }
            val channels = runBlocking { db.liveTvDao().search(androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM live_tv")) }
            // "Erin News" with no "World News" shows the catalogue came from the second server.
            assertEquals(listOf("City News", "Erin News", "Football One", "Tennis Live"), channels.mapNotNull { it.name }.sorted())
        } finally {
            // The second server is stopped even when an assertion fails.
            other.stop()
        }
    }

    /** Job 12: the popup's edit opens the form filled with the profile; saving changes it. */
    @Test
    fun editFromThePopupSavesTheChangedProfile() {
        save(alice, playlist)
        AppState.currentUser = alice
        val screen = openProfiles()
        popupItem(screen, "Home", 2131362145).performClick()
        val edit = nextStarted()!!
        assertEquals(AddProfileActivity::class.java.name, edit.component?.className)
        val form = Robolectric.buildActivity(AddProfileActivity::class.java, edit).setup().get()
        settle()
        val xtream = form.getBinding().xtreamLayout
        assertEquals("alice", xtream.etUserName.text.toString())
        xtream.etName.setText("Living room")
        xtream.btnAddProfile.performClick()
        // Saving finishes the form once its write is done, so the test settles up to 40 times
        // until then.
        repeat(40) { if (!form.isFinishing) settle() }
        assertTrue(form.isFinishing)
        // Two names, not three: the edit replaced the Home profile instead of adding one.
        assertEquals(listOf("Living room", "Playlist"), users().map { it.name }.sorted())
    }

    /** Job 13: the popup's delete asks, then removes only that profile. */
    @Test
    fun deleteFromThePopupAsksThenRemovesOnlyThatProfile() {
        save(alice, playlist)
        AppState.currentUser = alice
        val screen = openProfiles()
        popupItem(screen, "Playlist", 2131362192).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.findViewById<View>(2131361980)!!.performClick()
        settle(3)
        assertEquals(listOf("Home"), users().map { it.name })
        // Deleting another profile leaves the current user as it was.
        assertEquals(alice, AppState.currentUser)
    }

    /** Job 13's other branch: deleting the logged-in profile clears the current user and the fetch time. */
    @Test
    fun deletingTheCurrentProfileClearsTheCurrentUser() {
        save(alice, playlist)
        AppState.currentUser = alice
        // Set to 1 so the expected reset to 0 differs from both the stored value and the -1
        // default used when the key is missing.
        app.getSharedPreferences("PREFERENCES", android.content.Context.MODE_PRIVATE).edit()
            .putLong("prefs_fetched_time", 1L).commit()
        val screen = openProfiles()
        popupItem(screen, "Home", 2131362192).performClick()
        settle()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(2131361980)!!.performClick()
        settle(3)
        assertEquals(listOf("Playlist"), users().map { it.name })
        assertNull(AppState.currentUser)
        assertEquals(0L, app.getSharedPreferences("PREFERENCES", android.content.Context.MODE_PRIVATE).getLong("prefs_fetched_time", -1))
    }

    /** Job 15: the profiles screen's add button opens the add-profile form to add one more. */
    @Test
    fun addOpensTheAddProfileFormInAddMode() {
        save(alice)
        AppState.currentUser = alice
        openProfiles().getBinding().actionButton.performClick()
        val add = nextStarted()!!
        assertEquals(AddProfileActivity::class.java.name, add.component?.className)
        // The add button must set both extras.
        assertTrue(add.getBooleanExtra("key_manage", false) && add.getBooleanExtra("key_add", false))
    }

    /**
     * Saves the user, makes it current and builds the main screen, which reads
     * AppState.currentUser.
     */
    private fun openMain(user: User): MainActivity {
        save(user)
        AppState.currentUser = user
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(3)
        return main
    }

    private fun drawerClick(main: MainActivity, action: DrawerMenuItem) {
        val list = main.binding.drawerList
        // Finds the adapter position whose DrawerItem carries the action; first throws if the
        // drawer lacks it.
        val position = (0 until list.adapter!!.itemCount).first { (main.drawerAdapter!!.items[it] as DrawerItem).action == action }
        // Scrolling makes the row's view holder exist before it is looked up and clicked.
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** Job 17: the drawer's log out asks, then returns to the profiles with nobody logged in. */
    @Test
    fun logOutFromTheDrawerReturnsToTheProfilesWithNobodyLoggedIn() {
        val main = openMain(alice)
        // Intents from opening the main screen are dropped, so nextStarted sees only what logout
        // starts.
        shadowOf(app).clearNextStartedActivities()
        drawerClick(main, DrawerMenuItem.LOGOUT)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(2131361990)!!.performClick()
        assertEquals(ProfilesActivity::class.java.name, nextStarted()?.component?.className)
        // single also checks that exactly one user is stored.
        assertFalse(users().single().logIn)
        assertNull(AppState.currentUser)
    }

    /** Job 13 from the drawer's profiles: with the current profile deleted, the home's sync links do nothing. */
    @Test
    fun theHomeSyncLinksWithTheCurrentProfileDeletedDoNothing() {
        // Playlist is saved before openMain adds and logs in the first profile, so two profiles
        // are listed.
        save(playlist)
        val main = openMain(alice)
        val screen = openProfiles()
        popupItem(screen, "Home", 2131362192).performClick()
        settle()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(2131361980)!!.performClick()
        settle(3)
        assertNull(AppState.currentUser)
        // The HomeFragment is reached through the activity's primary navigation fragment and its
        // child fragment manager.
        val home = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as HomeFragment
        home.binding!!.subtitleText!!.performClick()
        home.binding!!.overlayLayout!!.performClick()
        settle()
        // With no current user, both clicks must leave the main screen open.
        assertFalse(main.isFinishing)
    }

    /** Job 16: an account whose exp_date has passed gets the blocking expiry dialog on the home. */
    @Test
    fun anExpiredAccountShowsTheBlockingExpiryDialog() {
        // Expiry "1700000000" lies in the past, unlike the first profile's one-day-ahead date.
        val bob = User("Bob", "bob", "secret2", "1700000000", panel.host(), "other", true)
        val main = openMain(bob)
        repeat(40) { if (ShadowDialog.getLatestDialog() == null) settle() }
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        // Not cancelable, so only its button closes it; that button finishes the main screen.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(2131361997)!!.performClick()
        assertTrue(main.isFinishing)
    }
}
