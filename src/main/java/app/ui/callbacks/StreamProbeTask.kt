/*
 * Probes a stream URL and chooses how TvPlayerActivity will play it. Mode 0 sends a HEAD request
 * carrying the view model's user agent and referer. By the Content-Type of the response, it posts
 * a TrackSelectionRunnable with an HLS or DASH source to the main looper, or reposts this class in
 * mode 1. A non-200 answer reposts it in mode 2, and an exception reposts it in mode 3. Modes 1, 2
 * and 3 turn the URL into a MediaItem for the player.
 */
package app.ui.callbacks

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.dialogs.ErrorDialogs
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity
import java.net.HttpURLConnection
import java.net.URL

class StreamProbeTask(activity: TvPlayerActivity, url: String, mode: Int) : Runnable {

    val activity: TvPlayerActivity
    val mode: Int
    val url: String

    /**
     * Starts the task in mode 0, the network probe.
     */
    constructor(url: String, activity: TvPlayerActivity) : this(activity, url, 0)

    override fun run() {
        when (mode) {
            0 -> {
                val url = this.url
                TvPlayerActivity.cookieManager
                var connection: HttpURLConnection? = null
                try {
                    // Mode 0 does blocking network I/O, so it must not run on the main thread,
                    // where Android rejects network calls.
                    connection = URL(url).openConnection() as HttpURLConnection
                    connection.setRequestMethod("HEAD")
                    connection.setRequestProperty("User-Agent", activity.stateViewModel.userAgent)
                    connection.setRequestProperty("Referer", activity.stateViewModel.referer)
                    connection.setInstanceFollowRedirects(true)
                    val responseCode = connection.responseCode
                    // Only exactly 200 counts as success. Any other code goes to mode 2, unless
                    // the activity is finishing or destroyed, in which case nothing is posted.
                    if (responseCode == 200) {
                        val contentType = connection.contentType
                        // HLS playlists use the HLS source, and DASH has its own
                        // builder. Any other type falls back to mode 1.
                        if (contentType.contains("application/x-mpegURL", true) ||
                            contentType.contains("application/vnd.apple.mpegurl", true)
                        ) {
                            val hlsSource = activity.buildHlsMediaSource(Uri.parse(url), activity.stateViewModel.userAgent, activity.stateViewModel.drmLicenseUrl)
                            // Player work is posted to the main looper. The last argument is 0 for
                            // this HLS source and 1 for the DASH source below.
                            Handler(Looper.getMainLooper()).post(TrackSelectionRunnable(activity, hlsSource, 0))
                        } else if (contentType.contains("application/dash+xml", true)) {
                            val dashSource = TvPlayerActivity.buildDashMediaSource(Uri.parse(url), activity.stateViewModel.userAgent)
                            Handler(Looper.getMainLooper()).post(TrackSelectionRunnable(activity, dashSource, 1))
                        } else {
                            Handler(Looper.getMainLooper()).post(StreamProbeTask(activity, url, 1))
                        }
                    } else if (!activity.isDestroyed && !activity.isFinishing()) {
                        Handler(Looper.getMainLooper()).post(StreamProbeTask(activity, url, 2))
                    }
                    // The connection is released on every path that returns normally.
                    connection.disconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure, such as a malformed URL or a network error, releases the
                    // connection if one was opened and falls back to mode 3.
                    connection?.disconnect()
                    Handler(Looper.getMainLooper()).post(StreamProbeTask(activity, url, 3))
                }
            }
            // Modes 1, 2 and 3 run the same body on the main looper. Each stores the MediaItem as
            // mediaSource and sets it on the player only if exoPlayer is non-null.
            1 -> {
                val url = this.url
                TvPlayerActivity.cookieManager
                val mediaItem = ErrorDialogs.createMediaItem(url, activity.stateViewModel.mediaFileName)
                activity.mediaSource = mediaItem
                activity.exoPlayer?.setMediaItem(mediaItem)
            }
            2 -> {
                val url = this.url
                TvPlayerActivity.cookieManager
                val mediaItem = ErrorDialogs.createMediaItem(url, activity.stateViewModel.mediaFileName)
                activity.mediaSource = mediaItem
                activity.exoPlayer?.setMediaItem(mediaItem)
            }
            else -> {
                val url = this.url
                TvPlayerActivity.cookieManager
                val mediaItem = ErrorDialogs.createMediaItem(url, activity.stateViewModel.mediaFileName)
                activity.mediaSource = mediaItem
                activity.exoPlayer?.setMediaItem(mediaItem)
            }
        }
    }

    init {
        this.mode = mode
        this.activity = activity
        this.url = url
    }
}
