/*
 * Deferred step that hands a media source to the TV player activity's ExoPlayer; both kinds do the
 * same thing.
 */
package app.ui.callbacks;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.ExoPlayer;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

public final class TrackSelectionRunnable implements Runnable {

    public final int kind;

    public final TvPlayerActivity activity;

    public final MediaSource mediaSource;

    public TrackSelectionRunnable(TvPlayerActivity tvPlayerActivity, MediaSource mediaSource, int kind) {
        this.kind = kind;
        this.activity = tvPlayerActivity;
        this.mediaSource = mediaSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExoPlayer player = this.activity.exoPlayer;
                // With no player yet, the source is dropped and nothing retries it. setMediaSource
                // alone neither prepares nor starts playback.
                if (player != null) {
                    player.setMediaSource(this.mediaSource);
                    break;
                }
                break;
            default:
                ExoPlayer player2 = this.activity.exoPlayer;
                if (player2 != null) {
                    player2.setMediaSource(this.mediaSource);
                    break;
                }
                break;
        }
    }
}
