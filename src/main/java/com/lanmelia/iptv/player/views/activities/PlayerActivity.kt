/*
 * Plays one IPTV stream or local video full screen, either on the device through an ExoPlayer or
 * on a cast receiver through a CastPlayer. handleIntent reads the stream URL, headers, DRM scheme
 * and licence URL from the Intent, binds the views and listeners, and calls initPlayer. initPlayer
 * builds the players, picks an HLS source, a DASH source or a background thread from the URL, and
 * hands the ExoPlayer to setActivePlayer. setActivePlayer swaps players and carries play state and
 * position across, and the cast session callbacks call it too. Local files are also served over
 * HTTP on port 8080 so a cast device can fetch them, and the lifecycle methods pause playback,
 * save positions to preferences and release the players and the server.
 */
package com.lanmelia.iptv.player.views.activities

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.PlayerResultHandler
import app.ui.callbacks.PlayerGestureListener
import app.ui.callbacks.PlayerClickListener
import app.ui.callbacks.PlayerSeekListener
import app.ui.callbacks.PlayerEventListener
import app.ui.callbacks.VideoFolderObserver
import app.ui.callbacks.PlayerActivityTask
import android.content.BroadcastReceiver
import android.content.Context
import app.ui.callbacks.PlayerTouchListener
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.model.VideoData
import config.AppConfig
import media.bundle.InsetsPadder
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory
import android.util.Log
import media.MediaItemFactory
import app.dispatch.AppState
import androidx.core.view.GestureDetectorCompat
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import pip.PipActivityTracker
import app.dispatch.DebouncedClickListener
import app.dispatch.FullscreenListener
import app.dispatch.FunctionObserver
import app.dispatch.LocalMediaServer
import app.dispatch.PrefsHelper
import app.dispatch.ThemedMediaRouteProviderFactory
import app.viewmodel.LocalMediaLibraryViewModel
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Locale
import java.util.UUID

/**
 * Acts as a Player.Listener, which initPlayer registers on the CastPlayer, and as the cast
 * SessionAvailabilityListener, so a cast session starting or ending switches the active player.
 */
class PlayerActivity : AppCompatActivity(), Player.Listener, SessionAvailabilityListener {
    @JvmField
    var lockButton: ImageButton? = null
    @JvmField
    var overlayButton: ImageButton? = null
    @JvmField
    var nextButton: Button? = null
    @JvmField
    var previousEpisodeButton: Button? = null
    @JvmField
    var moreChannelsLayout: LinearLayout? = null
    @JvmField
    var localFileButton: ImageButton? = null
    @JvmField
    var skipButton: ImageButton? = null
    @JvmField
    var orientationButton: ImageButton? = null
    @JvmField
    var controlsContainer: ConstraintLayout? = null
    @JvmField
    var zoomButton: AppCompatImageView? = null
    @JvmField
    var settingsLayout: LinearLayout? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var thumbnailView: AppCompatImageView? = null
    @JvmField
    var trackList: RecyclerView? = null
    @JvmField
    var episodeList: RecyclerView? = null
    @JvmField
    var currentIndex = 0
    /**
     * Gesture detector built in handleIntent around a PlayerGestureListener; it is null until
     * handleIntent runs.
     */
    @JvmField
    var menuController: GestureDetectorCompat? = null
    /**
     * Screen brightness in percent, 0 to 100, read from system settings in handleIntent; onResume
     * applies it to the window only when it is above 0.
     */
    @JvmField
    var brightnessLevel = 0
    /**
     * Music-stream volume on a fixed 0 to 50 scale rather than the device's step count;
     * refreshVolumeLevel converts into this scale and setVolume converts back.
     */
    @JvmField
    var volumeLevel = 0
    @JvmField
    var audioManager: AudioManager? = null
    @JvmField
    var controlsShown = true
    @JvmField
    var savedIndex = 0
    /**
     * DRM scheme UUID, set only when the Intent carries selectedDrmScheme; createDashSource needs
     * it non-null, while createHlsSource builds without DRM when it is null.
     */
    @JvmField
    var drmUuid: UUID? = null
    @JvmField
    var isPrepared = false
    @JvmField
    var isInit = false
    /**
     * Start position in milliseconds handed to setMediaItem; C.TIME_UNSET makes the player start
     * at the item's default position. setActivePlayer and onRestoreInstanceState overwrite it.
     */
    @JvmField
    var playbackPosition: Long = C.TIME_UNSET
    /**
     * Extra HTTP headers given to the stream and licence data source factories; handleIntent puts
     * the Referer here.
     */
    @JvmField
    val requestHeaders = HashMap<String, String>()
    @JvmField
    var streamUrl: String? = null
    /**
     * MediaItem that setActivePlayer loads into the new player; initPlayer sets it for local
     * files. While it is null, the player keeps a source that was set directly with
     * setMediaSource.
     */
    @JvmField
    var mediaSource: MediaItem? = null
    @JvmField
    var drmLicenseUrl: String? = null
    @JvmField
    var playerView: PlayerView? = null
    @JvmField
    var referer: String? = null
    @JvmField
    var loadingIndicator: ProgressBar? = null
    @JvmField
    var userAgent: String? = null
    /**
     * Player currently bound to playerView, either exoPlayer or castPlayer; setActivePlayer
     * changes it.
     */
    @JvmField
    var player: Player? = null
    @JvmField
    var isLocalFile = false
    /**
     * Local playback engine, rebuilt on every initPlayer call.
     */
    @JvmField
    var exoPlayer: ExoPlayer? = null
    @JvmField
    var videoData: VideoData? = null
    /**
     * Null when no CastContext could be obtained, and in that case no cast switching happens.
     */
    @JvmField
    var castPlayer: CastPlayer? = null
    @JvmField
    var castContext: CastContext? = null
    /**
     * Track selector built in initPlayer and limited to SD video sizes.
     */
    @JvmField
    var renderersFactory: DefaultTrackSelector? = null
    /**
     * While true, back press does not leave the screen and only shows the unlock button for a
     * short time.
     */
    @JvmField
    var isControlsLocked = false
    @JvmField
    var trackItems: ArrayList<Any?>? = null
    /**
     * Set by onNewIntent before handleIntent; while true, setActivePlayer starts the next item at
     * position 0 instead of carrying over the old player's position.
     */
    @JvmField
    var isReloading = false
    @JvmField
    var nameLabel: TextView? = null
    @JvmField
    var infoLabel: TextView? = null
    @JvmField
    var infoPanel: TextView? = null
    @JvmField
    var isUnlockButtonShown = false
    @JvmField
    var movieLayout: LinearLayout? = null
    /**
     * HTTP server over the local file's folder, started in handleIntent and stopped in onDestroy.
     */
    @JvmField
    var localServer: LocalMediaServer? = null
    @JvmField
    var posterView: ImageView? = null
    @JvmField
    var playerHelper: Any? = null
    @JvmField
    var artworkView: ImageView? = null
    @JvmField
    var backButton: ImageButton? = null
    @JvmField
    var tapArea: View? = null
    @JvmField
    var showControlsButton: ImageButton? = null
    @JvmField
    var previousButton: ImageButton? = null
    @JvmField
    var menuButton: ImageButton? = null
    @JvmField
    var castRouteButton: MediaRouteButton? = null
    @JvmField
    var audioButton: ImageButton? = null
    @JvmField
    var subtitleButton: ImageButton? = null
    @JvmField
    var rotateButton: ImageButton? = null
    @JvmField
    var channelItems: List<Any?> = emptyList()
    @JvmField
    var streamName: String? = ""
    @JvmField
    var selectedIndex = C.INDEX_UNSET
    /**
     * Main-thread handler for delayed UI tasks; showControlsTemporarily and onDestroy clear every
     * callback on it, not only their own.
     */
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Creates LocalMediaLibraryViewModel from this activity's ViewModelStore on first access
     * through getViewModel, so it survives configuration changes.
     */
    @JvmField
    val viewModelLazy = ViewModelLazy(
        LocalMediaLibraryViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Observer of videoFolders; onBackPressed removes it together with errorObserver.
     */
    @JvmField
    val stateObserver = VideoFolderObserver(this, 0)
    /**
     * Observes folderVideos once loadFolder has started a load.
     */
    @JvmField
    val errorObserver = VideoFolderObserver(this, 1)
    /** Registered while paused: the screen going off pauses playback. */
    @JvmField
    val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            player?.playWhenReady = false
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
    // State kept for the callbacks (events, clicks, folder observer).
    @JvmField
    var autoPlay = false
    @JvmField
    var currentVideo: VideoData? = null
    /** Video quality labels of the current stream, filled when its tracks are known. */
    @JvmField
    var episodes: ArrayList<CharSequence>? = null
    @JvmField
    var isInitialized = false
    @JvmField
    var playbackReady = false
    @JvmField
    var primaryButton: View? = null
    @JvmField
    var secondaryButton: View? = null
    /** Index of the chosen video quality (0 is Auto). */
    @JvmField
    var retryCount = 0
    @JvmField
    var sessionTracker: app.ui.adapters.MediaPickerAdapter? = null
    /** The videos of the local folder being played, in order. */
    @JvmField
    var streamIds: List<VideoData> = emptyList()
    @JvmField
    var subtitleView: TextView? = null
    @JvmField
    var videoFiles: List<VideoData>? = null
    @JvmField
    var videoListView: RecyclerView? = null
    @JvmField
    var ISelectableTrack: RecyclerView? = null

    // Shows the unlock button while the controls are locked and hides it again after a delay.
    fun showControlsTemporarily() {
        // Called from onBackPressed while the controls are locked.
        showControlsButton?.visibility = View.VISIBLE
        isUnlockButtonShown = true
        // Clearing every pending callback restarts the countdown, so repeated calls run the task
        // below once, 2500 ms after the last call; it also drops any other task posted to
        // uiHandler.
        uiHandler.removeCallbacksAndMessages(null)
        uiHandler.postDelayed(PlayerActivityTask(this, 6), 2500L)
    }

    /**
     * Moves playback to the CastPlayer through setActivePlayer; a null castPlayer leaves playback
     * where it is.
     */
    override fun onCastSessionAvailable() {
        castPlayer?.let { setActivePlayer(it) }
    }

    /**
     * When the session ends, playback returns to the ExoPlayer, resuming from the cast player's
     * position unless that player had ended.
     */
    override fun onCastSessionUnavailable() {
        exoPlayer?.let { setActivePlayer(it) }
    }

    /**
     * With the controls locked, back keeps the activity and shows the unlock button. Otherwise the
     * player is stopped and released and both folder observers are removed before the task is
     * finished and taken off the recents list.
     */
    override fun onBackPressed() {
        if (!isControlsLocked) {
            player?.stop()
            player?.release()
            getViewModel().videoFolders.removeObserver(stateObserver)
            getViewModel().folderVideos.removeObserver(errorObserver)
            finishAndRemoveTask()
            super.onBackPressed()
        } else showControlsTemporarily()
    }

    @Suppress("StringLiteralDuplication")
    override fun onCreate(bundle: Bundle?) {
        // The theme must be applied before super.onCreate so that views inflated later use it; the
        // stored style id falls back to the night theme when the preference or the prefs object is
        // missing.
        theme.applyStyle(PrefsHelper.defaultPrefs?.getInt("prefs_theme", R.style.Theme_TVLauncher_Night) ?: R.style.Theme_TVLauncher_Night, true)
        super.onCreate(bundle)
        // A static weak reference lets other code reach the running player without keeping a
        // finished activity alive; onDestroy clears it.
        activityRef = WeakReference(this)
        enableEdgeToEdge()
        // Installs the shared accept-all cookie manager as the process-wide default once, so
        // cookies set by stream servers are stored and sent back on later HttpURLConnection
        // requests.
        if (CookieHandler.getDefault() !== cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        // Window features must be requested before setContentView, or the framework throws.
        delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN or android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN or android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        setContentView(R.layout.activity_player)
        // Window insets reach primary_layout through InsetsPadder; the lookup is asserted
        // non-null, so the layout must contain that id.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.primary_layout)!!, InsetsPadder(18))
        val decorView: View = window.decorView
        // Hide both the navigation bar and the status bar.
        val uiOptions = (
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        decorView.systemUiVisibility = uiOptions
        // Only on Android 10 does a FullscreenListener watch system UI visibility changes, the
        // same hook handleIntent adds in landscape.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            decorView.setOnSystemUiVisibilityChangeListener(FullscreenListener(this))
        }
        // All setup, including view binding and player creation, happens in handleIntent so that
        // onNewIntent can run it again.
        handleIntent(intent)
    }

    /**
     * Builds an HLS source with optional DRM. The second parameter is used as the HTTP user agent,
     * and initPlayer passes userAgent there.
     */
    fun createHlsSource(uri: Uri, playlist: String?, drmLicenseUrl: String?): HlsMediaSource {
        // drmUuid is a UUID, so its string form goes to UUID.fromString; a null drmUuid becomes
        // the text null, fails to parse and gives no DRM.
        val normalizedInput = drmUuid.toString().lowercase()
        val drmUUID: UUID? = when (normalizedInput) {
            "widevine" -> C.WIDEVINE_UUID
            "playready" -> C.PLAYREADY_UUID
            "clearkey" -> C.CLEARKEY_UUID
            else -> try {
                UUID.fromString(drmUuid.toString())
            } catch (e: RuntimeException) {
                null // Handle invalid UUIDs gracefully
            }
        }

        val headers = requestHeaders
        // Any failure here, including a missing UUID or an empty licence URL, is logged and turns
        // into a null manager, and the source is then built without DRM instead of failing.
        val drmSessionManager = try {
            if (drmUUID == null) {
                throw IllegalArgumentException("UUID cannot be null")
            }
            if (drmLicenseUrl.isNullOrEmpty()) {
                throw IllegalArgumentException("DRM license URL cannot be null or empty")
            }
            val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setAllowCrossProtocolRedirects(true)
                // A null user agent falls back to the literal default-user-agent, but only for
                // licence requests.
                setUserAgent(playlist ?: "default-user-agent")
                setDefaultRequestProperties(headers)
            }
            // true forces the licence URL above even when the key request names a different one.
            val drmCallback = HttpMediaDrmCallback(drmLicenseUrl, true, dataSourceFactory)
            // Uses a single session whose keys stay alive 5 minutes (300000 ms) after release;
            // clear samples play before keys arrive, so an unencrypted lead-in starts without
            // waiting for the licence.
            DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(drmUUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(false)
                .setPlayClearSamplesWithoutKeys(true)
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setSessionKeepaliveMs(5 * 60_000L)
                .build(drmCallback)
        } catch (e: IllegalArgumentException) {
            Log.e("PlayerActivity", "Invalid argument: ${e.message}")
            null
        } catch (e: Resources.NotFoundException) {
            Log.e("PlayerActivity", "Resource not found: ${e.message}")
            null
        } catch (e: Exception) {
            Log.e("PlayerActivity", "Unexpected error: ${e.message}")
            null
        }

        // DefaultDataSource wraps the HTTP factory so that file, asset and content URIs also
        // resolve, while http and https go through the configured headers and redirects.
        val dataSourceFactory = DefaultDataSource.Factory(this, DefaultHttpDataSource.Factory().apply {
            setUserAgent(playlist)
            setDefaultRequestProperties(headers)
            setAllowCrossProtocolRedirects(true)
        })

        // Wraps the one manager as a provider that returns it for every MediaItem.
        val drmSessionManagerProvider = drmSessionManager?.let { manager -> { _: MediaItem -> manager } }
        val mediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
        if (drmSessionManagerProvider != null) {
            mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        } else {
            Log.d("PlayerActivity", "DRM session manager is null. Proceeding without DRM.")
        }

        // Chunkless preparation builds tracks from the master playlist alone, without downloading
        // segments, when the playlist declares enough codec information.
        mediaSourceFactory.setAllowChunklessPreparation(true)

        val mediaItem = MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build()
        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    /**
     * Builds a DASH source whose DRM settings travel on the MediaItem; unlike createHlsSource it
     * needs drmUuid set, since the !! below throws for streams opened without selectedDrmScheme.
     */
    fun createDashSource(uri: Uri, playlist: String?, drmLicenseUrl: String?): DashMediaSource {
        val factory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(playlist)
            setAllowCrossProtocolRedirects(true)
            setDefaultRequestProperties(requestHeaders)
        }

        // Initial bitrate estimates keyed by network type
        val initialBitrates = HashMap<Int, Long>(8)
        // Every key except 0 gets C.TIME_UNSET as its estimate, so only key 0 starts from a
        // concrete 1,000,000 bit/s estimate.
        initialBitrates[0] = 1_000_000L
        initialBitrates[2] = C.TIME_UNSET
        initialBitrates[3] = C.TIME_UNSET
        initialBitrates[4] = C.TIME_UNSET
        initialBitrates[5] = C.TIME_UNSET
        initialBitrates[10] = C.TIME_UNSET
        initialBitrates[9] = C.TIME_UNSET
        initialBitrates[7] = C.TIME_UNSET
        // Reset on network change is off, so estimates carry over when the connection type
        // changes.
        val bandwidthMeter = DefaultBandwidthMeter.Builder(applicationContext).setResetOnNetworkTypeChange(false)
        for ((networkType, bitrate) in initialBitrates) {
            bandwidthMeter.setInitialBitrateEstimate(networkType, bitrate)
        }
        // The meter measures only transfers through this factory, which feeds the chunk source;
        // manifest loads go through the separate factory below.
        factory.setTransferListener(bandwidthMeter.build())

        val comp = DefaultDashChunkSource.Factory(factory)
        val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(playlist)
            setDefaultRequestProperties(requestHeaders)
            setAllowCrossProtocolRedirects(true)
        }

        val mediaSourceFactory = DashMediaSource.Factory(comp, dataSourceFactory)
        // Build DRM configuration for the MediaItem
        val drmConfig = MediaItem.DrmConfiguration.Builder(drmUuid!!)
            .setLicenseUri(drmLicenseUrl)
            .build()
        // Create the media item and associate the DRM configuration
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setDrmConfiguration(drmConfig)
            .build()
        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    /**
     * The first call must come after the activity is attached, because the lazy reads
     * viewModelStore.
     */
    fun getViewModel(): LocalMediaLibraryViewModel {
        return viewModelLazy.value
    }

    /**
     * Loads a folder's videos into folderVideos only for premium users or builds that are not the
     * free version; otherwise nothing is observed or loaded. Repeat calls add the same
     * errorObserver again, which LiveData ignores for the same owner.
     */
    fun loadFolder(folderId: String) {
        val isPremium =
            PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false
        if (isPremium || !AppConfig.isFreeVersion) {
            getViewModel().folderVideos.observe(this, errorObserver)
            getViewModel().loadFolderVideos(folderId)
        }
    }

    /**
     * Skips the reload when both the VideoData, compared with equals, and the URL match the
     * running ones; two null VideoData with the same URL count as a match.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val newVideoData =
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("videoFile", VideoData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<VideoData>("videoFile")
            }

        val newStreamUrl = intent.getStringExtra("streamUrlOrPath")

        // Check if the video is already playing
        if (newVideoData == videoData && newStreamUrl == streamUrl) {
            Log.d("PlayerActivity", "Same video is already playing. Skipping reinitialization.")
            return
        }

        // Update the current video information
        isReloading = true
        // With isReloading set, setActivePlayer starts the new stream at 0 rather than at the old
        // stream's position.
        handleIntent(intent)
    }


    /**
     * Hardware volume keys change the stream volume outside setVolume, so volumeLevel is read
     * again on key release, and onResume then restores the new value.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            refreshVolumeLevel()
        }
        return super.onKeyUp(keyCode, event)
    }

    @Suppress("StringLiteralDuplication")
    fun handleIntent(intent: Intent) {
        // Reads the Intent in a fixed order: extras first, then VideoData overrides streamUrl and
        // streamName, then views, player and listeners. The typed getParcelableExtra exists from
        // Android 13; older releases use the deprecated untyped call.
        videoData =
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("videoFile", VideoData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<VideoData>("videoFile")
            }
        streamUrl = intent.getStringExtra("streamUrlOrPath")
        streamName = intent.getStringExtra("name")
        if (intent.hasExtra("drmLicenceUrl")) {
            drmLicenseUrl = intent.getStringExtra("drmLicenceUrl")
            // An empty licence URL is replaced by the app's test Widevine licence URL resource; a
            // missing extra keeps the previous value.
            if (drmLicenseUrl?.equals("", ignoreCase = true) == true)
                drmLicenseUrl = getString(R.string.widevineLicenceUrlTest)
        }
        if (intent.hasExtra("refererValue")) {
            referer = intent.getStringExtra("refererValue")
            // An empty referer adds no header; a non-empty value replaces any earlier Referer in
            // requestHeaders.
            if (referer != "") {
                requestHeaders["Referer"] = referer!!
            }
        }
        if (intent.hasExtra("userAgent")) {
            userAgent = intent.getStringExtra("userAgent")
        }
        if (intent.hasExtra("selectedDrmScheme")) {
            // Scheme codes 0, 1 and 2 pick Widevine, PlayReady and ClearKey; any other code falls
            // back to Widevine.
            drmUuid = when (intent.getIntExtra("selectedDrmScheme", 0)) {
                0 -> C.WIDEVINE_UUID
                1 -> C.PLAYREADY_UUID
                2 -> C.CLEARKEY_UUID
                else -> C.WIDEVINE_UUID
            }
        }
        // Every intent with this extra starts a new LocalHttpServer on the local file's folder. A
        // start failure is only logged.
        if (intent.hasExtra("isLocalFile")) {
            isLocalFile = intent.getBooleanExtra("isLocalFile", true)
            // The server's root is the parent folder of the file, taking VideoData's path first
            // and otherwise streamUrl, which must then be non-null. Port 8080 must match the URL
            // that setActivePlayer builds for cast.
            val server = LocalMediaServer(8080, File(videoData?.videoPath ?: streamUrl!!).parentFile)
            localServer = server
            try {
                server.start()
                if (localServer!!.isAlive) {
                    Log.d("PlayerActivity", "Server is running!")
                }
            } catch (e: IOException) {
                Log.e("PlayerActivity", "Failed to start server: $e")
            }
        }
        // A VideoData from the Intent wins over the streamUrlOrPath and name extras.
        videoData?.let {
            streamUrl = it.videoPath
            streamName = it.fileName
        }

        nameLabel?.text = streamName
        // Views are looked up again on every call, so a new intent rebinds the same views.
        playerView = findViewById<PlayerView>(R.id.player_view)
        loadingIndicator = findViewById<ProgressBar>(R.id.locallibrary_item_progress)
        nameLabel = findViewById<TextView>(R.id.name_label)
        backButton = findViewById<ImageButton>(R.id.back_btn)
        movieLayout = findViewById<LinearLayout>(R.id.movie_layout)
        artworkView = findViewById<ImageView>(R.id.artwork)
        posterView = findViewById<ImageView>(R.id.poster)
        infoLabel = findViewById<TextView>(R.id.info_label)
        infoPanel = findViewById<TextView>(R.id.info_panel)
        previousButton = findViewById<ImageButton>(R.id.btn_previous)
        tapArea = findViewById<View>(R.id.tap_area)
        showControlsButton = findViewById<ImageButton>(R.id.show_btn)
        menuButton = findViewById<ImageButton>(R.id.menu_btn)
        castRouteButton = findViewById<MediaRouteButton>(R.id.media_route_button)
        nextButton = findViewById<Button>(R.id.btn_next)
        previousEpisodeButton = findViewById<Button>(R.id.btn_previous_episode)
        moreChannelsLayout = findViewById<LinearLayout>(R.id.more_channels)
        audioButton = findViewById<ImageButton>(R.id.btn_audio)
        subtitleButton = findViewById<ImageButton>(R.id.btn_subtitles)
        rotateButton = findViewById<ImageButton>(R.id.btn_rotate_screen)
        lockButton = findViewById<ImageButton>(R.id.btn_lock_screen)
        overlayButton = findViewById<ImageButton>(R.id.overlay_btn)
        localFileButton = findViewById<ImageButton>(R.id.loadlocalfile_btn)
        skipButton = findViewById<ImageButton>(R.id.skip_btn)
        orientationButton = findViewById<ImageButton>(R.id.orientation_btn)
        controlsContainer = findViewById<ConstraintLayout>(R.id.controls)
        zoomButton = findViewById<AppCompatImageView>(R.id.zoom_button)
        settingsLayout = findViewById<LinearLayout>(R.id.settings_layout)
        titleView = findViewById<TextView>(R.id.title)
        thumbnailView = findViewById<AppCompatImageView>(R.id.thumbnail)
        trackList = findViewById<RecyclerView>(R.id.track_list)
        episodeList = findViewById<RecyclerView>(R.id.episode_list)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        // When CastContext cannot be obtained, the error is logged and castContext keeps its
        // previous value, null on the first call, so initPlayer builds no CastPlayer.
        try {
            castContext = CastContext.getSharedInstance(this)
        } catch (e: Exception) {
            Log.e("PlayerActivity", "Error initializing CastContext: $e")
        }

        // The selector covers the Cast application id plus the remote playback and live audio or
        // video categories, so the route button lists devices that offer any of them.
        val removtecontrollselector = MediaRouteSelector.Builder().apply {
            addControlCategory(CastMediaControlIntent.categoryForCast("CC1AD845"))
            addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
            addControlCategory("android.media.intent.category.LIVE_AUDIO")
            addControlCategory("android.media.intent.category.LIVE_VIDEO")
        }.build()

        castRouteButton?.routeSelector = removtecontrollselector
        // castRouteButton is asserted non-null here, so the layout must provide
        // media_route_button.
        CastButtonFactory.setUpMediaRouteButton(this, castRouteButton!!)
        castRouteButton?.setRemoteIndicatorDrawable(resources.getDrawable(R.drawable.ic_media_route_on_33_tv_auto_mirroring_filled_black_24dp, null))
        castRouteButton?.dialogFactory = ThemedMediaRouteProviderFactory()

        // The player is built after CastContext so that initPlayer can create the CastPlayer.
        initPlayer()

        if (!isLocalFile) {
            localFileButton?.visibility = View.GONE
        }

        // The more-channels entry is hidden for URLs containing movie or when AppState.itemList
        // has fewer than 2 items; a null streamUrl throws here.
        if (streamUrl?.contains("movie")!! || AppState.itemList.size < 2) {
            moreChannelsLayout?.visibility = View.GONE
        }

        // Brightness is read on the system 0 to 255 scale and stored as a percent: 128 gives 128 /
        // 255 = 0.50, stored as 50. A missing setting yields 0, which onResume leaves alone.
        brightnessLevel = try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0f
        }.coerceIn(0f, 1f).let { it * 100 }.toInt()

        refreshVolumeLevel()

        // Every view uses the same PlayerClickListener class, and the number picks that view's
        // action.
        backButton?.setOnClickListener(PlayerClickListener(this, 5))
        menuButton?.setOnClickListener(PlayerClickListener(this, 6))
        moreChannelsLayout?.setOnClickListener(PlayerClickListener(this, 7))
        previousButton?.setOnClickListener(PlayerClickListener(this, 8))
        showControlsButton?.setOnClickListener(PlayerClickListener(this, 9))
        tapArea?.setOnClickListener(PlayerClickListener(this, 10))
        audioButton?.setOnClickListener(PlayerClickListener(this, 11))
        subtitleButton?.setOnClickListener(PlayerClickListener(this, 12))
        rotateButton?.setOnClickListener(PlayerClickListener(this, 13))
        lockButton?.setOnClickListener(PlayerClickListener(this, 14))
        localFileButton?.setOnClickListener(PlayerClickListener(this, 0))
        skipButton?.setOnClickListener(PlayerClickListener(this, 1))
        orientationButton?.setOnClickListener(PlayerClickListener(this, 2))
        settingsLayout?.setOnClickListener(PlayerClickListener(this, 3))
        zoomButton?.setOnClickListener(PlayerClickListener(this, 4))
        // Touches on the player view go to PlayerTouchListener, while clicks are debounced before
        // they reach PlayerSeekListener, which also follows controller visibility.
        playerView?.setOnTouchListener(PlayerTouchListener(1, this))
        playerView?.setOnClickListener(DebouncedClickListener(PlayerSeekListener(this)))
        playerView?.setControllerVisibilityListener(PlayerSeekListener(this))

        menuController = GestureDetectorCompat(this, PlayerGestureListener(this, 1))

        // Portrait keeps the system bars visible with a stable layout, and landscape reapplies the
        // full immersive flags from onCreate; other orientation values change nothing.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                orientationButton?.setImageResource(R.drawable.ic_baseline_screen_lock_portrait_24)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                orientationButton?.setImageResource(R.drawable.ic_baseline_screen_lock_landscape_24)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    window.decorView.setOnSystemUiVisibilityChangeListener(FullscreenListener(this))
                }
            }
        }
        // The main view model's stateLiveData is observed with this activity as owner, so updates
        // stop once the activity is destroyed.
        val app: Application = application
        (app as MyApplication).getMainViewModel().stateLiveData.observe(
            this,
            FunctionObserver(PlayerResultHandler(this, 0), 11, false)
        )
    }

    /**
     * Called from handleIntent on each intent; builds a new ExoPlayer and, when a CastContext
     * exists, a CastPlayer, then loads the stream and makes the ExoPlayer active.
     */
    fun initPlayer() {
        isInit = false
        renderersFactory = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
        val parametersBuilder = renderersFactory!!.parameters.buildUpon()
        // Track selection is limited to SD sizes, so adaptive streams pick a smaller rendition
        // whenever one exists.
        parametersBuilder.setMaxVideoSizeSd()
        renderersFactory!!.setParameters(parametersBuilder.build())
        val load = NextRenderersFactory(this)
        // Decoder fallback tries another decoder when one fails to initialize, and extension mode
        // PREFER puts the library's software decoders ahead of the platform ones.
        load.setEnableDecoderFallback(true)
        load.forceEnableMediaCodecAsynchronousQueueing()
        load.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        // The buffer holds at least and at most 50 s; playback starts once 1 s is buffered, or 2 s
        // after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(50000, 50000, 1000, 2000)
            .build()
        val builder = ExoPlayer.Builder(this, load)
        builder.setTrackSelector(renderersFactory!!)
        builder.setLoadControl(loadControl)
        exoPlayer = builder.build()
        // The activity listens to the CastPlayer and receives its session availability callbacks;
        // with no CastContext both stay null.
        castPlayer = castContext?.let { CastPlayer(it).apply { addListener(this@PlayerActivity) } }
        castPlayer?.setSessionAvailabilityListener(this)
        if (isLocalFile) {
            // Local files get a MediaItem that setActivePlayer loads; streamUrl and streamName
            // must be non-null here.
            mediaSource = MediaItemFactory.create(streamUrl!!, streamName!!)
        } else {
            when {
                // The type is chosen by substring, checked in order: ".m3u8" or ".playlist" means
                // HLS, then ".mpd" means DASH. Any other URL, such as a raw MPEG-TS ".ts" one, goes
                // to the server thread. A null streamUrl throws here.
                streamUrl?.lowercase(Locale.getDefault())!!.contains(".m3u8") ||
                        streamUrl?.lowercase(Locale.getDefault())!!.contains(".playlist") -> {
                    val url = Uri.parse(streamUrl)
                    val hlsMediaSource = createHlsSource(url, userAgent, drmLicenseUrl)
                    exoPlayer?.setMediaSource(hlsMediaSource)
                }
                streamUrl?.lowercase(Locale.getDefault())!!.contains(".mpd") -> {
                    val uri = Uri.parse(streamUrl)
                    val dashMediaSource = createDashSource(uri, userAgent, drmLicenseUrl)
                    exoPlayer?.setMediaSource(dashMediaSource)
                }
                else -> {
                    // Other URLs go to a background thread, and exoPlayer gets no source here.
                    startServerThread()
                }
            }
        }
        // A new PlayerEventListener is added to each new ExoPlayer.
        exoPlayer?.addListener(PlayerEventListener(this))
        playerView?.setShowNextButton(false)
        playerView?.setShowPreviousButton(false)
        // The controller hides 2.5 s after the last interaction, the same delay that
        // setActivePlayer restores for local playback.
        playerView?.controllerShowTimeoutMs = 2500
        setActivePlayer(exoPlayer!!)
    }

    /**
     * Switches playback between ExoPlayer and CastPlayer and moves play state and position across.
     * A call with the current player returns at once, so a repeated session callback does nothing.
     */
    fun setActivePlayer(newPlayer: Player) {
        if (player == newPlayer) return
        playerView?.player = newPlayer
        // A touch hides the controller only for the local player; for cast the controller stays up
        // with no timeout.
        playerView?.setControllerHideOnTouch(newPlayer == exoPlayer)
        if (newPlayer == castPlayer) {
            playerView?.controllerShowTimeoutMs = 0
            playerView?.showController()
            castRouteButton?.setRemoteIndicatorDrawable(resources.getDrawable(R.drawable.ic_media_route_on_21_tv_auto_mirroring_filled_black_24dp, null))
        } else {
            castRouteButton?.setRemoteIndicatorDrawable(resources.getDrawable(R.drawable.ic_media_route_on_33_tv_auto_mirroring_filled_black_24dp, null))
            playerView?.controllerShowTimeoutMs = 2500
            playerView?.setDefaultArtwork(null)
        }
        // n keeps the old player's playWhenReady; it starts true, so a first call or an ended old
        // player plays right away.
        var n = true
        val previousPlayer = player
        if (previousPlayer != null) {
            if (previousPlayer.playbackState != Player.STATE_ENDED) {
                n = previousPlayer.playWhenReady
                previousPlayer.currentMediaItemIndex
                // The position is read before stop and clearMediaItems below reset it; with
                // isReloading the new player starts at 0.
                playbackPosition = if (isReloading) 0L else previousPlayer.currentPosition
            }
            previousPlayer.stop()
            previousPlayer.clearMediaItems()
        }
        // A cast device cannot read a local file directly, so it gets a URL on this device's
        // server instead.
        if (isLocalFile && newPlayer == castPlayer) {
            player = newPlayer
            // The cast device streams the local file from this device's HTTP server.
            val ipAddress = (applicationContext.getSystemService("wifi") as WifiManager).connectionInfo.ipAddress
            var formatted = String.format(
                "%d.%d.%d.%d",
                ipAddress and 255,
                ipAddress shr 8 and 255,
                ipAddress shr 16 and 255,
                ipAddress shr 24 and 255
            )
            Log.d("PlayerActivity", "Device Ip Address: $formatted")
            // Only the file name after the last slash is appended, because the server's root is
            // the file's folder: /sdcard/Movies/a.mp4 becomes the device IP plus :8080/a.mp4.
            formatted = "http://$formatted:8080/${streamUrl!!.substringAfterLast('/')}"
            val b2 = MediaItemFactory.create(formatted, streamName!!)
            val castTarget = newPlayer as CastPlayer
            castTarget.setMediaItem(b2, playbackPosition)
            // Cast always starts playing and ignores the old player's play state held in n.
            castTarget.playWhenReady = true
        } else {
            player = newPlayer
            val a2 = mediaSource
            if (a2 != null) {
                // C.TIME_UNSET as the position starts the item at its default position.
                newPlayer.setMediaItem(a2, playbackPosition)
            }
            newPlayer.playWhenReady = n
            // prepare runs on every switch in this branch; the cast branch above does not call it.
            newPlayer.prepare()
        }
    }

    /**
     * Runs PlayerActivityTask with code 0 on a new plain thread; each call starts another thread.
     */
    fun startServerThread() {
        Thread(PlayerActivityTask(this, 0)).start()
    }

    /**
     * Maps a level on the 0 to 50 scale to device steps: with 15 steps, level 25 gives 15 / 50 *
     * 25 = 7.5, truncated to 7. Level 50 is forced to the maximum in case float rounding lands one
     * step below. Flag 0 shows no system volume UI.
     */
    fun setVolume(level: Int) {
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        var volume = (maxVolume * 1.0f / 50 * level).toInt()
        if (volume > maxVolume) {
            volume = maxVolume
        }
        val target = if (level == 50 && volume < maxVolume) maxVolume else volume
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0)
    }

    /**
     * Inverse of setVolume: 7 of 15 steps gives 7 / 15 * 50 = 23.3, stored as 23, and the result
     * is capped at 50. The division is in float, so a maximum of 0 gives NaN, which toInt turns
     * into 0.
     */
    fun refreshVolumeLevel() {
        val current = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!! * 1.0f
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        volumeLevel = (current / maxVolume * 50).toInt()
        if (volumeLevel > 50) {
            volumeLevel = 50
        }
    }


    /**
     * Both values are read with !!, so saving state while player is null throws;
     * onRestoreInstanceState restores only the position.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("playWhenReady", player?.playWhenReady!!)
        outState.putLong("playbackPosition", player?.currentPosition!!)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getBoolean("playWhenReady")
        // The restored position is used by the next setActivePlayer call that loads a media item.
        playbackPosition = savedInstanceState.getLong("playbackPosition", C.TIME_UNSET)
    }

    /**
     * Reapplies the saved brightness to this window only, at 0.01 per percent, and the saved
     * volume, then drops the screen-off receiver registered in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (brightnessLevel > 0) {
            window.attributes = window.attributes.apply {
                screenBrightness = brightnessLevel * 0.01f
            }
        }
        setVolume(volumeLevel)
        try {
            unregisterReceiver(screenOffReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver not registered, safe to ignore
        }
    }

    /**
     * Playback pauses with the activity. The receiver registered here also stops a
     * picture-in-picture window, which resumes playback while the activity is paused, once the
     * screen turns off.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenOffReceiver, filter)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // In CREATED the activity is already stopped, as when the PiP window is dismissed, so the
        // task is finished. In STARTED, entering PiP resumes playback, and leaving it hides the
        // overlay and info panel and pauses.
        when (lifecycle.currentState) {
            Lifecycle.State.CREATED -> {
                finishAndRemoveTask()
            }
            Lifecycle.State.STARTED -> {
                if (isInPictureInPictureMode) {
                    player?.playWhenReady = true
                } else {
                    if (overlayButton != null && overlayButton!!.visibility == View.VISIBLE) {
                        overlayButton?.visibility = View.GONE
                    }
                    if (infoPanel != null && infoPanel!!.visibility == View.VISIBLE) {
                        infoPanel?.visibility = View.GONE
                        // The follow-up task runs 100 ms later on the current thread's looper.
                        Handler(Looper.myLooper()!!).postDelayed(PlayerActivityTask(this, 1), 100L)
                    }
                    player?.playWhenReady = false
                    player?.pause()
                }
            }
            else -> {}
        }
        // Controls are disabled inside the PiP window and enabled again once it closes.
        playerView?.useController = !isInPictureInPictureMode
    }

    /**
     * Saves the position under position_ plus the URL and moves the URL to the front of a
     * comma-separated recent list capped at 10, deleting the saved positions of URLs that fall
     * off. With list a,b and current URL b, the list becomes b,a; a null URL is stored as the
     * empty string.
     */
    override fun onStop() {
        super.onStop()
        val currentUrl = streamUrl ?: ""
        val currentPosition = player?.currentPosition ?: 0L

        PrefsHelper.secondaryPrefs?.edit()?.apply {
            putLong("position_$currentUrl", currentPosition)

            // Save stream ID to the recent list (at most 10 entries)
            val recentListRaw = PrefsHelper.secondaryPrefs?.getString("recent_stream_ids", "")
            val recentList = recentListRaw?.split(",")?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()

            recentList.remove(currentUrl) // Remove duplicates
            recentList.add(0, currentUrl) // Add to front

            // Trim to a max of 10 recent items
            while (recentList.size > 10) {
                // Removing from the end drops the oldest entries first.
                val removed = recentList.removeAt(recentList.lastIndex)
                remove("position_$removed") // Also remove the stored position
            }

            putString("recent_stream_ids", recentList.joinToString(","))
            apply()
        }
    }

    /**
     * Releases whichever player is active, the CastPlayer with its session listener cleared or
     * else player, then stops the local server and clears the receiver, pending UI tasks and both
     * static references that point at this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (player == castPlayer) {
            Log.d("PlayerActivity", "Stopping and releasing CastPlayer.")
            castPlayer?.stop()
            castPlayer?.setSessionAvailabilityListener(null)  // Remove listener
            castPlayer?.release()
        } else {
            Log.d("PlayerActivity", "Stopping and releasing LocalPlayer.")
            player?.release()
        }
        localServer?.stop()

        Log.d("PlayerActivity", "Local HTTP server stopped.")
        try {
            // A screen left without resuming still holds the receiver registered in onPause.
            unregisterReceiver(screenOffReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver not registered, safe to ignore
        }
        uiHandler.removeCallbacksAndMessages(null)
        // Cleared only while it still points at this instance, so a newer PiP activity keeps its
        // entry.
        if (PipActivityTracker.activityRef?.get() == this) {
            PipActivityTracker.activityRef = null
        }
        activityRef = null
    }
    /**
     * Process-wide state shared by every instance of the activity.
     */
    companion object {
        /**
         * Weak, so holding it does not keep a destroyed activity in memory; set in onCreate and
         * cleared in onDestroy.
         */
        var activityRef: WeakReference<PlayerActivity>? = null
        /**
         * Accepts all cookies; onCreate installs it as the default CookieHandler.
         */
        val cookieManager: CookieManager = CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ALL) }
    }


}
