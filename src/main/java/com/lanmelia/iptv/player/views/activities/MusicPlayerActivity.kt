package com.lanmelia.iptv.player.views.activities

import G0.I_2
import G0.l_2
import G0.t_2
import Q6.b_2
import V0.i_2
import V0.j_2
import V0.p_2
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
import compat.IntentCompatHelper
import controls.AdRequestConfig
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
import util.AppPreferences
import app.dispatch.DebouncedClickListener
import app.dispatch.FullscreenListener
import app.dispatch.FunctionObserver
import app.viewmodel.MainViewModel
import z0.z_2

/**
 * Full-screen player for a local audio file passed in the intent as "audioFile".
 */
class MusicPlayerActivity : AppCompatActivity() {

    /**
     * Sentinel for "no saved position": initializePlayer seeks only when the value differs from
     * it, and onRestoreInstanceState falls back to it when the key is absent.
     */
    var playbackPosition: Long = -9223372036854775807L

    var playWhenReady = true

    var trackSelector: p_2? = null

    val uiHandler: Handler = Handler(Looper.getMainLooper())

    // UI Mapping
    var player: I_2? = null
    var playerView: PlayerView? = null
    var progressBar: ProgressBar? = null
    var titleText: TextView? = null
    var bottomBar: LinearLayout? = null
    var coverImage: ImageView? = null
    var artworkView: ImageView? = null
    var subtitleText: TextView? = null
    var closeButton: ImageButton? = null
    var overlayView: View? = null
    var controlsRoot: ImageButton? = null
    var speedButton: Button? = null
    var repeatButton: Button? = null
    var nextButton: ImageButton? = null
    var previousButton: ImageButton? = null
    var lottieView: LottieAnimationView? = null
    var shuffleButton: ImageButton? = null
    var rootLayout: ConstraintLayout? = null
    var volumeIcon: AppCompatImageView? = null
    var volumeLayout: LinearLayout? = null
    var timeText: TextView? = null
    var lockIcon: AppCompatImageView? = null
    var playlistView: RecyclerView? = null
    var queueView: RecyclerView? = null
    var audioManager: AudioManager? = null
    val viewModel: MainViewModel by viewModels()

    var filePath: String? = null
    var fileName: String = ""
    var audioData: AudioData? = null
    var playlist: List<AudioData> = emptyList()
    var isSeeking: Boolean = false
    var isBackPressArmed = false
    var playerInitialized = false
    var controlsVisible = false

    var controlsOverlay: AdRequestConfig? = null
    var mediaPickerAdapter: MediaPickerAdapter? = null

    val playlistObserver = MusicPlaylistObserver(this, 0)
    val queueObserver = MusicPlaylistObserver(this, 1)

    var shouldResumeOnStart = true
    var defaultZero = 0
    /**
     * A 0..50 level, not 0..100; syncVolumeState writes it and onResume applies it again through
     * setVolumeLevel.
     */
    var volumePercent = 0
    /**
     * 0..100; 0 means onResume leaves the window brightness untouched.
     */
    var brightnessPercent = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = AppPreferences.prefs
        // The theme is applied before super.onCreate so the views inflated afterwards pick it up.
        theme.applyStyle(prefs?.getInt("prefs_theme", R.style.AppTheme) ?: R.style.AppTheme, true)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The default CookieHandler is process-wide; the companion manager is installed once and
        // not replaced each time this screen opens.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        setContentView(R.layout.activity_music_player)
        val rootView = findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsPadder(14))

        window.decorView.apply {
            systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            window.decorView.setOnSystemUiVisibilityChangeListener(FullscreenListener(this))
        }

        // API 33 and up read through IntentCompatHelper; older versions use the untyped
        // getParcelableExtra.
        audioData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentCompatHelper.readAudioFile(intent) as AudioData?
        } else {
            intent.getParcelableExtra("audioFile")
        }
        // Without an "audioFile" extra, filePath stays null and initializePlayer fails on
        // filePath!!.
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

        // Must be set before syncVolumeState, which dereferences audioManager with !!.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Runs after the views are bound because it attaches the player to playerView.
        initializePlayer()

        // SCREEN_BRIGHTNESS is 0..255; a missing setting yields 0, which onResume treats as "don't
        // override".
        val brightness = try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0
        }
        // Clamped to 0..1, then scaled to a percentage: 128 / 255 = 0.502, giving 50.
        brightnessPercent =
            (Math.max(0.0, Math.min(1.0, (brightness.toFloat() / 255).toDouble())).toFloat() * 100).toInt()

        // Captures the current system volume so the first onResume re-applies it instead of 0.
        syncVolumeState()

        closeButton?.setOnClickListener(MusicPlayerClickListener(this, 4))
        controlsRoot?.setOnClickListener(MusicPlayerClickListener(this, 5))
        overlayView?.setOnClickListener(MusicPlayerClickListener(this, 6))
        nextButton?.setOnClickListener(MusicPlayerClickListener(this, 7))
        previousButton?.setOnClickListener(MusicPlayerClickListener(this, 0))
        shuffleButton?.setOnClickListener(MusicPlayerClickListener(this, 1))
        volumeLayout?.setOnClickListener(MusicPlayerClickListener(this, 2))
        volumeIcon?.setOnClickListener(MusicPlayerClickListener(this, 3))

        playerView?.setOnTouchListener(PlayerTouchListener(0, this))
        playerView?.setOnClickListener(DebouncedClickListener(MusicPlayerControls(this)))
        playerView?.setControllerVisibilityListener(MusicPlayerControls(this))

        controlsOverlay = AdRequestConfig(this, PlayerGestureListener(this, 0))

        val myApplication = application as MyApplication
        myApplication.sharedData().updates.observe(
            this,
            FunctionObserver(MusicPlayerItemCallback(this, 1), 8, false)
        )
    }

    fun initializePlayer() {
        playerInitialized = false
        val selectionFactory = b_2(14)
        val selector = p_2(this, selectionFactory)
        this.trackSelector = selector
        val parametersBuilder = i_2(selector.f()!!)
        parametersBuilder.l()
        selector.b(j_2(parametersBuilder))

        val renderersFactory = io.github.anilbeesetti.nextlib.media3ext.ffdecoder.e_2(this)
        renderersFactory.d = true
        renderersFactory.b.C = 1
        renderersFactory.c = 2

        // Buffer durations: 50 s min and max, 1 s before playback, 2 s after a rebuffer
        l_2.a("bufferForPlaybackMs", "0", 1000, 0)
        l_2.a("bufferForPlaybackAfterRebufferMs", "0", 2000, 0)
        l_2.a("minBufferMs", "bufferForPlaybackMs", 50000, 1000)
        l_2.a("minBufferMs", "bufferForPlaybackAfterRebufferMs", 50000, 2000)
        l_2.a("maxBufferMs", "minBufferMs", 50000, 50000)
        val allocator = W0.e_2()
        val loadControl = l_2(allocator)

        val playerBuilder = t_2(this, renderersFactory)
        playerBuilder.c(this.trackSelector!!)
        playerBuilder.b(loadControl)
        val newPlayer = playerBuilder.a()
        player = newPlayer
        newPlayer.r0(z_2.a(Uri.fromFile(File(filePath!!))))
        player?.F()
        player?.y(playWhenReady)
        // Seeks only when a position was restored.
        if (playbackPosition != -9223372036854775807L) {
            player?.n0(5, playbackPosition)
        }
        player?.let { current ->
            current.P.a(MusicPlayerListener(this))
        }

        playerView?.setPlayer(player)
        playerView?.setShowNextButton(false)
        playerView?.setShowPreviousButton(false)
        // 2500 ms, the same delay showControls uses for its delayed action.
        playerView?.setControllerShowTimeoutMs(2500)
    }

    public override fun onPause() {
        super.onPause()
        player?.y(false)
    }

    public override fun onResume() {
        super.onResume()
        // A level of 50 becomes 0.5f; 0 is skipped so the window keeps its default brightness.
        brightnessPercent.takeIf { it > 0 }?.let {
            val lp = window.attributes
            lp.screenBrightness = it * 0.01f
            window.setAttributes(lp)
        }
        setVolumeLevel(volumePercent)
    }

    public override fun onDestroy() {
        super.onDestroy()
        player?.b()
        // Drops pending delayed actions so none runs after the activity is destroyed.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        // When armed, back shows the controls instead of leaving the screen.
        if (!isBackPressArmed) {
            player?.stop()
            player?.b()
            super.onBackPressed()
        } else {
            showControls()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys change the stream outside setVolumeLevel; re-reading keeps volumePercent
        // current so the next onResume doesn't restore an older level.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            syncVolumeState()
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * This runs after onCreate has already called initializePlayer, so the restored values take
     * effect the next time initializePlayer runs.
     */
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        playWhenReady = savedInstanceState.getBoolean("playWhenReady")
        playbackPosition =
            savedInstanceState.getLong("playbackPosition", -9223372036854775807L)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the keys onRestoreInstanceState reads; the !! requires player to be
        // non-null here.
        outState.putBoolean("playWhenReady", player?.n()!!)
        outState.putLong("playbackPosition", player?.W()!!)
    }

    /** Maps a 0..50 level onto the music stream's volume range. */
    fun setVolumeLevel(len: Int) {
        // With a max of 15, level 25 gives 15 / 50 × 25 = 7.5, truncated to 7; anything above max
        // is capped.
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        var value = (maxVolume * 1.0f / 50 * len).toInt()
        if (value > maxVolume) {
            value = maxVolume
        }
        // Truncating the float product can leave the top level one step short, so level 50 is
        // pinned to max.
        if (len == 50 && value < maxVolume) {
            value = maxVolume
        }
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
    }

    /** Reads the music stream's volume back as a 0..50 level. */
    fun syncVolumeState() {
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        // With volume 7 of 15: 7 / 15 × 50 = 23.3, truncated to 23, capped at 50.
        volumePercent = (((currentVolume * 1.0f) / maxVolume) * 50).toInt()
        if (volumePercent > 50) volumePercent = 50
    }

    /** Shows the controls button and restarts the 2.5 s delayed action. */
    fun showControls() {
        controlsRoot?.visibility = View.VISIBLE
        controlsVisible = true
        // Clears every pending post on uiHandler, so repeated calls restart the 2.5 s timer
        // instead of stacking runs.
        uiHandler.removeCallbacksAndMessages(null)
        uiHandler.postDelayed(MusicPlayerDelayedAction(this, 3), 2500)
    }

    companion object {
        /**
         * One manager shared by every instance of this activity; it accepts all cookies.
         */
        val cookieManager = CookieManager()

        init {
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        }
    }
}
