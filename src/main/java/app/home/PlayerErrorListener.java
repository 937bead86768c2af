/*
 * Media3 player listener that keeps a progress bar, a player view and an error text in step with
 * one player's state. On a playback error it hides the progress bar and the player view, logs the
 * error code and shows a fixed message. On state changes it toggles the progress bar, restores the
 * view when ready and loops the stream when it ends. The six variants differ only in the tag used
 * for the error log line.
 */
package app.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

public final class PlayerErrorListener implements Player.Listener {
    /**
     * Variant only selects the log tag in onPlayerError: 0 through 4 each have their own tag, and
     * any other value uses the last one.
     */
    public final int variant;
    /**
     * May be null, and every use is guarded; the player view, player and error text are used
     * without checks, so they must be non-null.
     */
    public final ProgressBar progressBar;
    public final PlayerView playerView;
    public final ExoPlayer player;
    public final TextView errorText;

    public PlayerErrorListener(ProgressBar progressBar, PlayerView playerView, ExoPlayer player, TextView textView, int variant) {
        this.variant = variant;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.player = player;
        this.errorText = textView;
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        switch (this.variant) {
            case 0:
                // Throws if the error is null, before any view is changed.
                Intrinsics.checkNotNullParameter(playbackException, "error");
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    // GONE, so the hidden views take no layout space.
                    progressBar.setVisibility(View.GONE);
                }
                PlayerView playerView = this.playerView;
                playerView.setVisibility(View.GONE);
                // Only the numeric error code is logged, at info level, not the message or stack
                // trace.
                Log.i("LayoutFiveFragment", String.valueOf(playbackException.errorCode));
                TextView textView = this.errorText;
                // The same fixed text is shown for every error code, so the details are only in
                // the log.
                textView.setText("Streaming error.");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(playbackException, "error");
                ProgressBar progressBar2 = this.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                }
                PlayerView playerView2 = this.playerView;
                playerView2.setVisibility(View.GONE);
                Log.i("LayoutFourFragment", String.valueOf(playbackException.errorCode));
                TextView textView2 = this.errorText;
                textView2.setText("Streaming error.");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(playbackException, "error");
                ProgressBar progressBar3 = this.progressBar;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.GONE);
                }
                PlayerView playerView3 = this.playerView;
                playerView3.setVisibility(View.GONE);
                Log.i("LayoutOneFragment", String.valueOf(playbackException.errorCode));
                TextView textView3 = this.errorText;
                textView3.setText("Streaming error.");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(playbackException, "error");
                ProgressBar progressBar4 = this.progressBar;
                if (progressBar4 != null) {
                    progressBar4.setVisibility(View.GONE);
                }
                PlayerView playerView4 = this.playerView;
                playerView4.setVisibility(View.GONE);
                Log.i("LayoutSixFragment", String.valueOf(playbackException.errorCode));
                TextView textView4 = this.errorText;
                textView4.setText("Streaming error.");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(playbackException, "error");
                ProgressBar progressBar5 = this.progressBar;
                if (progressBar5 != null) {
                    progressBar5.setVisibility(View.GONE);
                }
                PlayerView playerView5 = this.playerView;
                playerView5.setVisibility(View.GONE);
                Log.i("LayoutThreeFragment", String.valueOf(playbackException.errorCode));
                TextView textView5 = this.errorText;
                textView5.setText("Streaming error.");
                return;
            default:
                Intrinsics.checkNotNullParameter(playbackException, "error");
                ProgressBar progressBar6 = this.progressBar;
                if (progressBar6 != null) {
                    progressBar6.setVisibility(View.GONE);
                }
                PlayerView playerView6 = this.playerView;
                playerView6.setVisibility(View.GONE);
                Log.i("LayoutTwoFragment", String.valueOf(playbackException.errorCode));
                TextView textView6 = this.errorText;
                textView6.setText("Streaming error.");
                return;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // All variants share one branch, so the variant does not affect state handling.
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                // 2: buffering, 3: ready, 4: ended.
                ProgressBar progressBar = this.progressBar;
                // Any other state, such as 1 for idle, returns without touching the views.
                if (!(state == 2)) {
                    if (!(state == 3)) {
                        if (state == 4) {
                            // Restart the stream from the beginning.
                            ExoPlayer exoPlayer = this.player;
                            // Seeking first and then setting play-when-ready makes playback resume
                            // from position 0 instead of staying paused at the end.
                            exoPlayer.seekTo(0L);
                            exoPlayer.setPlayWhenReady(true);
                            return;
                        }
                        return;
                    }
                    PlayerView playerView = this.playerView;
                    // Reaching ready shows the player view again,
                    // even after an error hid it.
                    playerView.setVisibility(View.VISIBLE);
                    // The progress bar is hidden only after the player view is made visible; with
                    // no progress bar, only the view changes.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // Buffering shows the progress bar but leaves the player view and error text as
                // they are, so a view hidden by an earlier error stays hidden while buffering.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
