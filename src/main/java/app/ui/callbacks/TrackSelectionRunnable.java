package app.ui.callbacks;

import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

/**
 * Both kinds do the same thing: hand mediaSource to exoPlayer. Nothing happens when the player is
 * null.
 */
public final class TrackSelectionRunnable implements Runnable {

    public final int kind;

    public final TvPlayerActivity activity;

    public final S0.a_2 mediaSource;

    public TrackSelectionRunnable(TvPlayerActivity tvPlayerActivity, S0.a_2 mediaSource, int kind) {
        this.kind = kind;
        this.activity = tvPlayerActivity;
        this.mediaSource = mediaSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                G0.I_2 player = this.activity.exoPlayer;
                if (player != null) {
                    player.N0(this.mediaSource);
                    break;
                }
                break;
            default:
                G0.I_2 player2 = this.activity.exoPlayer;
                if (player2 != null) {
                    player2.N0(this.mediaSource);
                    break;
                }
                break;
        }
    }
}
