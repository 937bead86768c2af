/*
 * Drives the multi-screen feature under Robolectric, with an account whose categories and channels
 * are written straight into Room. Each test opens MultiScreenActivity, taps a layout icon and then
 * slot frames. A slot tap starts SelectLiveTvActivity for a result; pickChannel builds that picker
 * from the recorded intent, clicks a channel row and feeds the picker's result back. playing walks
 * the layout's views to read the URI each PlayerView plays. setUp clears the database singleton
 * and current user and sets AdState.showAllowed to false.
 */
package com.lanmelia.iptv.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import app.ads.AdState
import app.dispatch.AppState
import app.home.TriPlayerLargeTopFragment
import app.home.QuadGridPlayerFragment
import app.home.DualPlayerFragment
import app.home.TriPlayerLargeBottomFragment
import app.home.QuadPlayerFragment
import app.home.TriPlayerFragment
import app.ui.binding.CommentFormBinding
import app.ui.binding.IconGridBinding
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.MainActivity
import com.lanmelia.iptv.player.views.activities.MultiScreenActivity
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity
import kotlinx.coroutines.runBlocking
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

/** Jobs 34, 35: multi-screen from the drawer; each slot picks a channel and plays it in its own player. */
@RunWith(RobolectricTestRunner::class)
class MultiScreenJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Stored as the account's host, and every expected playback URI is built from this string.
     */
    private val host = "http://127.0.0.1:8080"

    @Before
    fun setUp() {
        AppDatabase.instance = null
        AppState.currentUser = null
        AdState.showAllowed = false
    }

    /**
     * Builds a live channel from the given id, name and category id. m3uUrl is set only for a
     * playlist account's channel.
     */
    private fun channel(id: Int, name: String, category: String, m3uUrl: String? = null) =
        LiveTv("1704067200", category, "", "", null, name, id, "", id, "live", 0, 0, m3uUrl)

    /** A logged-in account whose content is already cached in Room (synced just now). */
    private fun signedIn(type: String = "other", channels: List<LiveTv> = listOf(
        channel(101, "World News", "1"), channel(102, "City News", "1"),
        channel(201, "Football One", "2"), channel(202, "Tennis Live", "2"))) = runBlocking {
        val db = AppDatabase.provider.getDatabase(app)
        // The fourth field is a time in seconds one day ahead of now; for example, now at 1000 s
        // gives "87400".
        val user = User("Home", "alice", "secret1", (System.currentTimeMillis() / 1000 + 86_400).toString(), host, type, true)
        db.userDao().insert(user)
        // Category ids 1 and 2 match the category fields of the default channels.
        db.liveTvCategoryDao().insertAll(listOf(LiveTvCategory("1", "News", 0, false), LiveTvCategory("2", "Sports", 0, false)))
        db.liveTvDao().insertAll(channels)
        AppState.currentUser = user
        // A fetch time of now, so the cached content counts as just synced.
        app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
            .putLong("prefs_fetched_time", System.currentTimeMillis()).commit()
    }

    private fun multiScreen(): MultiScreenActivity =
        Robolectric.buildActivity(MultiScreenActivity::class.java).setup().get()

    /**
     * The picker's binding is cast to CommentFormBinding. The helper settles up to 30 times while
     * the list is still empty.
     */
    private fun picker(request: Intent): Pair<SelectLiveTvActivity, CommentFormBinding> {
        val picker = Robolectric.buildActivity(SelectLiveTvActivity::class.java, request).setup().get()
        val binding = picker.binding as CommentFormBinding
        repeat(30) { if (binding.commentList.adapter!!.itemCount == 0) settle() }
        return picker to binding
    }

    /**
     * snapshot() gives the paged items loaded so far, in list order.
     */
    private fun shownNames(picker: SelectLiveTvActivity) = picker.liveTvAdapter!!.snapshot().items.map { (it as LiveTv).name }

    /** Picks the channel named [name] in the picker the tapped slot opened, and hands its result back. */
    private fun pickChannel(screen: MultiScreenActivity, name: String) {
        // The slot tap must have started the picker for a result; this takes that request off the
        // queue.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectLiveTvActivity::class.java.name, request.intent.component?.className)
        val (picker, binding) = picker(request.intent)
        val list = binding.commentList
        // A fixed 1080 by 1920 measure and layout makes the list create view holders for its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // indexOf returns -1 for a name not shown, which has no holder, so the !! fails.
        list.findViewHolderForAdapterPosition(shownNames(picker).indexOf(name))!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
        // Delivers the picker's result intent to the screen as if the system had returned it.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        settle()
    }

    private fun layoutShown(screen: MultiScreenActivity): Fragment {
        // Settles before looking the fragment up, so a layout just tapped has been attached.
        settle(2)
        return screen.supportFragmentManager.findFragmentById(2131362337)!!
    }

    /** The media item each slot's player view plays, in layout order. */
    private fun playing(fragment: Fragment): List<String> {
        // Depth-first through the view tree, so players come out in layout order.
        fun walk(view: View): List<PlayerView> = when (view) {
            is PlayerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Slots with no player or no media item are dropped, so only slots that are playing
        // appear.
        return walk(fragment.requireView()).mapNotNull { it.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
    }

    @Test
    fun fromTheDrawerTheTwoByTwoLayoutPlaysTwoPickedChannelsAndMutesOneSlot() {
        signedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // MULTI_SCREENS is the drawer's third row. Every other request shows an interstitial
        // first for an unpaid user: the first opens the screen at once.
        main.binding.drawerLayout.openDrawer(GravityCompat.START)
        settle()
        val row = main.binding.drawerList.findViewHolderForAdapterPosition(2)!!.itemView
        row.performClick()
        assertEquals(MultiScreenActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // The second waits for the interstitial; it never fills, so the screen opens on its failure.
        row.performClick()
        // The loading overlay shows while the interstitial is awaited, and nothing has started
        // yet.
        assertEquals(View.VISIBLE, main.binding.adLoading.loadingAd.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
        settle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MultiScreenActivity::class.java.name, opened?.component?.className)
        // The overlay is hidden again once the screen has opened.
        assertEquals(View.GONE, main.binding.adLoading.loadingAd.visibility)
        // Once the ad is over, the home's back is no longer held (it offers to leave the app).
        assertFalse(main.adRequested)
        val screen = Robolectric.buildActivity(MultiScreenActivity::class.java, opened).setup().get()
        assertEquals(View.VISIBLE, screen.getBinding().footer.visibility)
        // The 2x2 grid is the fifth layout icon.
        screen.getBinding().iconView5.performClick()
        val grid = layoutShown(screen) as QuadGridPlayerFragment
        // Picking a layout shows the frame that holds it.
        assertEquals(View.VISIBLE, screen.getBinding().frame.visibility)
        grid.binding.bottomStrip.performClick()
        pickChannel(screen, "World News")
        grid.binding.bottomPanel.performClick()
        pickChannel(screen, "Football One")
        // Each playback URI is this base plus the channel id: World News gives 101 and Football
        // One gives 201.
        val base = "$host/alice/secret1/"
        assertEquals(listOf(base + "101", base + "201"), playing(grid))
        // Muting slot 1 leaves slot 2 audible; a second tap unmutes it.
        grid.binding.tabChannels.performClick()
        // Slot 1 is muted at volume 0 while slot 2 keeps volume 1.
        assertEquals(listOf(0f, 1f), listOf(grid.player1!!.volume, grid.player2!!.volume))
        grid.binding.tabChannels.performClick()
        assertEquals(1f, grid.player1!!.volume)
    }

    @Test
    fun thePickerFiltersByNameAndItsSheetSwitchesTheCategory() {
        signedIn()
        val screen = multiScreen()
        // Starts the picker directly, without a layout or slot.
        screen.openSelectLiveTv()
        val (picker, binding) = picker(shadowOf(screen).nextStartedActivityForResult.intent)
        assertEquals("All", binding.statusText.text.toString())
        // Under "All", channels come in the order they were inserted.
        assertEquals(listOf("World News", "City News", "Football One", "Tennis Live"), shownNames(picker))
        binding.commentInput.setText("news")
        // Ten rounds give the filter's background reload time to reach the adapter.
        repeat(10) { settle() }
        // "news" matches both News channels regardless of case.
        assertEquals(listOf("World News", "City News"), shownNames(picker))
        assertEquals(View.GONE, binding.emptyView.visibility)
        binding.commentInput.setText("opera")
        repeat(10) { settle() }
        assertEquals(emptyList<String>(), shownNames(picker))
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
        // The category sheet lists the account's live categories; picking one narrows the list.
        binding.lockedContainer.performClick()
        settle()
        val sheet = binding.toolbar.recyclerView!!
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 1080, 1920)
        sheet.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        repeat(10) { settle() }
        assertEquals("Sports", binding.statusText.text.toString())
        // Picking a category also clears the search text.
        assertEquals("", binding.commentInput.text.toString())
        assertEquals(listOf("Football One", "Tennis Live"), shownNames(picker))
        // Back leaves the picker without a channel.
        picker.onBackPressedDispatcher.onBackPressed()
        assertTrue(picker.isFinishing)
        // After back, the result carries no channel extra.
        assertNull(shadowOf(picker).resultIntent.getParcelableExtra<LiveTv>("key_live_tv"))
    }

    @Test
    fun everyLayoutIconOpensItsLayoutWhoseSlotsPlayTheirOwnPicks() {
        signedIn()
        // Each icon with its layout and the frames of its first two slots.
        val layouts = listOf<Triple<(IconGridBinding) -> View, Class<*>, (Fragment) -> List<View>>>(
            Triple({ it.iconView6 }, TriPlayerFragment::class.java) { f -> (f as TriPlayerFragment).binding.let { listOf(it.controlsBottom, it.exoDuration) } },
            Triple({ it.iconView1 }, TriPlayerLargeTopFragment::class.java) { f -> (f as TriPlayerLargeTopFragment).binding.let { listOf(it.controlsBottom, it.controlsSeek) } },
            Triple({ it.iconView2 }, QuadPlayerFragment::class.java) { f -> (f as QuadPlayerFragment).binding.let { listOf(it.actionBar, it.actionTabs) } },
            Triple({ it.iconView3 }, TriPlayerLargeBottomFragment::class.java) { f -> (f as TriPlayerLargeBottomFragment).binding.let { listOf(it.exoDuration, it.controlsSeek) } },
            Triple({ it.iconView4 }, DualPlayerFragment::class.java) { f -> (f as DualPlayerFragment).binding.let { listOf(it.actionContainer, it.actionPanel) } },
            Triple({ it.iconView5 }, QuadGridPlayerFragment::class.java) { f -> (f as QuadGridPlayerFragment).binding.let { listOf(it.bottomStrip, it.bottomPanel) } })
        for ((icon, type, slots) in layouts) {
            // A new screen for each layout, so picks from the previous round do not carry over.
            val screen = multiScreen()
            icon(screen.getBinding()).performClick()
            val layout = layoutShown(screen)
            assertEquals(type, layout.javaClass)
            slots(layout)[0].performClick()
            pickChannel(screen, "City News")
            slots(layout)[1].performClick()
            pickChannel(screen, "Tennis Live")
            // type.simpleName is the failure message, naming the layout whose check failed.
            assertEquals(type.simpleName, listOf("$host/alice/secret1/102", "$host/alice/secret1/202"), playing(layout))
            // A slot that plays hides only the frame tapped to pick it; the layout stays shown.
            assertEquals(type.simpleName, View.VISIBLE, layout.requireView().visibility)
        }
    }

    @Test
    fun anM3uPlaylistsChannelPlaysItsOwnUrl() {
        // A playlist account whose only channel carries its own stream URL.
        signedIn("m3u", listOf(channel(1, "Local One", "Uncategorized", "http://127.0.0.1:8080/live/one.m3u8")))
        val screen = multiScreen()
        screen.getBinding().iconView5.performClick()
        val grid = layoutShown(screen) as QuadGridPlayerFragment
        grid.binding.bottomStrip.performClick()
        pickChannel(screen, "Local One")
        // The slot plays the channel's own URL, not one built from host.
        assertEquals(listOf("http://127.0.0.1:8080/live/one.m3u8"), playing(grid))
    }

    @Test
    fun theScreenIsFullscreenAndStaysOnWhileItShowsTheLayouts() {
        val flags = multiScreen().window.attributes.flags
        // Each flag is masked out of the window flags, so other flags set on the window do not
        // affect the check.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun leavingAsksForConfirmationOnlyOnceAChannelWasPicked() {
        signedIn()
        val screen = multiScreen()
        // A layout without a pick goes back to the layout icons on back.
        screen.getBinding().iconView5.performClick()
        layoutShown(screen)
        // With nothing picked, back only hides the layout frame and shows the icon footer again.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, screen.getBinding().footer.visibility)
        assertEquals(View.GONE, screen.getBinding().frame.visibility)
        assertTrue(!screen.isFinishing)
        // Once a channel was picked, back asks first; "no" stays, "yes" leaves.
        screen.getBinding().iconView5.performClick()
        val grid = layoutShown(screen) as QuadGridPlayerFragment
        grid.binding.bottomStrip.performClick()
        pickChannel(screen, "World News")
        screen.onBackPressedDispatcher.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(2131361996)!!.performClick()
        // The first button closes the dialog and keeps the screen open.
        assertTrue(!dialog.isShowing && !screen.isFinishing)
        screen.onBackPressedDispatcher.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(2131362016)!!.performClick()
        // The second button finishes the screen.
        assertTrue(screen.isFinishing)
    }
}
