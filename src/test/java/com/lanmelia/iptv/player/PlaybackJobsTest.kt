package com.lanmelia.iptv.player

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.framework.CastContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import app.dispatch.AppState
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.epg.Programme
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.User
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import panel.PanelServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Jobs 31-33: live TV, VOD/episode/local playback and picture-in-picture. */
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

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var panel: PanelServer
    private val db get() = AppDatabase.subtitleFactory.getDatabase(app)

    private val news = LiveTvCategory("1", "News", 0, false)
    private fun channel(id: Int, num: Int, name: String, epg: String) =
        LiveTv("1704067200", "1", "", "", epg, name, num, "", id, "live", 0, 0)

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        AppDatabase.instance = null
        AppState.currentUser = null
        panel = PanelServer.startOn(0, File("stubs/panel/data/panel.json"))
        // As after logging in with the Xtream form: the user saved and current, the catalogue cached.
        val user = User("Home", "alice", "secret1", (System.currentTimeMillis() / 1000 + 86_400).toString(), panel.host(), "other", true)
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        val f = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        runBlocking {
            db.userDao().insert(user)
            db.liveTvCategoryDao().insertAll(listOf(news, LiveTvCategory("2", "Sport", 0, false)))
            db.liveTvDao().insertAll(listOf(channel(101, 1, "World News", "worldnews.uk"), channel(102, 2, "City News", "citynews.uk")))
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

    private fun settle() {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
    }

    @Test
    fun openingAChannelPlaysItsStreamAndShowsTheProgrammeOnNow() {
        val intent = Intent(app, TvPlayerActivity::class.java)
            .putExtra("live_tv", channel(101, 1, "World News", "worldnews.uk")).putExtra("category", news)
        val player = Robolectric.buildActivity(TvPlayerActivity::class.java, intent).setup().get()
        val seen = java.util.IdentityHashMap<Any, Boolean>()
        repeat(20) { settle(); player.exoPlayer?.let { if (seen.put(it, true) == null) it.addListener(object : androidx.media3.common.Player.Listener { override fun onPlaybackStateChanged(st: Int) { println("DBG st=" + st) } }) }; println("DBG tick state=" + player.exoPlayer?.playbackState + " p=" + System.identityHashCode(player.exoPlayer)) }
        assertEquals("${panel.host()}/alice/secret1/101", player.stateViewModel.streamUrl)
        assertEquals("Morning Headlines", player.programmeTitle?.text.toString())
        println("DBG state=" + player.exoPlayer?.playbackState + " item=" + player.exoPlayer?.currentMediaItem?.localConfiguration?.uri + " err=" + player.exoPlayer?.playerError)
        player.exoPlayer?.let { p -> println("DBG loading=" + p.isLoading + " buf=" + p.bufferedPosition + " pos=" + p.currentPosition + " pwr=" + p.playWhenReady + " tracks=" + p.currentTracks.groups.map { g -> g.getTrackFormat(0).sampleMimeType + ":" + g.isSupported + ":" + g.isSelected }) }
        println("DBG watched=" + runBlocking { db.liveTvDao().isWatched(101) } + " recent=" + runBlocking { db.liveTvDao().getWatched() }.map { it.stream_id })
    }
}
