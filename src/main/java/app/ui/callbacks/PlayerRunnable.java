/*
 * Runs one of two player actions as a Runnable, chosen by which. Cases 0 and 1 rebuild the current
 * stream's media item from the PlayerActivity and restart playback at timeMs. Any other value
 * passes timeMs to an audio renderer event listener. target is stored untyped, so its class has to
 * match the selector or the cast in run fails.
 */
package app.ui.callbacks;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import app.dialogs.ErrorDialogs;

public final class PlayerRunnable implements Runnable {
    public final int which;
    public final Object target;
    /**
     * Used as the seek position in cases 0 and 1 and as the reported position otherwise. It is not
     * range-checked here.
     */
    public final long timeMs;

    public PlayerRunnable(Object target, long timeMs, int which) {
        this.which = which;
        this.target = target;
        this.timeMs = timeMs;
    }

    @Override
    public final void run() {
        long timeMs = this.timeMs;
        Object obj = this.target;
        switch (this.which) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) obj;
                String streamUrl = playerActivity.streamUrl;
                // checkNotNull throws NullPointerException if the activity's URL or name field is
                // null, before mediaSource or the player is changed.
                Intrinsics.checkNotNull(streamUrl);
                String streamName = playerActivity.streamName;
                Intrinsics.checkNotNull(streamName);
                MediaItem mediaItem = ErrorDialogs.createMediaItem(streamUrl, streamName);
                // The new item is stored on the activity before the player is checked, so it
                // replaces the old one even when exoPlayer is null.
                playerActivity.mediaSource = mediaItem;
                // exoPlayer is read again before each call, and a null skips that step. The order
                // set, prepare, seek loads the rebuilt item and then resumes it at timeMs.
                ExoPlayer mediaPlayer = playerActivity.exoPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setMediaItem(mediaItem);
                }
                ExoPlayer mediaPlayer2 = playerActivity.exoPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.prepare();
                }
                ExoPlayer mediaPlayer3 = playerActivity.exoPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.seekTo(timeMs);
                    return;
                }
                return;
            case 1:
                // Step for step the same as case 0: rebuild, store, set, prepare and seek to
                // timeMs.
                PlayerActivity playerActivity2 = (PlayerActivity) obj;
                String streamUrl2 = playerActivity2.streamUrl;
                Intrinsics.checkNotNull(streamUrl2);
                String streamName2 = playerActivity2.streamName;
                Intrinsics.checkNotNull(streamName2);
                MediaItem mediaItem2 = ErrorDialogs.createMediaItem(streamUrl2, streamName2);
                playerActivity2.mediaSource = mediaItem2;
                ExoPlayer mediaPlayer4 = playerActivity2.exoPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.setMediaItem(mediaItem2);
                }
                ExoPlayer mediaPlayer5 = playerActivity2.exoPlayer;
                if (mediaPlayer5 != null) {
                    mediaPlayer5.prepare();
                }
                ExoPlayer mediaPlayer6 = playerActivity2.exoPlayer;
                if (mediaPlayer6 != null) {
                    mediaPlayer6.seekTo(timeMs);
                    return;
                }
                return;
            default:
                // media3's audio event dispatch (analytics event 1010, audio position advancing),
                // posted from MultiCallbackAdapter: the target is the player's audio renderer event
                // listener, whose public callback reports timeMs to the analytics collector.
                ((AudioRendererEventListener) obj).onAudioPositionAdvancing(timeMs);
                return;
        }
    }
}
