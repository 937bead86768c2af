package com.lanmelia.iptv.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.Player
import androidx.mediarouter.media.MediaRouteSelector
import app.dispatch.AppState
import com.google.android.gms.cast.framework.CastContext
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.epg.Programme
import com.lanmelia.iptv.player.data.series.Episode
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.PlayerActivity
import com.lanmelia.iptv.player.views.activities.PremiumActivity
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import panel.PanelServer
import pip.PipActivityTracker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Jobs 31-33: live TV, movie/episode playback and picture-in-picture, against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaybackJobsTest.CastServices::class], instrumentedPackages = ["com.google.android.gms.cast.framework"])
class PlaybackJobsTest {
    /**
     * Google Play services are not on this host, so the real cast framework cannot build its
     * CastContext; this stands in for a device that has them and finds no cast device.
     */
    @Implements(CastContext::class)
    class CastServices {
        @Implementation
        fun getMergedSelector(): MediaRouteSelector = MediaRouteSelector.EMPTY

        companion object {
            private var shared: CastContext? = null

            @JvmStatic
            @Implementation
            fun getSharedInstance(context: Context): CastContext =
                shared ?: Shadow.newInstanceOf(CastContext::class.java).also { shared = it }
        }
    }

    /** A device without the cast services: the cast framework cannot build its CastContext. */
    @Implements(CastContext::class)
    class NoCastServices {
        companion object {
            @JvmStatic
            @Implementation
            fun getSharedInstance(context: Context): CastContext = throw IllegalStateException("cast services unavailable")
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var panel: PanelServer
    private val db get() = AppDatabase.provider.getDatabase(app)
    private val news = LiveTvCategory("1", "News", 0, false)
    private val worldNews = channel(101, 1, "World News", "worldnews.uk")

    private fun channel(id: Int, num: Int, name: String, epg: String) =
        LiveTv("1704067200", "1", "", "", epg, name, num, "", id, "live", 0, 0)

    @Before
    fun setUp() {
        AppDatabase.instance = null
        AppState.currentUser = null
        AppState.itemList.clear()
        PipActivityTracker.activityRef = null
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
        // As after logging in with the Xtream form and syncing: the user saved and current, the
        // News channels and the guide's programmes (from the start of this hour) cached.
        val user = User("Home", "alice", "secret1", (System.currentTimeMillis() / 1000 + 86_400).toString(), panel.host(), "other", true)
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        val f = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        runBlocking {
            db.userDao().insert(user)
            db.liveTvCategoryDao().insertAll(listOf(news, LiveTvCategory("2", "Sport", 0, false)))
            db.liveTvDao().insertAll(listOf(worldNews, channel(102, 2, "City News", "citynews.uk")))
            db.programmeDao().insertAll(listOf(
                Programme(0, f.format(Date(hour)), f.format(Date(hour + 3_600_000L)), "worldnews.uk", "Morning Headlines"),
                Programme(0, f.format(Date(hour + 3_600_000L)), f.format(Date(hour + 7_200_000L)), "worldnews.uk", "World Report"),
            ))
        }
        AppState.currentUser = user
    }

    @After
    fun tearDown() {
        panel.stop()
    }

    /** Lets background work (probe thread, Room, the player's thread) post back, then runs the main looper. */
    private fun settle() {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
    }

    private fun settleUntil(done: () -> Boolean) {
        for (i in 0 until 40) {
            if (done()) return
            settle()
        }
    }

    private fun paid() =
        app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("prefs_is_premium", true).commit()

    private fun openChannel(): TvPlayerActivity {
        val intent = Intent(app, TvPlayerActivity::class.java).putExtra("live_tv", worldNews).putExtra("category", news)
        val player = Robolectric.buildActivity(TvPlayerActivity::class.java, intent).setup().get()
        settleUntil { player.exoPlayer?.playbackState == Player.STATE_READY }
        return player
    }

    private fun movie(url: String) = Robolectric.buildActivity(
        PlayerActivity::class.java,
        Intent(app, PlayerActivity::class.java).putExtra("streamUrlOrPath", url).putExtra("name", "Harbour Chase"),
    )

    private val movieUrl get() = "${panel.host()}/movie/alice/secret1/1001.mp4"

    // Job 31: a live channel opens on the panel's stream, the guide's programme on now, and
    // becomes the first recently watched channel.
    @Test
    fun openingAChannelPlaysItsStreamShowsTheProgrammeOnNowAndMarksItWatched() {
        val player = openChannel()
        assertEquals(Player.STATE_READY, player.exoPlayer?.playbackState)
        assertEquals("${panel.host()}/alice/secret1/101", player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals("World News", player.channelNameText?.text.toString())
        assertEquals("Morning Headlines", player.programmeTitle?.text.toString())
        settleUntil { runBlocking { db.liveTvDao().getWatched() }.isNotEmpty() }
        assertEquals(listOf(101), runBlocking { db.liveTvDao().getWatched() }.map { it.stream_id })
    }

    // Job 38 taking effect in the live player: with the channel limit set to 5, watching a sixth
    // channel drops the one watched longest ago from recently watched.
    @Test
    fun channelLimitKeepsOnlyThatManyRecentlyWatchedChannels() {
        app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putInt("prefs_channel_limit", 5).commit()
        runBlocking {
            db.liveTvDao().insertAll((201..205).map { channel(it, it, "Channel $it", "") })
            (201..205).forEach { db.liveTvDao().markWatched(it, it * 1000L) }
        }
        openChannel()
        settleUntil { runBlocking { db.liveTvDao().isWatched(101) && !db.liveTvDao().isWatched(201) } }
        assertEquals(setOf(101, 202, 203, 204, 205), runBlocking { db.liveTvDao().getWatched() }.map { it.stream_id }.toSet())
    }

    // Jobs 31 and 32: on a device without the cast services a channel and a movie still play.
    @Test
    @Config(shadows = [NoCastServices::class])
    fun channelAndMoviePlayWithoutCastServices() {
        assertEquals(Player.STATE_READY, openChannel().exoPlayer?.playbackState)
        val moviePlayer = movie(movieUrl).setup().get()
        settleUntil { moviePlayer.exoPlayer?.playbackState == Player.STATE_READY }
        assertEquals(Player.STATE_READY, moviePlayer.exoPlayer?.playbackState)
    }

    // Job 31: a channel picked in the player's own channel sheet plays.
    @Test
    fun aChannelPickedInThePlayersSheetPlays() {
        val player = openChannel()
        player.shareLayout!!.performClick()
        settle()
        val sheet = player.categoriesRecyclerView!!
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 1080, 1920)
        sheet.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settleUntil { player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/102") }
        assertEquals("${panel.host()}/alice/secret1/102", player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals("City News", player.channelNameText?.text.toString())
    }

    // Job 31: a channel of an M3U playlist profile plays the URL its playlist gave it.
    @Test
    fun playlistChannelPlaysTheUrlFromItsPlaylist() {
        val playlist = "${panel.host()}/get.php?username=alice&password=secret1"
        val m3uUrl = "${panel.host()}/live/alice/secret1/101.ts"
        runBlocking { db.liveTvDao().insertAll(listOf(worldNews.copy(m3uUrl = m3uUrl))) }
        AppState.currentUser = User("Playlist", playlist, "", "", playlist, "m3u", true)
        val player = openChannel()
        assertEquals(m3uUrl, player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(Player.STATE_READY, player.exoPlayer?.playbackState)
    }

    // Job 31: previous/next channel are premium; once paid, next plays the category's next channel.
    @Test
    fun nextChannelAsksAnUnpaidUserToBuyAndPlaysTheNextChannelOncePaid() {
        val player = openChannel()
        player.nextButton!!.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        paid()
        player.nextButton!!.performClick()
        settleUntil { player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/102") }
        assertEquals("City News", player.channelNameText?.text.toString())
        assertEquals("${panel.host()}/alice/secret1/102", player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
    }

    // Job 31: the heart button saves the channel as a favourite and says so.
    @Test
    fun favouriteButtonSavesTheChannelAsFavourite() {
        val player = openChannel()
        player.favoriteButton!!.performClick()
        settleUntil { runBlocking { db.liveTvDao().isFavorite(101) } }
        assertTrue(runBlocking { db.liveTvDao().isFavorite(101) })
        settle()
        assertEquals(player.getString(R.string.inter_21), ShadowToast.getTextOfLatestToast())
    }

    // Job 32: a movie opens on its URL, gets ready and shows its name.
    @Test
    fun movieOpensOnItsStreamAndShowsItsName() {
        val player = movie(movieUrl).setup().get()
        settleUntil { player.exoPlayer?.playbackState == Player.STATE_READY }
        assertEquals(Player.STATE_READY, player.exoPlayer?.playbackState)
        assertEquals(movieUrl, player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals("Harbour Chase", player.nameLabel?.text.toString())
    }

    // Job 32: the movie player is fullscreen and keeps the screen on while it plays.
    @Test
    fun moviePlayerIsFullscreenAndKeepsTheScreenOn() {
        val flags = movie(movieUrl).setup().get().window.attributes.flags
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Job 32: a movie the panel serves as MPEG-TS (container .ts) plays.
    @Test
    fun movieServedAsTransportStreamPlays() {
        val url = "${panel.host()}/movie/alice/secret1/1001.ts"
        val player = movie(url).setup().get()
        settleUntil { player.exoPlayer?.playbackState == Player.STATE_READY }
        assertEquals(Player.STATE_READY, player.exoPlayer?.playbackState)
        assertEquals(url, player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
    }

    // Job 51: a paused player keeps a screen-off receiver; the screen going off stops playback
    // that was going on (as in picture-in-picture).
    @Test
    fun screenOffWhilePausedStopsPlayback() {
        val controller = movie(movieUrl).setup()
        val player = controller.get()
        settleUntil { player.exoPlayer?.playbackState == Player.STATE_READY }
        controller.pause()
        player.exoPlayer!!.playWhenReady = true
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        ShadowLooper.idleMainLooper()
        assertFalse(player.exoPlayer!!.playWhenReady)
    }

    // Job 32: leaving a movie saves where it was (PlaybackPrefs); opening it again starts there.
    @Test
    fun movieLeftMidwayStartsAgainWhereItWasLeft() {
        val first = movie(movieUrl).setup()
        settleUntil { (first.get().exoPlayer?.currentPosition ?: 0) > 1000 }
        first.pause().stop().destroy()
        val prefs = app.getSharedPreferences("PlaybackPrefs", Context.MODE_PRIVATE)
        val saved = prefs.getLong("position_$movieUrl", 0)
        assertTrue("saved $saved", saved > 1000)
        assertEquals(movieUrl, prefs.getString("recent_stream_ids", ""))

        val again = movie(movieUrl).setup().get()
        settleUntil { again.exoPlayer?.playbackState == Player.STATE_READY }
        assertTrue("resumed at ${again.exoPlayer?.currentPosition}", (again.exoPlayer?.currentPosition ?: 0) >= saved)
    }

    // Job 32: a stream the panel refuses (404) shows the player's error message.
    @Test
    fun streamThatAnswers404ShowsThePlaybackErrorMessage() {
        movie("${panel.host()}/movie/alice/wrong/1001.mp4").setup()
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("This stream is not available right now.", dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
    }

    // Job 32: the controls (fields named after the recovered view ids; PlayerClickListener's cases
    // say what each does): +10 s seeks, resize cycles the mode, lock keeps back from leaving.
    @Test
    fun playerControlsLockSeekAndResize() {
        val player = movie(movieUrl).setup().get()
        settleUntil { player.exoPlayer?.playbackState == Player.STATE_READY }

        // The stand-in's file lasts 10 s, so +10 s from its start lands at (nearly) its end.
        val before = player.exoPlayer!!.currentPosition
        player.subtitleButton!!.performClick()
        assertTrue(player.exoPlayer!!.currentPosition - before >= 9_000)

        player.menuButton!!.performClick()
        assertEquals(4, player.playerView?.resizeMode)

        player.showControlsButton!!.performClick()
        assertTrue(player.isControlsLocked)
        assertEquals(View.VISIBLE, player.tapArea?.visibility)
        player.onBackPressed()
        assertFalse(player.isFinishing)
    }

    // Job 32: an episode's "more" control plays the season's next episode (as listed by the series
    // details screen) and hides itself on the last one.
    @Test
    fun nextEpisodeControlPlaysTheSeasonsNextEpisode() {
        val url = { id: String -> "${panel.host()}/series/alice/secret1/$id.mp4" }
        AppState.itemList.addAll(listOf(
            Episode("5011", 1, "Arrival", "mp4", null, null, "", 1, null, url("5011")),
            Episode("5012", 2, "The Well", "mp4", null, null, "", 1, null, url("5012")),
        ))
        val player = Robolectric.buildActivity(
            PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java).putExtra("streamUrlOrPath", url("5011")).putExtra("name", "Arrival"),
        ).setup().get()
        settleUntil { player.exoPlayer?.playbackState == Player.STATE_READY }

        player.moreChannelsLayout!!.performClick()
        settleUntil { player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString() == url("5012") }
        assertEquals(url("5012"), player.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals("The Well", player.streamName)
        assertEquals(View.GONE, player.movieLayout?.visibility)
    }

    // Job 33: picture-in-picture of a movie is premium; the live player enters it at once.
    @Test
    fun pictureInPictureIsPremiumInTheMoviePlayerAndOpensFromTheLivePlayer() {
        val moviePlayer = movie(movieUrl).setup().get()
        moviePlayer.skipButton!!.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        paid()
        moviePlayer.skipButton!!.performClick()
        assertTrue(moviePlayer.isInPictureInPictureMode)
        assertSame(moviePlayer, PipActivityTracker.getActivity())

        val live = openChannel()
        live.pipButton!!.performClick()
        assertTrue(live.isInPictureInPictureMode)
        assertSame(live, PipActivityTracker.getActivity())
    }
}
