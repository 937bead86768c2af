/*
 * Runs a live TV player screen: it binds the layout, reads stream settings from the launching
 * intent into a PlaybackViewModel, and loads channel categories and channels through an
 * AppViewModel. handleIntent must run first, because it binds the views and the AudioManager that
 * later methods dereference. updateChannelInfo resolves a channel's stream URL and EPG text and
 * can call initializePlayer. initializePlayer builds an ExoPlayer, and a CastPlayer when a
 * CastContext exists, then hands playback to switchPlayer, which moves the media item and play
 * state between the two players. Lifecycle callbacks pause playback on pause and on screen-off,
 * restore brightness and volume on resume, and release the player on destroy. For non-premium
 * users, a premium overlay with a native ad appears once a configured interval has elapsed.
 */
package com.lanmelia.iptv.player.views.activities

import app.ui.adapters.LiveTvAdapter
import app.ads.NativeAdManager
import android.content.BroadcastReceiver
import android.content.Context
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
import androidx.lifecycle.Lifecycle
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import com.google.common.base.Ascii
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.PlayerGestureListener
import app.ui.callbacks.PlayerTouchListener
import app.ui.callbacks.StateObserver
import app.ui.callbacks.StreamProbeTask
import app.ui.callbacks.ClickAction
import callbacks.TvPlayerClickListener
import app.ui.callbacks.TvPlayerInitializer
import app.ui.callbacks.TvPlayerListener
import app.ui.callbacks.TvPlayerResultHandler
import app.ui.callbacks.TvPlayerTask
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.LiveTvWithProgrammes
import com.lanmelia.iptv.player.data.epg.endTimeInMillis
import com.lanmelia.iptv.player.data.epg.startTimeInMillis
import app.dispatch.ThemedMediaRouteProviderFactory
import app.dispatch.FunctionObserver
import app.dispatch.AppState
import app.util.ViewFinder
import android.util.Log
import app.dispatch.PrefsHelper
import app.dispatch.FullscreenListener
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.GestureDetectorCompat
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory
import androidx.appcompat.app.AppCompatActivity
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
import config.AppConfig
import app.viewmodel.AppViewModel
import app.ads.AdState
import androidx.media3.common.C
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import app.viewmodel.PlaybackViewModel

/**
 * As a SessionAvailabilityListener it gets cast session changes, which switch playback between
 * castPlayer and exoPlayer through switchPlayer.
 */
class TvPlayerActivity : AppCompatActivity(), Player.Listener, SessionAvailabilityListener {

    /**
     * Despite its name, this holds a MediaItem; switchPlayer sets it on the local player only when
     * it is non-null.
     */
    @JvmField
    var mediaSource: MediaItem? = null
    @JvmField
    var playerView: PlayerView? = null
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var controlsLayout: LinearLayout? = null
    @JvmField
    var titleText: TextView? = null
    @JvmField
    var programmeTitleSmall: TextView? = null
    @JvmField
    var programmeTimeSmall: TextView? = null
    @JvmField
    var pipButton: ImageButton? = null
    @JvmField
    var topBar: LinearLayout? = null
    @JvmField
    var thumbnailImage: ImageView? = null
    @JvmField
    var posterImage: ImageView? = null
    @JvmField
    var infoBanner: TextView? = null
    @JvmField
    var categoryNameText: TextView? = null
    @JvmField
    var favoriteButton: ImageButton? = null
    @JvmField
    var epgStatusText: TextView? = null
    @JvmField
    var detailText: TextView? = null
    @JvmField
    var channelNameText: TextView? = null
    @JvmField
    var programmeTitle: TextView? = null
    @JvmField
    var programmeTime: TextView? = null
    @JvmField
    var channelIcon: ImageView? = null
    @JvmField
    var overlayLayout: RelativeLayout? = null
    @JvmField
    var categoriesRecyclerView: RecyclerView? = null
    @JvmField
    var channelsRecyclerView: RecyclerView? = null
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    @JvmField
    var infoLayout: LinearLayout? = null
    @JvmField
    var premiumOverlay: RelativeLayout? = null
    @JvmField
    var adContainer: FrameLayout? = null
    @JvmField
    var adShimmerLayout: ShimmerFrameLayout? = null
    @JvmField
    var backImage: AppCompatImageView? = null
    @JvmField
    var loadingOverlay: RelativeLayout? = null
    @JvmField
    var previousButton: ImageButton? = null
    @JvmField
    var nextButton: ImageButton? = null
    @JvmField
    var controlsOverlay: ConstraintLayout? = null
    @JvmField
    var closeImage: AppCompatImageView? = null
    @JvmField
    var shareLayout: LinearLayout? = null
    @JvmField
    var categoryTitle: TextView? = null
    @JvmField
    var logoImage: AppCompatImageView? = null
    @JvmField
    var recentRecyclerView: RecyclerView? = null
    @JvmField
    var recommendedRecyclerView: RecyclerView? = null
    @JvmField
    var audioManager: AudioManager? = null
    /**
     * Volume on a 0 to 50 scale, not in stream steps; syncVolumeLevel derives it and setVolume
     * maps it back.
     */
    @JvmField
    var volumeLevel = 0
    /**
     * Brightness as a 0 to 100 percentage; handleIntent derives it from the system setting and
     * onResume applies it to the window when it is above 0.
     */
    @JvmField
    var brightnessLevel = 0
    @JvmField
    var selectedChannelPosition = 0

    /**
     * The local player, rebuilt by every initializePlayer call; onCastSessionUnavailable switches
     * back to it.
     */
    @JvmField
    var exoPlayer: ExoPlayer? = null
    /**
     * Created in initializePlayer only when castContext was obtained, so it stays null without a
     * CastContext.
     */
    @JvmField
    var castPlayer: CastPlayer? = null
    /**
     * The player currently attached to playerView; switchPlayer sets it, and pause, save and
     * destroy act on it.
     */
    @JvmField
    var currentPlayer: Player? = null
    @JvmField
    var castContext: CastContext? = null

    /**
     * Activity-scoped view model holding stream URL, headers, DRM scheme, channel and category, so
     * these values outlive a configuration change.
     */
    val stateViewModel: PlaybackViewModel by viewModels()
    /**
     * Its factory comes from TvPlayerInitializer(this, 2), cast to ViewModelProvider.Factory; the
     * cast throws if that object is not a factory.
     */
    val categoryViewModel: AppViewModel by viewModels(factoryProducer = { TvPlayerInitializer(this, 2).invoke() as ViewModelProvider.Factory })

    /**
     * Holds the DefaultTrackSelector built in initializePlayer, which the ExoPlayer builder uses
     * for track selection.
     */
    @JvmField
    var playerFactory: DefaultTrackSelector? = null
    @JvmField
    var shouldAutoPlay = true
    @JvmField
    var playbackStarted = false
    /**
     * -1 means nothing pending; updateChannelInfo restarts exoPlayer only when this is above 0,
     * then resets it to -1.
     */
    @JvmField
    var pendingIndex = -1
    /**
     * Main-thread handler for the delayed task in showControls; showControls clears all of its
     * pending callbacks, not only its own.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var controlsVisible = false
    @JvmField
    var screenOffRegistered = false

    // Adapters
    @JvmField
    var premiumAdsPrimary: LiveTvAdapter? = null
    @JvmField
    var premiumAdsSecondary: LiveTvAdapter? = null
    /**
     * Despite its name, this is a GestureDetectorCompat fed by PlayerGestureListener, created in
     * handleIntent.
     */
    @JvmField
    var channelAdapter: GestureDetectorCompat? = null

    // Items
    @JvmField
    var channelItems: ArrayList<Any>? = null

    @JvmField
    var dimView: View? = null
    @JvmField
    var unlockButton: ImageButton? = null
    @JvmField
    var fullscreenToggle: ImageButton? = null
    @JvmField
    var lockButton: ImageButton? = null
    @JvmField
    var rotateButton: ImageButton? = null
    @JvmField
    var mediaRouteButton: MediaRouteButton? = null
    @JvmField
    var settingsButton: ImageButton? = null
    @JvmField
    var screenButton: ImageButton? = null

    @JvmField
    val sourceMode = 1
    /**
     * Extra HTTP headers; handleIntent adds a Referer here, and buildHlsMediaSource applies them
     * to both its license and media data sources.
     */
    @JvmField
    val requestHeaders: HashMap<String, String> = HashMap()
    /**
     * onResume re-evaluates the premium overlay only while this is true; updatePremiumOverlay
     * clears it whenever it hides the overlay.
     */
    @JvmField
    var premiumCheckPending = false

    /**
     * Kept as a field so the same handler instance observes liveTvLoading through a
     * FunctionObserver in handleIntent.
     */
    @JvmField
    val categoriesObserver = TvPlayerResultHandler(this, 5)
    @JvmField
    val categoryListener = StateObserver(1, this)
    @JvmField
    val playerListener = TvPlayerListener(this)
    /** Registered while paused: the screen going off pauses playback. */
    @JvmField
    val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            currentPlayer?.playWhenReady = false
        }
    }

    // Swipe-gesture feedback (PlayerGestureListener): the overlay shown while swiping, its
    // brightness or volume icon and the value text; gestureIdle is cleared while a swipe runs.
    @JvmField
    var gestureOverlay: View? = null
    @JvmField
    var gestureIdle = true
    @JvmField
    var volumeIcon: ImageView? = null
    @JvmField
    var brightnessIcon: ImageView? = null
    @JvmField
    var gestureValueText: TextView? = null

    companion object {
        /**
         * Weak so that this static reference does not keep a destroyed activity in memory;
         * onDestroy also clears it.
         */
        @JvmField
        var activityRef: WeakReference<TvPlayerActivity>? = null

        /**
         * One process-wide cookie store that accepts all cookies, installed as the default
         * CookieHandler so that HTTP requests share cookies.
         */
        @JvmField
        val cookieManager: CookieManager = CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ALL) }

        /**
         * Uses two HTTP factories with the same user agent and cross-protocol redirects allowed:
         * the first feeds DefaultDashChunkSource for segments, the second loads the manifest.
         * Unlike buildHlsMediaSource, it adds no requestHeaders. The MediaItem is tagged
         * APPLICATION_MPD, so it is treated as DASH whatever the URI ends with.
         */
        @JvmStatic
        fun buildDashMediaSource(uri: Uri?, userAgent: String?): DashMediaSource {
            val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
            defaultHttpDataSourceFactory.setUserAgent(userAgent)
            defaultHttpDataSourceFactory.setAllowCrossProtocolRedirects(true)
            val defaultDataSourceFactory = DefaultDashChunkSource.Factory(defaultHttpDataSourceFactory)
            val defaultHttpDataSourceFactory2 = DefaultHttpDataSource.Factory()
            defaultHttpDataSourceFactory2.setUserAgent(userAgent)
            defaultHttpDataSourceFactory2.setAllowCrossProtocolRedirects(true)
            val dashMediaSourceFactory = DashMediaSource.Factory(defaultDataSourceFactory, defaultHttpDataSourceFactory2)
            return dashMediaSourceFactory.createMediaSource(
                MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_MPD).build()
            )
        }

        /**
         * A null behavior is ignored; otherwise the sheet is made hideable, draggable and fitted
         * to content, with the collapsed state skipped.
         */
        @JvmStatic
        fun configureBottomSheet(bottomSheetBehavior: BottomSheetBehavior<*>?) {
            bottomSheetBehavior?.apply {
                isHideable = true
                skipCollapsed = true
                isFitToContents = true
                peekHeight = -1
                isDraggable = true
                state = 5
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that views inflated afterwards use the
        // saved theme choice, or the fallback when none is stored.
        val theme = getTheme()
        theme.applyStyle(
            PrefsHelper.defaultPrefs?.getInt("prefs_theme", 2132082808) ?: 2132082808,
            true
        )
        super.onCreate(savedInstanceState)
        // Published so that other classes can reach the running player; onDestroy sets it back to
        // null.
        activityRef = WeakReference<TvPlayerActivity>(this)
        enableEdgeToEdge()
        // The identity check installs the shared manager only once per process, even when the
        // activity is recreated.
        if (CookieHandler.getDefault() !== cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        delegate.requestWindowFeature(1)

        window.setFlags(1024 or 128, 1024 or 128)
        setContentView(2131558453)

        // Apply Window Insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(2131362494)!!) { v, insets ->
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            // The insets are returned unchanged, so child views still receive them after the
            // bottom padding is set to the navigation bar height.
            insets
        }

        // handleIntent binds views and reads extras; it must run before anything below that
        // touches the bound views.
        handleIntent(intent)
        (application as MyApplication).getMainViewModel().liveTvEvents.observe(
            this,
            FunctionObserver(17, TvPlayerResultHandler(this, 0))
        )
    }

    /**
     * super.onDestroy runs first; afterwards the receiver, the static references and the player
     * are cleaned up.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered only while paused, so the flag guards against unregistering
        // one that is not registered.
        if (screenOffRegistered) {
            unregisterReceiver(screenOffReceiver)
            screenOffRegistered = false
        }
        activityRef = null
        // Only currentPlayer is released; a player that was switched away from was already stopped
        // and cleared in switchPlayer.
        currentPlayer?.release()
        currentPlayer = null
        // Clears the tracker only if it still points at this instance, so a reference to another
        // activity is kept.
        if (PipActivityTracker.activityRef?.get() == this) {
            PipActivityTracker.activityRef = null
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // After the system changes volume with the hardware keys, volumeLevel is re-read so that
        // onResume restores the new value.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            syncVolumeLevel()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // API 33 and later use the typed getParcelableExtra; older versions use the deprecated
        // untyped one.
        val liveTv: LiveTv? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("live_tv", LiveTv::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("live_tv")
        }
        // Compared with equals: the same channel, or null on both sides, leaves playback
        // untouched; any other value reruns handleIntent.
        if (liveTv == stateViewModel.liveTv) {
            Log.d("TvPlayerActivity", "Same live tv is already playing. Skipping reinitialization.")
        } else {
            handleIntent(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        currentPlayer?.playWhenReady = false
        val screenOffFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        // The receiver is registered only while paused. The flag lets onResume, or onDestroy
        // when the screen is left without resuming, unregister it exactly once.
        registerReceiver(screenOffReceiver, screenOffFilter)
        screenOffRegistered = true
    }

    /**
     * Reacts by lifecycle state. If the window enters picture-in-picture while only CREATED, the
     * task is finished and removed. If it is STARTED, entering picture-in-picture resumes playback
     * and leaving it pauses playback. In every case the controller is disabled while in
     * picture-in-picture.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        val currentState = lifecycle.currentState
        if (currentState == Lifecycle.State.CREATED) {
            if (isInPictureInPictureMode) finishAndRemoveTask()
        } else if (currentState == Lifecycle.State.STARTED) {
            if (isInPictureInPictureMode) {
                currentPlayer?.playWhenReady = true
            } else {
                // A visible categoryNameText is hidden first, and TvPlayerTask(this, 0) runs 100
                // ms later on the current looper.
                if (categoryNameText?.visibility == View.VISIBLE) {
                    categoryNameText?.visibility = View.GONE
                    Handler(Looper.myLooper()!!).postDelayed(TvPlayerTask(this, 0), 100L)
                }
                currentPlayer?.playWhenReady = false
                currentPlayer?.playWhenReady = false
            }
        }
        playerView?.setUseController(!isInPictureInPictureMode)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val playWhenReady = savedInstanceState.getBoolean("playWhenReady")
        val playbackPosition = savedInstanceState.getLong("playbackPosition", -9223372036854775807L)
    }

    override fun onResume() {
        super.onResume()
        // Runs only for non-premium users with ads enabled and a pending premium check. The
        // overlay stays hidden while either tracked activity is in picture-in-picture.
        if (PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) != true &&
            AppConfig.adsEnabled && premiumCheckPending
        ) {
            val pipCheck = arrayOf(
                PlayerActivity.activityRef?.get()?.isInPictureInPictureMode,
                PipActivityTracker.getActivity()?.isInPictureInPictureMode
            )
            // Null entries (activity absent) are dropped, so only an activity that exists and is
            // in picture-in-picture counts.
            if (pipCheck.filterNotNull().any { it == true }) {
                premiumOverlay?.visibility = View.GONE
            } else {
                premiumOverlay?.visibility = View.VISIBLE
            }
        }
        // A level of 0, which is also the fallback when the setting is missing, leaves the window
        // brightness as it is; 50 becomes screenBrightness 0.5.
        brightnessLevel.let {
            if (it > 0) {
                val layoutParams = window.attributes
                layoutParams.screenBrightness = it.toFloat() * 0.01f
                window.attributes = layoutParams
            }
        }
        // Re-applies the stored 0 to 50 level, which can undo volume changes made elsewhere while
        // the activity was paused.
        setVolume(volumeLevel)
        try {
            if (screenOffRegistered) {
                unregisterReceiver(screenOffReceiver)
                screenOffRegistered = false
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the keys that onRestoreInstanceState reads; nothing is saved when there is no current
     * player.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentPlayer?.let { player ->
            outState.putBoolean("playWhenReady", player.playWhenReady)
            outState.putLong("playbackPosition", player.currentPosition)
        }
    }

    /**
     * Without a cast player, for example when no CastContext existed, nothing happens.
     */
    override fun onCastSessionAvailable() {
        castPlayer?.let { switchPlayer(it) }
    }

    override fun onCastSessionUnavailable() {
        exoPlayer?.let { switchPlayer(it) }
    }

    /**
     * Maps the 0 to 50 level to stream steps. With maxVolume 15 and volume 25: 15 / 50 * 25 = 7.5,
     * truncated to 7. Float math for volume 50 can yield just under 15 and truncate to 14, so that
     * case is forced to the maximum.
     */
    fun setVolume(volume: Int) {
        val maxVolume = audioManager!!.getStreamMaxVolume(3)
        var targetVolume = (maxVolume * 1.0f / 50 * volume).toInt()
        // Clamps inputs above 50, which would otherwise exceed the stream maximum.
        if (targetVolume > maxVolume) targetVolume = maxVolume
        audioManager!!.setStreamVolume(3, if (volume == 50 && targetVolume < maxVolume) maxVolume else targetVolume, 0)
    }

    /**
     * The inverse of setVolume. With stream volume 7 of 15: 7 / 15 * 50 = 23.33, truncated to 23,
     * then capped at 50.
     */
    fun syncVolumeLevel() {
        val currentVolume = audioManager!!.getStreamVolume(3) * 1.0f
        volumeLevel = (currentVolume / audioManager!!.getStreamMaxVolume(3) * 50).toInt()
        if (volumeLevel > 50) volumeLevel = 50
    }

    /**
     * Builds a new ExoPlayer each time it is called: SD-capped adaptive track selection, a
     * renderer factory with decoder fallback, and custom buffering. The stream URL is routed by
     * its suffix, an optional CastPlayer is attached, and playback is handed to switchPlayer.
     * playerView must already be bound by handleIntent, or the non-null assertions below throw.
     */
    fun initializePlayer() {
        val mediaSourceFactory1 = AdaptiveTrackSelection.Factory()
        val factory = DefaultTrackSelector(this, mediaSourceFactory1)
        playerFactory = factory

        val trackParams = factory.parameters
        val trackParamsBuilder = trackParams.buildUpon()
        // Caps adaptive selection at standard-definition video size, so higher renditions of a
        // stream are not chosen.
        trackParamsBuilder.setMaxVideoSizeSd()
        factory.setParameters(trackParamsBuilder.build())

        // Extension mode 2 and decoder fallback let another decoder take over when the first
        // choice fails to initialise.
        val ffdecoderRawFactory = NextRenderersFactory(this)
        ffdecoderRawFactory.setEnableDecoderFallback(true)
        ffdecoderRawFactory.forceEnableMediaCodecAsynchronousQueueing()
        ffdecoderRawFactory.setExtensionRendererMode(2)

        // In order: minimum and maximum buffer of 50 s each, 1 s buffered before playback starts,
        // and 2 s after a rebuffer.
        val defaultLoadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(50000, 50000, 1000, 2000)
            .build()

        val exoPlayerBuilder1 = ExoPlayer.Builder(this, ffdecoderRawFactory)
        exoPlayerBuilder1.setTrackSelector(playerFactory!!)
        exoPlayerBuilder1.setLoadControl(defaultLoadControl)
        exoPlayer = exoPlayerBuilder1.build()
        exoPlayer?.addListener(playerListener)

        // Suffixes are compared in lower case, so ".M3U8" matches too. Only ".mpd" builds a DASH
        // source here; every other URL, HLS-like or not, goes to StreamProbeTask on a new
        // background thread. A null URL is only logged.
        stateViewModel.streamUrl?.let { videoUrl ->
            if (videoUrl.lowercase(Locale.getDefault()).endsWith(".m3u8") ||
                videoUrl.lowercase(Locale.getDefault()).endsWith(".ts") ||
                videoUrl.lowercase(Locale.getDefault()).endsWith(".playlist")
            ) {
                Thread(StreamProbeTask(videoUrl, this)).start()
            } else if (videoUrl.lowercase(Locale.getDefault()).endsWith(".mpd")) {
                // The DASH source is set with position reset, but prepare happens later in
                // switchPlayer.
                val dashSource = buildDashMediaSource(Uri.parse(videoUrl), stateViewModel.userAgent)
                exoPlayer?.run {
                    val sources = Collections.singletonList<MediaSource>(dashSource)
                    setMediaSources(sources, true)
                }
            } else {
                Thread(StreamProbeTask(videoUrl, this)).start()
            }
        } ?: Log.d("TvPlayerActivity", "mediaStreamUrl = null")

        // The cast player shares playerListener with exoPlayer and reports session changes to this
        // activity.
        castContext?.let { ctx ->
            val cp = CastPlayer(ctx)
            castPlayer = cp
            cp.addListener(playerListener)
            castPlayer?.setSessionAvailabilityListener(this)
        }

        playerView!!.setShowNextButton(false)
        playerView!!.setShowPreviousButton(false)
        playerView!!.setControllerShowTimeoutMs(2500)
        // The freshly built exoPlayer never equals the old currentPlayer, so switchPlayer always
        // does the hand-over here.
        switchPlayer(exoPlayer!!)
    }

    /**
     * Resolves the DRM UUID, builds a single-session DRM manager with an HTTP license callback,
     * and creates an HLS source over a DefaultDataSource. Both data sources carry requestHeaders.
     * The MediaItem is tagged APPLICATION_M3U8 whatever the URI ends with.
     */
    fun buildHlsMediaSource(uri: Uri?, userAgent: String?, bearerToken: String?): HlsMediaSource {
        val drmScheme = stateViewModel.drmScheme.toString()
        // The scheme names are matched case-insensitively; any other text is parsed as a UUID
        // string. The scheme set by handleIntent is already a UUID, so its toString form parses
        // back to the same UUID, and unparseable text yields null.
        val drmUuid: UUID? = when (Ascii.toLowerCase(drmScheme)) {
            "playready" -> C.PLAYREADY_UUID
            "widevine" -> C.WIDEVINE_UUID
            "clearkey" -> C.CLEARKEY_UUID
            else -> try {
                UUID.fromString(drmScheme)
            } catch (e: RuntimeException) {
                null
            }
        }
        val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
        defaultHttpDataSourceFactory.setAllowCrossProtocolRedirects(true)
        defaultHttpDataSourceFactory.setUserAgent(bearerToken)
        defaultHttpDataSourceFactory.setDefaultRequestProperties(requestHeaders)
        // HttpMediaDrmCallback takes its first argument as the default license URL; true makes
        // that URL win over one named in the content.
        val drmCallback = HttpMediaDrmCallback(userAgent, true, defaultHttpDataSourceFactory)
        // Uses one session for all tracks, plays clear samples before keys arrive, and keeps
        // sessions alive for 300000 ms (5 minutes) after release.
        val defaultDrmSessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(drmUuid!!, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .setMultiSession(false)
            .setPlayClearSamplesWithoutKeys(true)
            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
            .setSessionKeepaliveMs(300000L)
            .build(drmCallback)
        val defaultHttpDataSourceFactory2 = DefaultHttpDataSource.Factory()
        defaultHttpDataSourceFactory2.setUserAgent(userAgent)
        defaultHttpDataSourceFactory2.setDefaultRequestProperties(requestHeaders)
        defaultHttpDataSourceFactory2.setAllowCrossProtocolRedirects(true)
        // DefaultDataSource wraps the HTTP factory, so non-HTTP URIs such as local files or
        // content URIs can also be opened.
        val defaultDataSourceFactory = DefaultDataSource.Factory(
            this, defaultHttpDataSourceFactory2
        )
        val hlsMediaSourceFactory = HlsMediaSource.Factory(defaultDataSourceFactory)
        // The provider returns the same manager instance for every media item this factory
        // creates.
        hlsMediaSourceFactory.setDrmSessionManagerProvider { defaultDrmSessionManager }
        // Chunkless preparation lets the source prepare from playlist information without first
        // loading media segments.
        hlsMediaSourceFactory.setAllowChunklessPreparation(true)
        return hlsMediaSourceFactory.createMediaSource(
            MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build()
        )
    }

    /**
     * Moves playback to the given player. Returns at once when it is already current; otherwise it
     * reconfigures the controller and the cast icon, stops and clears the old player, and loads
     * media on the new one.
     */
    fun switchPlayer(player: Player) {
        if (currentPlayer == player) return
        playerView?.setPlayer(player)
        // The controller hides on touch only for exoPlayer; for the cast player, a timeout of 0
        // keeps it shown.
        playerView?.setControllerHideOnTouch(player == exoPlayer)
        if (player == castPlayer) {
            playerView?.setControllerShowTimeoutMs(0)
            playerView?.showController()
            mediaRouteButton?.setRemoteIndicatorDrawable(resources.getDrawable(2131231169, null))
        } else {
            mediaRouteButton?.setRemoteIndicatorDrawable(resources.getDrawable(2131231171, null))
            playerView?.setControllerShowTimeoutMs(2500)
            playerView?.setDefaultArtwork(null)
        }
        // Defaults to playing; the old player's playWhenReady is carried over unless it had ended.
        var playState = true
        currentPlayer?.let { oldPlayer ->
            if (oldPlayer.playbackState != Player.STATE_ENDED) {
                playState = oldPlayer.playWhenReady
                oldPlayer.currentPosition
            }
            // The old player is stopped and its items cleared, so it stops loading the stream
            // alongside the new one.
            oldPlayer.stop()
            oldPlayer.clearMediaItems()
        }
        // The cast player gets a fresh item from streamUrl, tagged as MPEG-TS with the channel
        // name as title, and always starts playing.
        if (player == castPlayer) {
            currentPlayer = player
            val mediaMetadata = MediaMetadata.Builder().setTitle(stateViewModel.mediaFileName).build()
            val videoUri = Uri.parse(stateViewModel.streamUrl.toString())
            val mediaItem = MediaItem.Builder()
                .setUri(videoUri)
                .setMimeType(MimeTypes.VIDEO_MP2T)
                .setMediaMetadata(mediaMetadata)
                .build()
            val cast = player as CastPlayer
            cast.setMediaItem(mediaItem)
            cast.playWhenReady = true
        } else {
            currentPlayer = player
            // The local player reuses the stored mediaSource when present, then prepares with the
            // carried-over play state.
            mediaSource?.let { player.setMediaItem(it) }
            player.playWhenReady = playState
            player.prepare()
        }
    }

    /**
     * Runs only when AppState.currentUser is set for stream URL, player set-up, labels, icon and
     * favorite state; the EPG part below always runs. isPlaying true rebuilds the player through
     * initializePlayer.
     */
    fun updateChannelInfo(liveTvWithProgrammes: LiveTvWithProgrammes, isPlaying: Boolean) {
        AppState.currentUser?.let { user ->
            stateViewModel.streamUrl = if (user.type == "other") {
                "${user.hostUrl}/${user.userName}/${user.password}/${liveTvWithProgrammes.liveTv.stream_id}"
            } else {
                liveTvWithProgrammes.liveTv.m3uUrl
            }
            if (isPlaying) initializePlayer()
            // A positive pendingIndex forces exoPlayer to stop, clear, prepare and play again, and
            // resets the pending state.
            if (pendingIndex > 0) {
                exoPlayer?.let {
                    pendingIndex = -1; playbackStarted = false
                    categoryNameText?.visibility = View.GONE
                    it.stop(); it.clearMediaItems(); it.prepare(); it.playWhenReady = true
                }
            }
            stateViewModel.mediaFileName = liveTvWithProgrammes.liveTv.name.toString()
            channelNameText?.text = stateViewModel.mediaFileName
            titleText?.text = stateViewModel.mediaFileName
            channelIcon?.let {
                ViewFinder.loadImage(it, liveTvWithProgrammes.liveTv.stream_icon, 2131231708)
            }
            // Probes the resolved URL on a new background thread; when isPlaying was true,
            // initializePlayer has already started a probe as well.
            stateViewModel.streamUrl?.let { Thread(StreamProbeTask(it, this)).start() }
            // Picks the filled or outline favorite icon from the channel's isFavorite flag.
            liveTvWithProgrammes.liveTv?.let { liveTv ->
                if (liveTv.isFavorite) {
                    favoriteButton?.setImageResource(2131231198)
                } else {
                    favoriteButton?.setImageResource(2131231487)
                }
            }
        }
        // Without an EPG channel id, or without a programme covering now, both title views show a
        // fallback string and both time views are hidden.
        val programmes = liveTvWithProgrammes.programmes
        val epgChannelId = liveTvWithProgrammes.liveTv.epg_channel_id
        val now = System.currentTimeMillis()
        if (epgChannelId.isNullOrEmpty()) {
            programmeTitle?.text = getString(2132017646)
            programmeTitleSmall?.text = getString(2132017646)
            programmeTime?.visibility = View.GONE
            programmeTimeSmall?.visibility = View.GONE
        } else {
            // Picks the first programme whose start and end are both known and surround now,
            // inclusive at both ends.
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
                    // Formats in 12-hour time with AM/PM in the default locale, for example 21:00
                    // to 22:30 shows as "09:00 PM - 10:30 PM".
                    val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    val startStr = sdf.format(Date(start))
                    val endStr = sdf.format(Date(end))
                    programmeTime?.text = "$startStr - $endStr"
                    programmeTimeSmall?.text = "$startStr - $endStr"
                    programmeTime?.visibility = View.VISIBLE
                    programmeTimeSmall?.visibility = View.VISIBLE
                } else {
                    programmeTime?.visibility = View.GONE
                    programmeTimeSmall?.visibility = View.GONE
                }
            } else {
                programmeTitle?.text = getString(2132017646)
                programmeTitleSmall?.text = getString(2132017646)
                programmeTime?.visibility = View.GONE
                programmeTimeSmall?.visibility = View.GONE
            }
        }
    }

    /**
     * Binds all views, lays out the player for the current orientation, and sets up the cast
     * button and premium overlay. It fills the view model from the intent extras, reads brightness
     * and volume, wires listeners and observers, and starts the category and channel loads. It
     * runs from onCreate and from onNewIntent when the channel changes, so it re-binds and
     * re-registers each time.
     */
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

        // The bottom sheet must exist in the layout; its set-up task is posted so it runs after
        // the sheet has been laid out.
        val layoutBottomSheet = findViewById<ConstraintLayout>(2131362047)!!
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet)
        layoutBottomSheet.post(TvPlayerTask(this, 1))

        // Must be set before syncVolumeLevel below, which dereferences audioManager.
        audioManager = getSystemService("audio") as AudioManager
        val orientation = resources.configuration.orientation
        // The cast fails with an exception unless the player view sits in a ConstraintLayout.
        val layoutParams = playerView?.layoutParams as ConstraintLayout.LayoutParams

        when (orientation) {
            1 -> { // Portrait
                // Height 0 with a percent height makes the player take 32% of the parent's height
                // in portrait.
                layoutParams.height = 0
                layoutParams.matchConstraintPercentHeight = 0.320f
                playerView?.resizeMode = 3
                fullscreenToggle?.setImageResource(2131231202)
                controlsLayout?.visibility = View.GONE
                previousButton?.visibility = View.GONE
                nextButton?.visibility = View.GONE
                controlsOverlay?.visibility = View.GONE
                window.decorView.systemUiVisibility = 1792 // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
            }
            2 -> { // Landscape
                // In landscape the controls overlay shows only for premium users or when landscape
                // controls are not restricted, and never in picture-in-picture.
                if ((PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) == true ||
                        !AppConfig.restrictLandscapeControls) && !isInPictureInPictureMode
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
                if (Build.VERSION.SDK_INT == 29) {
                    window.decorView.setOnSystemUiVisibilityChangeListener(FullscreenListener(this))
                }
            }
        }
        playerView?.layoutParams = layoutParams

        // Casting is optional: when the shared CastContext cannot be obtained it stays null, and
        // initializePlayer creates no CastPlayer.
        try {
            castContext = CastContext.getSharedInstance(this)
        } catch (e: Exception) {
            Log.e("TvPlayerActivity", "Error initializing CastContext: $e")
        }

        // The selector accepts Cast receivers plus generic remote playback, live audio and live
        // video routes, so the route button offers all of these.
        val routeSelector = MediaRouteSelector.Builder().apply {
            addControlCategory(CastMediaControlIntent.categoryForCast("CC1AD845"))
            addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
            addControlCategory("android.media.intent.category.LIVE_AUDIO")
            addControlCategory("android.media.intent.category.LIVE_VIDEO")
        }.build()
        mediaRouteButton?.setRouteSelector(routeSelector)
        // setUpMediaRouteButton runs after setRouteSelector; the non-null assertion throws if the
        // button is missing from the layout.
        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton!!)
        mediaRouteButton?.setRemoteIndicatorDrawable(resources.getDrawable(2131231171, null))
        mediaRouteButton?.setDialogFactory(ThemedMediaRouteProviderFactory())

        // Decides right away whether the premium overlay and its ad are shown for this screen.
        updatePremiumOverlay()

        // Each field below is filled only while still null, so a later intent keeps the values
        // already in the view model; on that path liveTv is read with the deprecated untyped
        // getter on every API level.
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
        // An empty licence URL from the intent is replaced by a string resource; a missing extra
        // leaves the field untouched.
        if (intent.hasExtra("drmLicenceUrl") && stateViewModel.drmLicenceUrl == null) {
            stateViewModel.drmLicenceUrl = intent.getStringExtra("drmLicenceUrl")
            if (stateViewModel.drmLicenceUrl != null && stateViewModel.drmLicenceUrl.equals("", true)) {
                stateViewModel.drmLicenceUrl = getString(2132017338)
            }
        }
        // A non-empty referer becomes the Referer entry in requestHeaders, which
        // buildHlsMediaSource attaches to its requests.
        if (intent.hasExtra("refererValue") && stateViewModel.refererValue == null) {
            stateViewModel.refererValue = intent.getStringExtra("refererValue")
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
        // Maps the integer scheme: 0 to Widevine, 1 to PlayReady, 2 to ClearKey, and any other
        // value to Widevine.
        if (intent.hasExtra("selectedDrmScheme") && stateViewModel.drmScheme == null) {
            val drmScheme = intent.getIntExtra("selectedDrmScheme", 0)
            stateViewModel.drmScheme = when (drmScheme) {
                0 -> C.WIDEVINE_UUID
                1 -> C.PLAYREADY_UUID
                2 -> C.CLEARKEY_UUID
                else -> C.WIDEVINE_UUID
            }
        }

        // A missing system setting falls back to 0, which onResume treats as leaving brightness
        // unchanged.
        brightnessLevel = try {
            Settings.System.getInt(contentResolver, "screen_brightness")
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0
        }
        // Scales 0 to 255 into a 0 to 100 percentage, clamped: 128 / 255 = 0.502, giving 50.
        brightnessLevel = (Math.max(0.0, Math.min(1.0, (brightnessLevel.toFloat() / 255).toDouble())).toFloat() * 100).toInt()
        // Seeds volumeLevel from the current stream volume, so onResume restores this value rather
        // than 0.
        syncVolumeLevel()

        // Each button gets its own TvPlayerClickListener, built with this activity and a distinct
        // number.
        backImage?.setOnClickListener(TvPlayerClickListener(this, 7))
        fullscreenToggle!!.setOnClickListener(TvPlayerClickListener(this, 8))
        pipButton!!.setOnClickListener(TvPlayerClickListener(this, 9))
        rotateButton!!.setOnClickListener(TvPlayerClickListener(this, 10))
        lockButton!!.setOnClickListener(TvPlayerClickListener(this, 11))
        // The locked state is observed through TvPlayerResultHandler(this, 3), registered with
        // this activity as lifecycle owner.
        stateViewModel.lockedState.observe(this, FunctionObserver(17, TvPlayerResultHandler(this, 3)))
        unlockButton?.setOnClickListener(TvPlayerClickListener(this, 12))
        dimView?.setOnClickListener(TvPlayerClickListener(this, 13))
        settingsButton!!.setOnClickListener(TvPlayerClickListener(this, 14))
        screenButton!!.setOnClickListener(TvPlayerClickListener(this, 0))
        previousButton?.setOnClickListener(TvPlayerClickListener(this, 1))
        nextButton?.setOnClickListener(TvPlayerClickListener(this, 2))
        shareLayout?.setOnClickListener(TvPlayerClickListener(this, 3))
        closeImage?.setOnClickListener(TvPlayerClickListener(this, 4))

        // Touches on the player go to PlayerTouchListener(2, this); the gesture detector below is
        // created separately.
        playerView!!.setOnTouchListener(PlayerTouchListener(2, this))
        // The top bar follows the player controller: shown and hidden with it.
        playerView?.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            topBar?.visibility = visibility
        })

        channelAdapter = GestureDetectorCompat(this, PlayerGestureListener(this, 2))

        overlayLayout?.setOnClickListener(TvPlayerClickListener(this, 5))
        favoriteButton?.setOnClickListener(TvPlayerClickListener(this, 6))
        controlsLayout?.visibility = View.GONE
        titleText?.text = stateViewModel.mediaFileName
        channelNameText?.text = stateViewModel.mediaFileName
        // Both texts show the category name; a null category leaves them empty, while a missing
        // view throws on the assertion.
        epgStatusText!!.text = stateViewModel.category?.category_name
        categoryTitle!!.text = stateViewModel.category?.category_name

        // All three observers are bound to this activity's lifecycle, so they receive updates only
        // while it is active.
        categoryViewModel.liveTvLoading.observe(this, FunctionObserver(17, categoriesObserver))
        categoryViewModel.liveTvFavoriteStatus.observe(this, FunctionObserver(17, TvPlayerResultHandler(this, 4)))
        categoryViewModel.liveTvCategoriesCache.observe(this, categoryListener)

        val viewModel = categoryViewModel
        // Loads the unlocked categories from the local database into liveTvCategoriesCache, which
        // categoryListener observes; the last argument is a label for this load.
        viewModel.launchLoad(
            viewModel.liveTvCategoriesCache,
            { viewModel.repository.database.liveTvCategoryDao().getUnlocked() },
            "loadUnlockLiveTvsCategoriesFromCache"
        )

        // Without a category from the intent, the channel list falls back to the "recent_watched"
        // id.
        val selectedCategoryId = stateViewModel.category?.category_id ?: "recent_watched"
        loadCategoryChannels(selectedCategoryId)

        // Back presses go to ClickAction(this, 18), registered with this activity as lifecycle
        // owner.
        onBackPressedDispatcher.addCallback(this, ClickAction(this, 18))
    }

    /**
     * The category id must be set before loadLiveTvs runs, so that the load uses this id.
     */
    fun loadCategoryChannels(categoryId: String) {
        categoryViewModel.liveTvData.setValue(categoryId)
        categoryViewModel.loadLiveTvs()
    }

    /**
     * Returns the index of the first category whose id equals the selected category's id, or -1
     * when none matches. Each element is cast to LiveTvCategory, so any other type throws
     * ClassCastException.
     */
    fun findSelectedCategoryIndex(categories: List<*>): Int {
        categories.forEachIndexed { index, category ->
            if ((category as LiveTvCategory).category_id == stateViewModel.category?.category_id) return index
        }
        return -1
    }

    /**
     * Calling it again restarts the 2500 ms delay, so TvPlayerTask(this, 3) runs only after the
     * last call.
     */
    fun showControls() {
        unlockButton?.visibility = View.VISIBLE
        controlsVisible = true
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(TvPlayerTask(this, 3), 2500L)
    }

    fun updatePremiumOverlay() {
        // Picture-in-picture counts if either PlayerActivity or the activity tracked by
        // PipActivityTracker is in that mode; absent activities are ignored.
        val isPictureInPicture = arrayOf(
            PlayerActivity.activityRef?.get()?.isInPictureInPictureMode,
            PipActivityTracker.getActivity()?.isInPictureInPictureMode
        ).filterNotNull().any { it == true }
        if (PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) != true && AppConfig.adsEnabled) {
            val premiumRemainingSeconds = AppConfig.adIntervalSeconds
            // An empty interval or "0" shows the overlay at once. Otherwise it shows only when
            // more whole seconds than the interval have passed since AdState.playerOverlayShownAt;
            // with "300", 301 seconds elapsed qualifies and 300 does not. Short-circuiting means
            // parseInt only sees a non-empty value other than "0", and a non-numeric value throws.
            if ((premiumRemainingSeconds.length == 0 || premiumRemainingSeconds == "0" ||
                    (System.currentTimeMillis() - AdState.playerOverlayShownAt) / 1000 > Integer.parseInt(premiumRemainingSeconds)) &&
                !isPictureInPicture
            ) {
                // Unless the ad loading overlay is enabled, the loading overlay is hidden before
                // the premium overlay shows.
                if (!AppConfig.adLoadingOverlayEnabled) loadingOverlay?.visibility = View.GONE
                premiumOverlay?.visibility = View.VISIBLE
                // The native ad is loaded into adContainer with adShimmerLayout, with two
                // TvPlayerInitializer objects passed as the last two arguments.
                NativeAdManager(this).loadNativeAd(
                    AppConfig.nativeAdUnitId, adContainer!!, adShimmerLayout!!, false, "Live Tv",
                    TvPlayerInitializer(this, 0),
                    TvPlayerInitializer(this, 1)
                )
                // Returns early, so premiumCheckPending keeps its value while the overlay is
                // shown.
                return
            }
        }
        // Reached for premium users, when ads are disabled, before the interval passes, or in
        // picture-in-picture; it hides the overlay and ends the pending check.
        premiumOverlay?.visibility = View.GONE
        premiumCheckPending = false
    }
}
