/*
 * Runnable that defers one player action chosen by kind. Kinds 0 and 1 run the same steps: they
 * load a media source into a PlayerActivity's ExoPlayer, prepare it and seek to the stored
 * position. Any other kind forwards a first-rendered-frame event to a video renderer event
 * listener. All fields are final and set once in the constructor, so each instance replays one
 * captured action when posted.
 */
package app.ui.callbacks;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;

public final class PlayerTask
        implements Runnable {
    /**
     * Selects the switch branch in run. Each branch casts target and extra to different types, so
     * they must match the kind or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    /**
     * Seek position in milliseconds for kinds 0 and 1, and the render time for any other kind.
     */
    public final long timestamp;

    public PlayerTask(Object target, Object extra, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        Object extra = this .extra;
        Object target = this .target;
        switch (kind) {
            case 0 : {
                PlayerActivity activity = (PlayerActivity) target;
                // exoPlayer is read and null-checked before each of the three calls, so a null
                // player turns each step into a no-op instead of throwing.
                ExoPlayer player = activity.exoPlayer;
                if (player != null) {
                    player.setMediaSource(((MediaSource) extra));
                }
                ExoPlayer player2 = activity.exoPlayer;
                if (player2 != null) {
                    player2.prepare();
                }
                ExoPlayer mediaPlayer = activity.exoPlayer;
                // Seeking comes after prepare, so playback of the new source starts at timestamp
                // rather than at the beginning.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(timestamp);
                }
                return;
            }
            case 1 : {
                PlayerActivity activity = (PlayerActivity) target;
                ExoPlayer player = activity.exoPlayer;
                if (player != null) {
                    player.setMediaSource(((MediaSource) extra));
                }
                ExoPlayer player2 = activity.exoPlayer;
                if (player2 != null) {
                    player2.prepare();
                }
                ExoPlayer mediaPlayer = activity.exoPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(timestamp);
                }
                return;
            }
            default : {
                // media3's video event dispatch (analytics event 26, first frame rendered): the target
                // is the player's video renderer event listener, whose public callback reports the
                // output surface (extra) and the render time.
                ((VideoRendererEventListener) target).onRenderedFirstFrame(extra, timestamp);
                return;
            }
        }
    }
}
