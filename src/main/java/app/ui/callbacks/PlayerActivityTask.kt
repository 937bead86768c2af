/*
 * Runs one player step, chosen by kind. Kind 0 probes the stream with a HEAD request and posts an
 * HLS, DASH or plain player setup to the main looper, together with the saved resume position. Any
 * exception in that probe falls back to kind 7, which builds the media item directly. Kinds 1 to 6
 * show the error dialog or toggle the activity's controls and buttons.
 */
package app.ui.callbacks

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import app.dispatch.PrefsHelper
import app.dialogs.ErrorDialogs
import com.lanmelia.iptv.player.views.activities.PlayerActivity
import java.net.HttpURLConnection
import java.net.URL

class PlayerActivityTask(val activity: PlayerActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                var connection: HttpURLConnection? = null
                try {
                    // The resume position is keyed by "position_" plus the stream URL and defaults
                    // to 0 when the prefs or the key are missing.
                    val savedPosition = PrefsHelper.secondaryPrefs?.getLong("position_" + (activity.streamUrl ?: ""), 0L) ?: 0L
                    // HEAD reads only the status and headers, so no stream body is downloaded;
                    // redirects are followed before the status is read.
                    connection = (URL(activity.streamUrl).openConnection() as HttpURLConnection).apply {
                        requestMethod = "HEAD"
                        setRequestProperty("User-Agent", activity.userAgent)
                        setRequestProperty("Referer", activity.referer)
                        instanceFollowRedirects = true
                    }
                    // Only status 200 is classified by content type; any other status posts
                    // PlayerRunnable with mode 1.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val contentType = connection.contentType
                        val streamUri = Uri.parse(activity.streamUrl)
                        // A missing Content-Type header leaves contentType null, so the contains
                        // call throws and control goes to the catch path.
                        when {
                            // Matching ignores case. A raw MPEG-TS stream (video/mp2t) is no
                            // playlist and goes to the else branch.
                            contentType.contains("application/x-mpegURL", true)
                                    || contentType.contains("application/vnd.apple.mpegurl", true) -> {
                                val hlsSource = activity.createHlsSource(streamUri, activity.userAgent, activity.drmLicenseUrl)
                                // Player setup touches views and the player, so it is posted to
                                // the main looper; the last argument is 0 for the HLS source and 1
                                // for the DASH source.
                                Handler(Looper.getMainLooper()).post(PlayerTask(activity, hlsSource, savedPosition, 0))
                            }
                            contentType.contains("application/dash+xml", true) -> {
                                val dashSource = activity.createDashSource(streamUri, activity.userAgent, activity.drmLicenseUrl)
                                Handler(Looper.getMainLooper()).post(PlayerTask(activity, dashSource, savedPosition, 1))
                            }
                            else -> {
                                Handler(Looper.getMainLooper()).post(PlayerRunnable(activity, savedPosition, 0))
                            }
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post(PlayerRunnable(activity, savedPosition, 1))
                    }
                    // The catch path disconnects too, so the connection is released on both
                    // outcomes.
                    connection.disconnect()
                } catch (e: Exception) {
                    connection?.disconnect()
                    e.printStackTrace()
                    // Falls back to kind 7, the else branch, on the main thread.
                    Handler(Looper.getMainLooper()).post(PlayerActivityTask(activity, 7))
                }
            }
            1 -> {
                ErrorDialogs.showDialog(activity, activity.selectedIndex,2,ComponentFactory(7, activity), PlayerResultHandler(activity, 2))
            }
            2 -> {
                activity.autoPlay = true
                activity.playerView?.useController = true
            }
            3 -> activity.playerView?.useController = true
            4 -> activity.primaryButton?.visibility = View.GONE
            5 -> activity.secondaryButton?.visibility = View.GONE
            // Hides the show-controls button and records that the controls are no longer shown.
            6 -> {
                activity.showControlsButton?.visibility = View.GONE
                activity.controlsShown = false
            }
            else -> {
                // Fallback path: builds the media item straight from the URL and the name without
                // probing, then seeks to the same saved position kind 0 would use.
                activity.mediaSource = ErrorDialogs.createMediaSource(activity.streamUrl!!, activity.streamName!!)
                val position = PrefsHelper.secondaryPrefs?.getLong("position_" + activity.streamUrl!!, 0L) ?: 0L
                activity.mediaSource?.let {
                    activity.exoPlayer?.setMediaItem(it)
                    activity.exoPlayer?.prepare()
                    activity.exoPlayer?.seekTo(position)
                }
            }
        }
    }
}
