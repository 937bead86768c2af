/*
 * Plays one local audio file full screen through a Media3 ExoPlayer built with
 * NextRenderersFactory. onCreate applies the theme, reads the AudioData extra into filePath, binds
 * the views and calls initializePlayer, which must run after filePath is set. It then reads the
 * system brightness and volume and hands `this` to small listener objects that act back on the
 * activity. playbackPosition and playWhenReady carry playback across recreation through the
 * saved-state bundle. volumeLevel (0..50) and brightnessLevel (0..100) are reapplied in onResume.
 * uiHandler holds the single delayed action posted by showControls.
 */
package com.lanmelia.iptv.player.views.activities

import app.ui.adapters.MediaPickerAdapter
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.model.AudioData
import androidx.core.content.IntentCompat
import androidx.core.view.GestureDetectorCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory
import app.ui.callbacks.MusicPlayerClickListener
import app.ui.callbacks.MusicPlayerControls
import app.ui.callbacks.MusicPlayerDelayedAction
import app.ui.callbacks.MusicPlayerItemCallback
import app.ui.callbacks.MusicPlayerListener
import app.ui.callbacks.MusicPlaylistObserver
import app.ui.callbacks.PlayerGestureListener
import app.ui.callbacks.PlayerTouchListener
import media.bundle.InsetsPadder
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import app.dispatch.PrefsHelper
import app.dispatch.DebouncedClickListener
import app.dispatch.FullscreenListener
import app.dispatch.FunctionObserver
import app.viewmodel.LocalMediaLibraryViewModel

/**
 * Full-screen player for a local audio file passed in the intent as "audioFile".
 */
class MusicPlayerActivity : AppCompatActivity() {

    /**
     * Sentinel for "no saved position": initializePlayer and onRestoreInstanceState seek only when
     * the value differs from it.
     */
    @JvmField
    var playbackPosition: Long = -9223372036854775807L

    /**
     * Copied into each new player by initializePlayer and overwritten from the saved bundle in
     * onRestoreInstanceState.
     */
    @JvmField
    var playWhenReady = true

    /**
     * Created fresh by initializePlayer with video size capped to SD, then handed to the player
     * builder.
     */
    @JvmField
    var trackSelector: DefaultTrackSelector? = null

    /**
     * Main-thread handler. showControls clears every pending message on it before posting, so at
     * most one delayed action waits at a time, and onDestroy clears it so nothing runs after
     * teardown.
     */
    @JvmField
    val uiHandler: Handler = Handler(Looper.getMainLooper())

    // UI Mapping
    @JvmField
    var player: ExoPlayer? = null
    @JvmField
    var playerView: PlayerView? = null
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var titleText: TextView? = null
    @JvmField
    var bottomBar: LinearLayout? = null
    @JvmField
    var coverImage: ImageView? = null
    @JvmField
    var artworkView: ImageView? = null
    @JvmField
    var subtitleText: TextView? = null
    @JvmField
    var closeButton: ImageButton? = null
    @JvmField
    var overlayView: View? = null
    @JvmField
    var controlsRoot: ImageButton? = null
    // The seek-back and seek-forward marks, shown for a moment by a double tap on the player.
    @JvmField
    var speedButton: Button? = null
    @JvmField
    var repeatButton: Button? = null
    @JvmField
    var nextButton: ImageButton? = null
    @JvmField
    var previousButton: ImageButton? = null
    @JvmField
    var lottieView: LottieAnimationView? = null
    @JvmField
    var shuffleButton: ImageButton? = null
    @JvmField
    var rootLayout: ConstraintLayout? = null
    @JvmField
    var volumeIcon: AppCompatImageView? = null
    @JvmField
    var volumeLayout: LinearLayout? = null
    @JvmField
    var timeText: TextView? = null
    @JvmField
    var lockIcon: AppCompatImageView? = null
    @JvmField
    var playlistView: RecyclerView? = null
    @JvmField
    var queueView: RecyclerView? = null
    @JvmField
    var audioManager: AudioManager? = null
    val viewModel: LocalMediaLibraryViewModel by viewModels()

    /**
     * Taken from AudioData.audioPath in onCreate. initializePlayer dereferences it with !!, so an
     * intent without a readable "audioFile" extra fails there.
     */
    @JvmField
    var filePath: String? = null
    @JvmField
    var fileName: String = ""
    @JvmField
    var audioData: AudioData? = null
    @JvmField
    var playlist: List<AudioData> = emptyList()
    @JvmField
    var isSeeking: Boolean = false
    /**
     * While true, onBackPressed only re-shows the controls instead of stopping playback and
     * leaving.
     */
    @JvmField
    var isBackPressArmed = false
    /**
     * Reset to false at the start of every initializePlayer call.
     */
    @JvmField
    var playerInitialized = false
    /**
     * Set to true by showControls.
     */
    @JvmField
    var controlsVisible = false

    /**
     * Built in onCreate around PlayerGestureListener(this, 0).
     */
    @JvmField
    var controlsOverlay: GestureDetectorCompat? = null
    @JvmField
    var loadingOverlay: MediaPickerAdapter? = null

    @JvmField
    val foldersObserver = MusicPlaylistObserver(this, 0)
    @JvmField
    val tracksObserver = MusicPlaylistObserver(this, 1)

    @JvmField
    var shouldResumeOnStart = true
    @JvmField
    var defaultZero = 0
    /**
     * Volume on a 0..50 scale, filled by syncVolumeState and pushed back to the system through
     * setVolume in onResume.
     */
    @JvmField
    var volumeLevel = 0
    /**
     * Screen brightness as a percentage 0..100 of the system setting. 0 means onResume leaves the
     * window brightness alone.
     */
    @JvmField
    var brightnessLevel = 0

    // Swipe-gesture feedback (PlayerGestureListener): the overlay shown while swiping, its
    // brightness or volume icon and the value text; gestureIdle is cleared while a swipe runs.
    @JvmField
    var gestureOverlay: View? = null
    @JvmField
    var gestureIdle = true
    @JvmField
    var brightnessIcon: ImageView? = null
    @JvmField
    var gestureValueText: TextView? = null
    // Controller overlay (MusicPlayerControls), hidden with the controller.
    @JvmField
    var controllerOverlay: View? = null
    /** x of the last touch, kept by PlayerTouchListener. */
    @JvmField
    var savedSlot = 0

    /** Called when the player controller appears. */
    fun onControlsShown() {
        // Delegates to showControls, so the controls button and the delayed action follow the
        // player controller.
        showControls()
    }

    /**
     * The order matters here: the theme goes in before super.onCreate, the window feature is
     * requested before setContentView, and views are bound before initializePlayer attaches the
     * player to playerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = PrefsHelper.defaultPrefs
        theme.applyStyle(prefs?.getInt("prefs_theme", R.style.AppTheme) ?: R.style.AppTheme, true)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // cookieManager is one process-wide instance, so it is installed as the default handler
        // only if something else is currently set.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        // Title removal has to be requested before setContentView, or the window rejects it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        setContentView(R.layout.activity_music_player)
        val rootView = findViewById<View>(R.id.main)!!
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsPadder(14))

        window.decorView.apply {
            systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        // The fullscreen visibility listener is attached only on Android 10 (Q).
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            window.decorView.setOnSystemUiVisibilityChangeListener(FullscreenListener(this))
        }

        // API 33+ uses the type-safe parcelable lookup; older versions fall back to the untyped
        // form.
        audioData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentCompat.getParcelableExtra(intent, "audioFile", AudioData::class.java)
        } else {
            intent.getParcelableExtra("audioFile")
        }
        // With no extra, filePath stays null and fileName stays empty.
        audioData?.let {
            filePath = it.audioPath
            fileName = it.fileName
        }

        // UI View mapping
        playerView = findViewById(R.id.playerView)
        progressBar = findViewById(R.id.progress_bar)
        titleText = findViewById(R.id.titleText)
        bottomBar = findViewById(R.id.adflytext)
        coverImage = findViewById(R.id.coverImage)
        artworkView = findViewById(R.id.artworkView)
        subtitleText = findViewById(R.id.subtitleText)
        closeButton = findViewById(R.id.closeButton)
        overlayView = findViewById(R.id.overlayView)
        controlsRoot = findViewById(R.id.controlsRoot)
        speedButton = findViewById(R.id.speedButton)
        repeatButton = findViewById(R.id.repeatButton)
        nextButton = findViewById(R.id.nextButton)
        previousButton = findViewById(R.id.previousButton)
        lottieView = findViewById(R.id.loading_spinner)
        shuffleButton = findViewById(R.id.shuffleButton)
        rootLayout = findViewById(R.id.rootLayout)
        volumeIcon = findViewById(R.id.volumeIcon)
        volumeLayout = findViewById(R.id.volumeLayout)
        timeText = findViewById(R.id.timeText)
        lockIcon = findViewById(R.id.lockIcon)
        playlistView = findViewById(R.id.playlistView)
        queueView = findViewById(R.id.queueView)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        initializePlayer()

        // The system setting runs 0..255; when it is missing, 0 is used, which onResume treats as
        // "don't override".
        val brightness = try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0
        }
        // Scales to a percent clamped to 0..100. For example, 128 / 255 = 0.502 gives 50, and 255
        // gives 100.
        brightnessLevel =
            (Math.max(0.0, Math.min(1.0, (brightness.toFloat() / 255).toDouble())).toFloat() * 100).toInt()

        // Seeds volumeLevel so the first onResume re-applies the current system volume rather than
        // 0.
        syncVolumeState()

        // Each MusicPlayerClickListener gets this activity plus an action code; the code picks the
        // behaviour inside the listener.
        closeButton?.setOnClickListener(MusicPlayerClickListener(this, 4))
        controlsRoot?.setOnClickListener(MusicPlayerClickListener(this, 5))
        overlayView?.setOnClickListener(MusicPlayerClickListener(this, 6))
        nextButton?.setOnClickListener(MusicPlayerClickListener(this, 0))
        previousButton?.setOnClickListener(MusicPlayerClickListener(this, 7))
        shuffleButton?.setOnClickListener(MusicPlayerClickListener(this, 1))
        volumeLayout?.setOnClickListener(MusicPlayerClickListener(this, 2))
        volumeIcon?.setOnClickListener(MusicPlayerClickListener(this, 3))

        playerView?.setOnTouchListener(PlayerTouchListener(0, this))
        // Taps go through DebouncedClickListener. The same MusicPlayerControls type also receives
        // controller visibility changes.
        playerView?.setOnClickListener(DebouncedClickListener(MusicPlayerControls(this)))
        playerView?.setControllerVisibilityListener(MusicPlayerControls(this))

        controlsOverlay = GestureDetectorCompat(this, PlayerGestureListener(this, 0))

        val myApplication = application as MyApplication
        // The observer is bound to this activity's lifecycle, so updates stop after destroy.
        myApplication.sharedData().updates.observe(
            this,
            FunctionObserver(MusicPlayerItemCallback(this, 1), 8, false)
        )
    }

    /**
     * Builds a new player and attaches it to playerView. It loads the file at filePath and starts
     * from playbackPosition when one was saved. Each call replaces player without releasing the
     * previous one.
     */
    fun initializePlayer() {
        playerInitialized = false
        val selectionFactory = AdaptiveTrackSelection.Factory()
        val selector = DefaultTrackSelector(this, selectionFactory)
        this.trackSelector = selector
        val parametersBuilder = selector.parameters.buildUpon()
        parametersBuilder.setMaxVideoSizeSd()
        selector.setParameters(parametersBuilder.build())

        val renderersFactory = NextRenderersFactory(this)
        // If the preferred decoder fails to initialise, the factory tries the next one.
        renderersFactory.setEnableDecoderFallback(true)
        renderersFactory.forceEnableMediaCodecAsynchronousQueueing()
        // Mode 2 is EXTENSION_RENDERER_MODE_PREFER: the FFmpeg extension renderers are tried
        // before the platform decoders.
        renderersFactory.setExtensionRendererMode(2)

        // Buffer durations: 50 s min and max, 1 s before playback, 2 s after a rebuffer
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(50000, 50000, 1000, 2000)
            .build()

        val playerBuilder = ExoPlayer.Builder(this, renderersFactory)
        // Safe to unwrap, since trackSelector was assigned a few lines above.
        playerBuilder.setTrackSelector(this.trackSelector!!)
        playerBuilder.setLoadControl(loadControl)
        val newPlayer = playerBuilder.build()
        player = newPlayer
        newPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(filePath!!))))
        player?.prepare()
        player?.playWhenReady = playWhenReady
        // Without a saved position, playback starts at the beginning of the item.
        if (playbackPosition != -9223372036854775807L) {
            player?.seekTo(playbackPosition)
        }
        player?.let { current ->
            current.addListener(MusicPlayerListener(this))
        }

        playerView?.setPlayer(player)
        // The controller hides next and previous and auto-hides after 2.5 s, the same delay
        // showControls uses.
        playerView?.setShowNextButton(false)
        playerView?.setShowPreviousButton(false)
        playerView?.setControllerShowTimeoutMs(2500)
    }

    public override fun onPause() {
        super.onPause()
        // Only pauses. The player and its position are kept until onDestroy or a back press.
        player?.playWhenReady = false
    }

    public override fun onResume() {
        super.onResume()
        // Overrides the brightness of this window only, without changing the system setting. For
        // example, 50 becomes 0.5f; 0 is skipped.
        brightnessLevel.takeIf { it > 0 }?.let {
            val lp = window.attributes
            lp.screenBrightness = it * 0.01f
            window.setAttributes(lp)
        }
        setVolume(volumeLevel)
    }

    /**
     * Releases the player and drops any delayed action still queued on uiHandler.
     */
    public override fun onDestroy() {
        super.onDestroy()
        player?.release()
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        if (!isBackPressArmed) {
            // Stops and releases before finishing so that audio ends at once. onDestroy calls
            // release again.
            player?.stop()
            player?.release()
            super.onBackPressed()
        } else {
            showControls()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys change the system stream directly, so volumeLevel is re-read after the key
        // is released.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            syncVolumeState()
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * This runs after onCreate has already called initializePlayer, so the restored position is
     * applied to the existing player here.
     */
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Missing keys give false for playWhenReady and the sentinel for the position.
        playWhenReady = savedInstanceState.getBoolean("playWhenReady")
        playbackPosition =
            savedInstanceState.getLong("playbackPosition", -9223372036854775807L)
        if (playbackPosition != -9223372036854775807L) {
            player?.seekTo(playbackPosition)
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are read from the live player. Both unwraps throw if player is null.
        outState.putBoolean("playWhenReady", player?.playWhenReady!!)
        outState.putLong("playbackPosition", player?.currentPosition!!)
    }

    /** Maps a 0..50 level onto the music stream's volume range. */
    fun setVolume(len: Int) {
        // For example, with a maximum of 15 and len 25: 15 / 50 * 25 = 7.5, truncated to 7.
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        var value = (maxVolume * 1.0f / 50 * len).toInt()
        // Caps inputs above 50 at the stream maximum.
        if (value > maxVolume) {
            value = maxVolume
        }
        // Guarantees that level 50 always means full volume, even if float rounding lands one step
        // short.
        if (len == 50 && value < maxVolume) {
            value = maxVolume
        }
        // The flags are 0, so no system volume UI or sound is shown.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
    }

    /** Reads the music stream's volume back as a 0..50 level. */
    fun syncVolumeState() {
        // For example, volume 7 of 15 gives 7 / 15 * 50 = 23.3, truncated to 23.
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        volumeLevel = (((currentVolume * 1.0f) / maxVolume) * 50).toInt()
        if (volumeLevel > 50) volumeLevel = 50
    }

    /** Shows the controls button and restarts the 2.5 s delayed action. */
    fun showControls() {
        controlsRoot?.visibility = View.VISIBLE
        controlsVisible = true
        // This removes every pending callback on uiHandler, not just the previous delayed action,
        // so the 2.5 s timer restarts on each call.
        uiHandler.removeCallbacksAndMessages(null)
        uiHandler.postDelayed(MusicPlayerDelayedAction(this, 3), 2500)
    }

    companion object {
        /**
         * One CookieManager shared across the process, accepting all cookies. onCreate installs it
         * as the default CookieHandler.
         */
        val cookieManager = CookieManager()

        init {
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        }
    }
}
