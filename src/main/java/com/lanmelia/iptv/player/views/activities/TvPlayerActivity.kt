package com.lanmelia.iptv.player.views.activities

import C0.a_2
import E0.n_2
import G0.I_2
import R5.d0_2
import V0.p_2
import app.ui.adapters.LiveTvAdapter
import ads.NativeAdLoader
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.PlayerGestureListener
import app.ui.callbacks.PlayerTouchListener
import app.ui.callbacks.StateObserver
import app.ui.callbacks.StreamProbeTask
import callbacks.TvPlayerBackCallback
import callbacks.TvPlayerClickListener
import app.ui.callbacks.TvPlayerInitializer
import app.ui.callbacks.TvPlayerListener
import app.ui.callbacks.TvPlayerResultHandler
import app.ui.callbacks.TvPlayerTask
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.LiveTvWithProgrammes
import common.CastDialogFactory
import common.ObserverAdapter
import app.dispatch.PrefsHelper
import common.SystemUiVisibilityListener
import common.UserSession
import datasource.NetworkDataSourceFactory
import extensions.AppUtils
import helpers.AdRequestConfig
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory
import j.i_2
import java.lang.ref.WeakReference
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import pip.PipActivityTracker
import playback.PlayerActivityTracker
import remoteconfig.RemoteConfig
import app.viewmodel.AppViewModel
import viewmodels.LoadUnlockedCategoriesTask
import app.viewmodel.PlaybackViewModel
import viewmodels.PlayerCallbackAdapter
import w4.b_2
import x4.e_2
import y0.f_2
import z0.B_2
import z0.L_2
import z0.N_2
import z0.r_2
import z0.u_2
import z0.v_2
import z0.w_2
import z0.z_2

class TvPlayerActivity : i_2(), L_2, y0.i_2 {

    /**
     * Source handed to the local player whenever it becomes current in switchPlayer.
     */
    var mediaSource: z_2? = null
    var playerView: PlayerView? = null
    var progressBar: ProgressBar? = null
    var controlsLayout: LinearLayout? = null
    var titleText: TextView? = null
    var programmeTitleSmall: TextView? = null
    var programmeTimeSmall: TextView? = null
    var pipButton: ImageButton? = null
    var topBar: LinearLayout? = null
    var thumbnailImage: ImageView? = null
    var posterImage: ImageView? = null
    var infoBanner: TextView? = null
    var categoryNameText: TextView? = null
    var favoriteButton: ImageButton? = null
    var epgStatusText: TextView? = null
    var detailText: TextView? = null
    var channelNameText: TextView? = null
    var programmeTitle: TextView? = null
    var programmeTime: TextView? = null
    var channelIcon: ImageView? = null
    var overlayLayout: RelativeLayout? = null
    var categoriesRecyclerView: RecyclerView? = null
    var channelsRecyclerView: RecyclerView? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var infoLayout: LinearLayout? = null
    var premiumOverlay: RelativeLayout? = null
    var adContainer: FrameLayout? = null
    var adShimmerLayout: ShimmerFrameLayout? = null
    var backImage: AppCompatImageView? = null
    var loadingOverlay: RelativeLayout? = null
    var previousButton: ImageButton? = null
    var nextButton: ImageButton? = null
    var controlsOverlay: ConstraintLayout? = null
    var closeImage: AppCompatImageView? = null
    var shareLayout: LinearLayout? = null
    var categoryTitle: TextView? = null
    var logoImage: AppCompatImageView? = null
    var recentRecyclerView: RecyclerView? = null
    var recommendedRecyclerView: RecyclerView? = null
    var audioManager: AudioManager? = null
    /**
     * Volume on a 0–50 scale, not the stream's own range.
     */
    var volumeLevel = 0
    /**
     * Brightness as a 0–100 percentage; 0 means unknown or not read.
     */
    var initialBrightness = 0
    var selectedChannelPosition = 0

    var exoPlayer: I_2? = null
    var castPlayer: f_2? = null
    var currentPlayer: N_2? = null
    var castContext: b_2? = null

    val stateViewModel: PlaybackViewModel by viewModels()
    val categoryViewModel: AppViewModel by viewModels(factoryProducer = TvPlayerInitializer(this, 2))

    var playerFactory: p_2? = null
    var shouldAutoPlay = true
    var playbackStarted = false
    /**
     * -1 means no pending selection. updateChannelInfo acts only on values above 0.
     */
    var pendingIndex = -1
    val mainHandler = Handler(Looper.getMainLooper())
    var controlsVisible = false
    var screenOffRegistered = false

    // Adapters
    var premiumAdsPrimary: LiveTvAdapter? = null
    var premiumAdsSecondary: LiveTvAdapter? = null
    var channelAdapter: AdRequestConfig? = null

    // Items
    var channelItems: ArrayList<Any>? = null

    var dimView: View? = null
    var unlockButton: ImageButton? = null
    var fullscreenToggle: ImageButton? = null
    var lockButton: ImageButton? = null
    var rotateButton: ImageButton? = null
    var mediaRouteButton: MediaRouteButton? = null
    var settingsButton: ImageButton? = null
    var screenButton: ImageButton? = null

    val sourceMode = 1
    /**
     * Extra headers added to both the media and the licence requests of HLS sources.
     */
    val requestHeaders: HashMap<String, String> = HashMap()
    var premiumCheckPending = false

    val categoriesObserver = TvPlayerResultHandler(this, 5)
    val categoryListener = StateObserver(1, this)
    val playerListener = TvPlayerListener(this)
    val screenOffReceiver = C0.x_2(2, this)

    companion object {
        @JvmField
        var activityRef: WeakReference<TvPlayerActivity>? = null

        @JvmField
        val cookieManager: CookieManager = CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ALL) }

        @JvmStatic
        fun buildDashMediaSource(uri: Uri?, userAgent: String?): J0.j_2 {
            val defaultHttpDataSourceFactory = n_2(0)
            defaultHttpDataSourceFactory.H = userAgent
            defaultHttpDataSourceFactory.E = true
            val defaultDataSourceFactory = G6.b_2(defaultHttpDataSourceFactory)
            val defaultHttpDataSourceFactory2 = n_2(0)
            defaultHttpDataSourceFactory2.H = userAgent
            defaultHttpDataSourceFactory2.E = true
            // Two separate HTTP factories are built with the same user agent; only the first is
            // wrapped before reaching the DASH factory.
            val dashMediaSourceFactory = DashMediaSource.Factory(defaultDataSourceFactory, defaultHttpDataSourceFactory2)
            val drmSessionManager = r_2()
            val drmConfigBuilder = X1_2()
            val subtitleConfigurations = d0_2.G
            val liveConfigBuilder = K0.t_2()
            val requestMetadata = z0.x_2.a
            // Both builders start out empty, so the check passes. Building a DRM configuration
            // requires its e field whenever its a field is set.
            a_2.k(drmConfigBuilder.a == null || drmConfigBuilder.e != null)
            // A null uri yields an item with no local configuration.
            val localConfiguration = if (uri != null) {
                w_2(
                    uri, "application/dash+xml",
                    if (drmConfigBuilder.e != null) u_2(drmConfigBuilder) else null,
                    Collections.emptyList(), null, subtitleConfigurations, null, -9223372036854775807L
                )
            } else {
                null
            }
            return dashMediaSourceFactory.g(
                z_2("", z0.t_2(drmSessionManager), localConfiguration, v_2(liveConfigBuilder), z0.C_2.I, requestMetadata)
            )
        }

        @JvmStatic
        fun configureBottomSheet(bottomSheetBehavior: BottomSheetBehavior<*>?) {
            bottomSheetBehavior?.apply {
                H(true)
                l0 = true
                G(true)
                I(-1)
                m0 = true
                J(5)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = getTheme()
        // Applied before super.onCreate and setContentView so every inflated view picks up the
        // saved theme. The same resource is the fallback when preferences are unavailable.
        theme.applyStyle(
            PrefsHelper.defaultPrefs?.getInt("prefs_theme", 2132082808) ?: 2132082808,
            true
        )
        super.onCreate(savedInstanceState)
        // A weak reference lets other code reach this activity without keeping it alive after
        // destruction; onDestroy clears it.
        activityRef = WeakReference<TvPlayerActivity>(this)
        enableEdgeToEdge()
        // Installs one process-wide cookie store that accepts every cookie. The identity check
        // keeps an activity that is recreated from replacing cookies gathered so far.
        if (CookieHandler.getDefault() !== cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        g0().f(1)

        window.setFlags(1024, 128)
        setContentView(2131558453)

        // Apply Window Insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(2131362494)) { v, insets ->
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        handleIntent(intent)
        (application as MyApplication).getAppContainer().liveTvEvents.e(
            this,
            ObserverAdapter(17, TvPlayerResultHandler(this, 0))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        activityRef = null
        currentPlayer?.b()
        currentPlayer = null
        // Cleared only when it still points to this instance, so a newer instance registered there
        // is left in place.
        if (PipActivityTracker.activityRef?.get() == this) {
            PipActivityTracker.activityRef = null
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware volume keys change the stream directly. Re-reading keeps volumeLevel in step so
        // onResume restores the user's choice.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            syncVolumeLevel()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val liveTv: LiveTv? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("live_tv", LiveTv::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("live_tv")
        }
        // Kotlin == uses equals and treats two nulls as equal. An intent without "live_tv" is
        // therefore skipped while no channel is stored.
        if (liveTv == stateViewModel.liveTv) {
            AppUtils.logDebug("TvPlayerActivity", "Same live tv is already playing. Skipping reinitialization.")
        } else {
            handleIntent(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        currentPlayer?.y(false)
        val screenOffFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        // The receiver is registered only while paused. The flag lets onResume unregister it
        // exactly once.
        registerReceiver(screenOffReceiver, screenOffFilter)
        screenOffRegistered = true
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        val currentState = C.d
        // Entering picture-in-picture while only CREATED ends the task instead of showing a
        // window.
        if (currentState == androidx.lifecycle.v_2.CREATED) {
            if (isInPictureInPictureMode) finishAndRemoveTask()
        } else if (currentState == androidx.lifecycle.v_2.STARTED) {
            if (isInPictureInPictureMode) {
                currentPlayer?.y(true)
            } else {
                // After leaving picture-in-picture a visible categoryNameText is hidden, and a
                // task follows 100 ms later.
                if (categoryNameText?.visibility == 0) {
                    categoryNameText?.visibility = 8
                    Handler(Looper.myLooper()!!).postDelayed(TvPlayerTask(this, 0), 100L)
                }
                currentPlayer?.y(false)
                (currentPlayer as F3.c_2?)?.y(false)
            }
        }
        // The controller is disabled while in picture-in-picture and enabled again on leaving it.
        playerView?.setUseController(!isInPictureInPictureMode)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val playWhenReady = savedInstanceState.getBoolean("playWhenReady")
        val playbackPosition = savedInstanceState.getLong("playbackPosition", -9223372036854775807L)
    }

    override fun onResume() {
        super.onResume()
        // The overlay is re-evaluated only for non-premium users with ads enabled while a premium
        // check is still pending.
        if (PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) != true &&
            RemoteConfig.adsEnabled && premiumCheckPending
        ) {
            val pipCheck = arrayOf(
                PlayerActivityTracker.getCurrentActivity()?.isInPictureInPictureMode,
                PipActivityTracker.getActivity()?.isInPictureInPictureMode
            )
            if (pipCheck.filterNotNull().any { it == true }) {
                premiumOverlay?.visibility = 8
            } else {
                premiumOverlay?.visibility = 0
            }
        }
        // Only a positive percentage is applied. 50 becomes a window brightness of 0.5, and 0
        // keeps the window's default brightness.
        initialBrightness.let {
            if (it > 0) {
                val layoutParams = window.attributes
                layoutParams.screenBrightness = it.toFloat() * 0.01f
                window.attributes = layoutParams
            }
        }
        // Writes the stored level back to the stream. Any volume change made elsewhere while
        // paused is replaced by the last level seen here.
        setVolumeLevel(volumeLevel)
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. The
            // flag normally prevents that, and the catch covers any mismatch.
            if (screenOffRegistered) {
                unregisterReceiver(screenOffReceiver)
                screenOffRegistered = false
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when no player exists, so restore falls back to the default values.
        currentPlayer?.let { player ->
            outState.putBoolean("playWhenReady", player.n())
            outState.putLong("playbackPosition", player.W())
        }
    }

    override fun i() {
        castPlayer?.let { switchPlayer(it) }
    }

    override fun p() {
        exoPlayer?.let { switchPlayer(it) }
    }

    /**
     * Maps the 0–50 volume scale onto the stream's own range. With a maximum of 15, level 25 gives
     * 15 / 50 × 25 = 7.5, truncated to 7. Level 50 always forces the maximum, so float truncation
     * can never leave full volume one step short.
     */
    fun setVolumeLevel(volume: Int) {
        val maxVolume = audioManager!!.getStreamMaxVolume(3)
        var targetVolume = (maxVolume * 1.0f / 50 * volume).toInt()
        if (targetVolume > maxVolume) targetVolume = maxVolume
        audioManager!!.setStreamVolume(3, if (volume == 50 && targetVolume < maxVolume) maxVolume else targetVolume, 0)
    }

    fun syncVolumeLevel() {
        // Inverse of setVolumeLevel. Stream volume 7 of 15 gives 7 / 15 × 50 = 23.3, stored as 23.
        // The result is capped at 50.
        val currentVolume = audioManager!!.getStreamVolume(3) * 1.0f
        volumeLevel = (currentVolume / audioManager!!.getStreamMaxVolume(3) * 50).toInt()
        if (volumeLevel > 50) volumeLevel = 50
    }

    fun initializePlayer() {
        val mediaSourceFactory1 = Q6.b_2(14)
        val factory = p_2(this, mediaSourceFactory1)
        playerFactory = factory

        val trackParams = factory.f()
        val trackParamsBuilder = V0.i_2(trackParams)
        trackParamsBuilder.l()
        factory.b(V0.j_2(trackParamsBuilder))

        val ffdecoderRawFactory = NextRenderersFactory(this)
        ffdecoderRawFactory.d = true
        ffdecoderRawFactory.b.C = 1
        ffdecoderRawFactory.c = 2

        G0.l_2.a("bufferForPlaybackMs", "0", 1000, 0)
        G0.l_2.a("bufferForPlaybackAfterRebufferMs", "0", 2000, 0)
        G0.l_2.a("minBufferMs", "bufferForPlaybackMs", 50000, 1000)
        G0.l_2.a("minBufferMs", "bufferForPlaybackAfterRebufferMs", 50000, 2000)
        G0.l_2.a("maxBufferMs", "minBufferMs", 50000, 50000)

        val defaultAllocator = W0.e_2()
        val defaultLoadControl = G0.l_2(defaultAllocator)

        val exoPlayerBuilder1 = G0.t_2(this, ffdecoderRawFactory)
        exoPlayerBuilder1.c(playerFactory!!)
        exoPlayerBuilder1.b(defaultLoadControl)
        exoPlayer = exoPlayerBuilder1.a()
        exoPlayer?.D(playerListener)

        // Only ".mpd" URLs get a DASH source built directly. The HLS-style suffixes and every
        // other URL are handed to a StreamProbeTask thread, so an unknown extension is treated the
        // same as ".m3u8". Suffixes are compared in lower case.
        stateViewModel.streamUrl?.let { videoUrl ->
            if (videoUrl.lowercase(Locale.getDefault()).endsWith(".m3u8") ||
                videoUrl.lowercase(Locale.getDefault()).endsWith(".ts") ||
                videoUrl.lowercase(Locale.getDefault()).endsWith(".playlist")
            ) {
                Thread(StreamProbeTask(videoUrl, this)).start()
            } else if (videoUrl.lowercase(Locale.getDefault()).endsWith(".mpd")) {
                val dashSource = buildDashMediaSource(Uri.parse(videoUrl), stateViewModel.userAgent)
                exoPlayer?.run {
                    X0()
                    val sources = Collections.singletonList(dashSource)
                    X0()
                    O0(sources, -1, -9223372036854775807L, true)
                }
            } else {
                Thread(StreamProbeTask(videoUrl, this)).start()
            }
        } ?: AppUtils.logDebug("TvPlayerActivity", "mediaStreamUrl = null")

        val cp = f_2(castContext!!)
        castPlayer = cp
        cp.O.a(playerListener)
        castPlayer?.P = this

        playerView!!.setShowNextButton(false)
        playerView!!.setShowPreviousButton(false)
        playerView!!.setControllerShowTimeoutMs(2500)
        switchPlayer(exoPlayer!!)
    }

    fun buildHlsMediaSource(uri: Uri?, userAgent: String?, bearerToken: String?): M0.l_2 {
        val drmScheme = stateViewModel.drmScheme.toString()
        // "playready", "widevine" and "clearkey" map to fixed scheme constants. Any other string
        // must parse as a UUID, or drmUuid ends up null and the !! below throws. A null drmScheme
        // becomes the string "null" and takes the UUID path.
        val drmUuid: UUID? = when (e_2.B(drmScheme)) {
            "playready" -> z0.e_2.e
            "widevine" -> z0.e_2.d
            "clearkey" -> z0.e_2.c
            else -> try {
                UUID.fromString(drmScheme)
            } catch (e: RuntimeException) {
                null
            }
        }
        val defaultHttpDataSourceFactory = n_2(0)
        defaultHttpDataSourceFactory.E = true
        defaultHttpDataSourceFactory.H = bearerToken
        // The shared requestHeaders, including any Referer from the intent, go on the licence
        // requests here and on the media requests below.
        defaultHttpDataSourceFactory.d(requestHeaders)
        val drmCallback = G0.b_2(userAgent, true, defaultHttpDataSourceFactory)
        val defaultDrmSessionManager = L0.g_2(
            drmUuid!!, drmCallback, HashMap<String, String>(), false, IntArray(0), true,
            B6.f_2(15), 300000L
        )
        val defaultHttpDataSourceFactory2 = n_2(0)
        defaultHttpDataSourceFactory2.H = userAgent
        defaultHttpDataSourceFactory2.d(requestHeaders)
        defaultHttpDataSourceFactory2.E = true
        val defaultDataSourceFactory = NetworkDataSourceFactory(
            this, defaultHttpDataSourceFactory2
        )
        val hlsMediaSourceFactory = HlsMediaSource.Factory(defaultDataSourceFactory)
        hlsMediaSourceFactory.i = PlayerCallbackAdapter(8, defaultDrmSessionManager)
        hlsMediaSourceFactory.k = true
        val drmSessionManager = r_2()
        val drmConfigBuilder = X1_2()
        val subtitleConfigurations = d0_2.G
        val liveConfigBuilder = K0.t_2()
        val requestMetadata = z0.x_2.a
        a_2.k(drmConfigBuilder.a == null || drmConfigBuilder.e != null)
        val localConfiguration = if (uri != null) {
            w_2(
                uri, "application/x-mpegURL",
                if (drmConfigBuilder.e != null) u_2(drmConfigBuilder) else null,
                Collections.emptyList(), null, subtitleConfigurations, null, -9223372036854775807L
            )
        } else {
            null
        }
        return hlsMediaSourceFactory.g(
            z_2("", z0.t_2(drmSessionManager), localConfiguration, v_2(liveConfigBuilder), z0.C_2.I, requestMetadata)
        )
    }

    fun switchPlayer(player: N_2) {
        // Selecting the player that is already current does nothing. This avoids stopping and
        // restarting the same player.
        if (currentPlayer == player) return
        playerView?.setPlayer(player)
        // Touch-to-hide is enabled only for the local player. The cast branch sets timeout 0 and
        // the local branch restores the 2500 ms used elsewhere.
        playerView?.setControllerHideOnTouch(player == exoPlayer)
        if (player == castPlayer) {
            playerView?.setControllerShowTimeoutMs(0)
            playerView?.let { it.h(it.g()) }
            mediaRouteButton?.setRemoteIndicatorDrawable(resources.getDrawable(2131231169, null))
        } else {
            mediaRouteButton?.setRemoteIndicatorDrawable(resources.getDrawable(2131231171, null))
            playerView?.setControllerShowTimeoutMs(2500)
            playerView?.setDefaultArtwork(null)
        }
        // Defaults to true, so the first player selected, with no previous player, is started with
        // true.
        var playState = true
        currentPlayer?.let { oldPlayer ->
            if (oldPlayer.e0() != 4) {
                playState = oldPlayer.n()
                oldPlayer.W()
            }
            oldPlayer.stop()
            (oldPlayer as F3.c_2).q()
        }
        if (player == castPlayer) {
            currentPlayer = player
            val metadataBuilder = B_2()
            metadataBuilder.a = stateViewModel.mediaFileName
            val mediaMetadata = z0.C_2(metadataBuilder)
            val drmSessionManager = r_2()
            val drmConfigBuilder = X1_2()
            val subtitleConfigurations = d0_2.G
            val liveConfigBuilder = K0.t_2()
            val requestMetadata = z0.x_2.a
            // The cast item always reuses the current stream URL with the "video/mp2t" type and
            // the channel name as its title, whatever the source format.
            val videoUri = Uri.parse(stateViewModel.streamUrl.toString())
            a_2.k(drmConfigBuilder.a == null || drmConfigBuilder.e != null)
            val localConfiguration = if (videoUri != null) {
                w_2(
                    videoUri, "video/mp2t",
                    if (drmConfigBuilder.e != null) u_2(drmConfigBuilder) else null,
                    Collections.emptyList(), null, subtitleConfigurations, null, -9223372036854775807L
                )
            } else {
                null
            }
            val mediaItem = z_2("", z0.t_2(drmSessionManager), localConfiguration, v_2(liveConfigBuilder), mediaMetadata, requestMetadata)
            val cast = player as f_2
            cast.r0(mediaItem)
            cast.y(true)
        } else {
            currentPlayer = player
            mediaSource?.let { (player as F3.c_2).r0(it) }
            player.y(playState)
            player.F()
        }
    }

    fun updateChannelInfo(liveTvWithProgrammes: LiveTvWithProgrammes, isPlaying: Boolean) {
        UserSession.currentUser?.let { user ->
            stateViewModel.streamUrl = if (user.type == "other") {
                "${user.hostUrl}/${user.userName}/${user.password}/${liveTvWithProgrammes.liveTv.stream_id}"
            } else {
                liveTvWithProgrammes.liveTv.m3uUrl
            }
            if (isPlaying) initializePlayer()
            // A positive pendingIndex is consumed once. It is reset to -1 before the player calls
            // run, so the block cannot repeat for the same selection.
            if (pendingIndex > 0) {
                exoPlayer?.let {
                    pendingIndex = -1; playbackStarted = false
                    categoryNameText?.visibility = 8
                    it.stop(); it.q(); it.F(); it.y(true)
                }
            }
            stateViewModel.mediaFileName = liveTvWithProgrammes.liveTv.name.toString()
            channelNameText?.text = stateViewModel.mediaFileName
            titleText?.text = stateViewModel.mediaFileName
            channelIcon?.let {
                AppUtils.loadImage(it, liveTvWithProgrammes.liveTv.stream_icon, 2131231708)
            }
            stateViewModel.streamUrl?.let { Thread(StreamProbeTask(it, this)).start() }
            liveTvWithProgrammes.liveTv?.let { liveTv ->
                if (liveTv.isFavorite) {
                    favoriteButton?.setImageResource(2131231198)
                } else {
                    favoriteButton?.setImageResource(2131231487)
                }
            }
        }
        // The EPG section runs even without a logged-in user; only the block above depends on
        // UserSession.currentUser.
        val programmes = liveTvWithProgrammes.programmes
        val epgChannelId = liveTvWithProgrammes.liveTv.epg_channel_id
        val now = System.currentTimeMillis()
        // A null or empty EPG channel id shows the fallback title and hides both time labels. The
        // same happens when no programme covers the current time.
        if (epgChannelId.isNullOrEmpty()) {
            programmeTitle?.text = getString(2132017646)
            programmeTitleSmall?.text = getString(2132017646)
            programmeTime?.visibility = 8
            programmeTimeSmall?.visibility = 8
        } else {
            // Picks the first programme whose start and end are both known and contain the current
            // time, ends inclusive. Programmes with a missing bound are never chosen.
            val currentProgram = programmes.firstOrNull {
                val start = it.startTimeInMillis
                val end = it.endTimeInMillis
                start != null && end != null && start <= now && now <= end
            }
            if (currentProgram != null) {
                programmeTitle?.text = currentProgram.title ?: ""
                programmeTitleSmall?.text = currentProgram.title ?: ""
                val start = currentProgram.startTimeInMillis
                val end = currentProgram.endTimeInMillis
                if (start != null && end != null) {
                    // "hh:mm a" is 12-hour time with an AM/PM marker in the device locale, for
                    // example "08:30 PM - 09:00 PM".
                    val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    val startStr = sdf.format(Date(start))
                    val endStr = sdf.format(Date(end))
                    programmeTime?.text = "$startStr - $endStr"
                    programmeTimeSmall?.text = "$startStr - $endStr"
                    programmeTime?.visibility = 0
                    programmeTimeSmall?.visibility = 0
                } else {
                    programmeTime?.visibility = 8
                    programmeTimeSmall?.visibility = 8
                }
            } else {
                programmeTitle?.text = getString(2132017646)
                programmeTitleSmall?.text = getString(2132017646)
                programmeTime?.visibility = 8
                programmeTimeSmall?.visibility = 8
            }
        }
    }

    fun handleIntent(intent: Intent) {
        playerView = findViewById(2131362265)
        progressBar = findViewById(2131362017)
        controlsLayout = findViewById(2131362404)
        titleText = findViewById(2131362295)
        programmeTitleSmall = findViewById(2131362739)
        programmeTimeSmall = findViewById(2131362740)
        pipButton = findViewById(2131362747)
        topBar = findViewById(2131361955)
        thumbnailImage = findViewById(2131361954)
        posterImage = findViewById(2131363069)
        infoBanner = findViewById(2131361956)
        categoryNameText = findViewById(2131362222)
        lockButton = findViewById(2131361928)
        favoriteButton = findViewById(2131362294)
        rotateButton = findViewById(2131362306)
        mediaRouteButton = findViewById(2131362522)
        settingsButton = findViewById(2131362735)
        screenButton = findViewById(2131362647)
        fullscreenToggle = findViewById(2131362810)
        dimView = findViewById(2131362489)
        unlockButton = findViewById(2131362488)
        epgStatusText = findViewById(2131362978)
        detailText = findViewById(2131363008)
        channelNameText = findViewById(2131363006)
        programmeTitle = findViewById(2131363014)
        programmeTime = findViewById(2131363015)
        channelIcon = findViewById(2131362445)
        overlayLayout = findViewById(2131362049)
        categoriesRecyclerView = findViewById(2131362786)
        channelsRecyclerView = findViewById(2131362778)
        infoLayout = findViewById(2131362202)
        premiumOverlay = findViewById(2131362628)
        adContainer = findViewById(2131362311)
        adShimmerLayout = findViewById(2131362842)
        loadingOverlay = findViewById(2131362759)
        backImage = findViewById(2131362005)
        previousButton = findViewById(2131362470)
        nextButton = findViewById(2131362712)
        controlsOverlay = findViewById(2131362472)
        closeImage = findViewById(2131361988)
        shareLayout = findViewById(2131361973)
        categoryTitle = findViewById(2131362471)
        logoImage = findViewById(2131362172)
        recentRecyclerView = findViewById(2131362784)
        recommendedRecyclerView = findViewById(2131362785)

        val layoutBottomSheet = findViewById<ConstraintLayout>(2131362047)
        bottomSheetBehavior = BottomSheetBehavior.B(layoutBottomSheet)
        // Posted so it runs after the sheet has been laid out.
        layoutBottomSheet.post(TvPlayerTask(this, 1))

        audioManager = getSystemService("audio") as AudioManager
        val orientation = resources.configuration.orientation
        val layoutParams = playerView?.layoutParams as ConstraintLayout.LayoutParams

        when (orientation) {
            1 -> { // Portrait
                layoutParams.height = 0
                layoutParams.S = 0.320f
                playerView?.resizeMode = 3
                fullscreenToggle?.setImageResource(2131231202)
                controlsLayout?.visibility = View.GONE
                previousButton?.visibility = View.GONE
                nextButton?.visibility = View.GONE
                controlsOverlay?.visibility = View.GONE
                window.decorView.systemUiVisibility = 1792 // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
            }
            2 -> { // Landscape
                if ((PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) == true ||
                        !RemoteConfig.restrictLandscapeControls) && !isInPictureInPictureMode
                ) {
                    controlsOverlay?.visibility = View.VISIBLE
                }
                layoutParams.height = -1
                playerView?.resizeMode = 3
                fullscreenToggle?.setImageResource(2131231272)
                controlsLayout?.visibility = View.VISIBLE
                previousButton?.visibility = View.VISIBLE
                nextButton?.visibility = View.VISIBLE
                window.decorView.systemUiVisibility = 7686 // HIDE_NAVIGATION | FULLSCREEN | LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN | IMMERSIVE_STICKY
                // The system UI visibility listener is attached only on API level 29.
                if (Build.VERSION.SDK_INT == 29) {
                    window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
                }
            }
        }
        playerView?.layoutParams = layoutParams

        try {
            // On failure the error is logged and castContext stays null.
            castContext = b_2.a(this).i() as b_2
        } catch (e: Exception) {
            AppUtils.logError("TvPlayerActivity", "Error initializing CastContext: $e")
        }

        val routeSelector = M1.x_2().apply {
            b(v4.y_2.a("CC1AD845"))
            b("android.media.intent.category.REMOTE_PLAYBACK")
            b("android.media.intent.category.LIVE_AUDIO")
            b("android.media.intent.category.LIVE_VIDEO")
        }.d()
        mediaRouteButton?.setRouteSelector(routeSelector)
        w4.a_2.a(this, mediaRouteButton!!)
        mediaRouteButton?.setRemoteIndicatorDrawable(resources.getDrawable(2131231171, null))
        mediaRouteButton?.setDialogFactory(CastDialogFactory())

        updatePremiumOverlay()

        // Each intent field is copied only while the view model's value is still null. Values from
        // the first intent therefore survive later intents and configuration changes.
        if (stateViewModel.liveTv == null) {
            @Suppress("DEPRECATION")
            stateViewModel.liveTv = intent.getParcelableExtra("live_tv")
        }
        if (stateViewModel.category == null) {
            stateViewModel.category = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("category", LiveTvCategory::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<LiveTvCategory?>("category")
            }
        }
        if (intent.hasExtra("drmLicenceUrl") && stateViewModel.drmLicenceUrl == null) {
            stateViewModel.drmLicenceUrl = intent.getStringExtra("drmLicenceUrl")
            // An empty licence URL, which is the only string equal to "" even ignoring case, is
            // replaced by a string resource.
            if (stateViewModel.drmLicenceUrl != null && stateViewModel.drmLicenceUrl.equals("", true)) {
                stateViewModel.drmLicenceUrl = getString(2132017338)
            }
        }
        if (intent.hasExtra("refererValue") && stateViewModel.refererValue == null) {
            stateViewModel.refererValue = intent.getStringExtra("refererValue")
            // A non-empty referer becomes a Referer header on every request built from
            // requestHeaders.
            if (stateViewModel.refererValue != "") {
                requestHeaders["Referer"] = stateViewModel.refererValue!!
            }
        }
        if (intent.hasExtra("userAgent") && stateViewModel.userAgent == null) {
            stateViewModel.userAgent = intent.getStringExtra("userAgent")
        }
        if (intent.hasExtra("mediaFileName") && stateViewModel.mediaFileName == null) {
            stateViewModel.mediaFileName = intent.getStringExtra("mediaFileName").toString()
        }
        if (intent.hasExtra("selectedDrmScheme") && stateViewModel.drmScheme == null) {
            val drmScheme = intent.getIntExtra("selectedDrmScheme", 0)
            // 0 and any unknown value select the same scheme; only 1 and 2 pick others.
            stateViewModel.drmScheme = when (drmScheme) {
                0 -> z0.e_2.d
                1 -> z0.e_2.e
                2 -> z0.e_2.c
                else -> z0.e_2.d
            }
        }

        initialBrightness = try {
            Settings.System.getInt(contentResolver, "screen_brightness")
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0
        }
        // Converts the 0–255 system brightness setting to a 0–100 percentage, clamped to that
        // range. A setting of 128 gives 128 / 255 = 0.502, stored as 50. A missing setting stays
        // 0, which onResume treats as "leave the window brightness alone".
        initialBrightness = (Math.max(0.0, Math.min(1.0, (initialBrightness.toFloat() / 255).toDouble())).toFloat() * 100).toInt()
        syncVolumeLevel()

        backImage?.setOnClickListener(TvPlayerClickListener(this, 7))
        fullscreenToggle!!.setOnClickListener(TvPlayerClickListener(this, 8))
        pipButton!!.setOnClickListener(TvPlayerClickListener(this, 9))
        rotateButton!!.setOnClickListener(TvPlayerClickListener(this, 10))
        lockButton!!.setOnClickListener(TvPlayerClickListener(this, 11))
        stateViewModel.lockedState.e(this, ObserverAdapter(17, TvPlayerResultHandler(this, 3)))
        unlockButton?.setOnClickListener(TvPlayerClickListener(this, 12))
        dimView?.setOnClickListener(TvPlayerClickListener(this, 13))
        settingsButton!!.setOnClickListener(TvPlayerClickListener(this, 14))
        screenButton!!.setOnClickListener(TvPlayerClickListener(this, 0))
        previousButton?.setOnClickListener(TvPlayerClickListener(this, 1))
        nextButton?.setOnClickListener(TvPlayerClickListener(this, 2))
        shareLayout?.setOnClickListener(TvPlayerClickListener(this, 3))
        closeImage?.setOnClickListener(TvPlayerClickListener(this, 4))

        playerView!!.setOnTouchListener(PlayerTouchListener(2, this))
        playerView?.setControllerVisibilityListener(PlayerCallbackAdapter(7, this))

        channelAdapter = AdRequestConfig(this, PlayerGestureListener(this, 2))

        overlayLayout?.setOnClickListener(TvPlayerClickListener(this, 5))
        favoriteButton?.setOnClickListener(TvPlayerClickListener(this, 6))
        controlsLayout?.visibility = View.GONE
        titleText?.text = stateViewModel.mediaFileName
        channelNameText?.text = stateViewModel.mediaFileName
        epgStatusText!!.text = stateViewModel.category?.category_name
        categoryTitle!!.text = stateViewModel.category?.category_name

        categoryViewModel.channelsLiveData.e(this, ObserverAdapter(17, categoriesObserver))
        categoryViewModel.channelEventsLiveData.e(this, ObserverAdapter(17, TvPlayerResultHandler(this, 4)))
        categoryViewModel.categoriesLiveData.e(this, categoryListener)

        val viewModel = categoryViewModel
        viewModel.launchLoad(
            viewModel.categoriesLiveData,
            LoadUnlockedCategoriesTask(viewModel, null),
            "loadUnlockLiveTvsCategoriesFromCache"
        )

        // With no category from the intent, the list opens on "recent_watched".
        val selectedCategoryId = stateViewModel.category?.category_id ?: "recent_watched"
        loadCategoryChannels(selectedCategoryId)

        W().a(this, TvPlayerBackCallback(this, 18))
    }

    fun loadCategoryChannels(categoryId: String) {
        categoryViewModel.selectedCategoryId.k(categoryId)
        categoryViewModel.loadLiveTvs()
    }

    fun findSelectedCategoryIndex(categories: List<*>): Int {
        categories.forEachIndexed { index, category ->
            if ((category as LiveTvCategory).category_id == stateViewModel.category?.category_id) return index
        }
        return -1
    }

    fun showControls() {
        unlockButton?.visibility = View.VISIBLE
        controlsVisible = true
        // Removes every pending message on mainHandler, not only the hide task. Only the latest
        // 2500 ms timer survives repeated taps.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(TvPlayerTask(this, 3), 2500L)
    }

    fun updatePremiumOverlay() {
        // Null entries are dropped, so a missing tracked activity counts as "not in
        // picture-in-picture". Either tracked activity being in picture-in-picture suppresses the
        // overlay.
        val isPictureInPicture = arrayOf(
            PlayerActivityTracker.getCurrentActivity()?.isInPictureInPictureMode,
            PipActivityTracker.getActivity()?.isInPictureInPictureMode
        ).filterNotNull().any { it == true }
        if (PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) != true && RemoteConfig.adsEnabled) {
            val premiumRemainingSeconds = RemoteConfig.adIntervalSeconds
            // An empty interval or "0" shows the overlay at once. Otherwise it shows only when
            // more whole seconds than the interval have passed since com.bumptech.glide.d_2.d;
            // with "300", 301 seconds elapsed qualifies and 300 does not. Short-circuiting means
            // parseInt only sees a non-empty value other than "0", and a non-numeric value throws.
            if ((premiumRemainingSeconds.length == 0 || premiumRemainingSeconds == "0" ||
                    (System.currentTimeMillis() - com.bumptech.glide.d_2.d) / 1000 > Integer.parseInt(premiumRemainingSeconds)) &&
                !isPictureInPicture
            ) {
                if (!RemoteConfig.adLoadingOverlayEnabled) loadingOverlay?.visibility = View.GONE
                premiumOverlay?.visibility = View.VISIBLE
                NativeAdLoader(this).loadNativeAd(
                    RemoteConfig.nativeAdUnitId, adContainer!!, adShimmerLayout!!, false, "Live Tv",
                    TvPlayerInitializer(this, 0),
                    TvPlayerInitializer(this, 1)
                )
                // Returns with premiumCheckPending untouched, so onResume can show the overlay
                // again. Only the fall-through path below clears it.
                return
            }
        }
        premiumOverlay?.visibility = View.GONE
        premiumCheckPending = false
    }
}
