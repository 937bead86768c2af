/*
 * Keeps the music player screen in step with its ExoPlayer by handling three Player.Listener
 * events and writing straight into the MusicPlayerActivity it was built with. Changes in playing
 * state start or pause the Lottie animation. State 2 shows the progress bar, and state 3 reveals
 * the player, the title and the animation, then makes a one-time seek to the saved position. Error
 * 3001 is retried while the activity's isSeeking flag is false; every other error, and a 3001 once
 * the flag is set, goes to ErrorDialogs.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;

import app.dialogs.ErrorDialogs;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class MusicPlayerListener implements Player.Listener {
    public final MusicPlayerActivity activity;

    public MusicPlayerListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MusicPlayerActivity activity = this.activity;
        // Both branches do nothing when lottieView is null.
        if (isPlaying) {
            LottieAnimationView lottieAnimationView = activity.lottieView;
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
        } else {
            LottieAnimationView lottieAnimationView2 = activity.lottieView;
            if (lottieAnimationView2 != null) {
                lottieAnimationView2.pauseAnimation();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackError) {
        Intrinsics.checkNotNullParameter(playbackError, "error");
        MusicPlayerActivity activity = this.activity;
        int i = playbackError.errorCode;
        if (i == 3001 && !activity.isSeeking) {
            // Retry once with track type 3 disabled before reporting the error
            ExoPlayer mediaPlayer = activity.player;
            TrackSelectionParameters currentParams = mediaPlayer != null ? mediaPlayer.getTrackSelectionParameters() : null;
            // Throws when the player is null, so a 3001 error with no player never reaches the
            // dialog.
            Intrinsics.checkNotNull(currentParams);
            // The cast requires DefaultTrackSelector.Parameters; any other parameters type throws
            // ClassCastException here.
            DefaultTrackSelector.Parameters.Builder builder = ((DefaultTrackSelector.Parameters) currentParams).buildUpon();
            builder.setTrackTypeDisabled(3, true);
            builder.clearOverridesOfType(3);
            TrackSelectionParameters newParams = builder.build();
            ExoPlayer mediaPlayer2 = activity.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setTrackSelectionParameters(newParams);
            }
            ExoPlayer mediaPlayer3 = activity.player;
            if (mediaPlayer3 != null) {
                // After an error the player sits idle, and prepare() loads the current media again
                // under the new parameters.
                mediaPlayer3.prepare();
            }
            // While this stays true, a further 3001 shows the dialog instead of retrying again.
            activity.isSeeking = true;
            return;
        }
        ErrorDialogs.showPlaybackError(activity, i, 2, new ComponentFactory(5, activity), new MusicPlayerItemCallback(activity, 2));
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        MusicPlayerActivity activity = this.activity;
        // The state is a single value, so at most one of the two blocks below runs per call.
        if (state == 2) {
            View view = activity.progressBar;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        if (state == 3) {
            PlayerView playerView = activity.playerView;
            if (playerView != null) {
                playerView.setVisibility(View.VISIBLE);
            }
            View view2 = activity.progressBar;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            // An empty fileName leaves the title text unchanged.
            if (!Intrinsics.areEqual(activity.fileName, "")) {
                TextView textView = activity.titleText;
                if (textView != null) {
                    textView.setText(activity.fileName);
                }
            }
            View view3 = activity.lottieView;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
            // playerInitialized stays false until a saved position has been applied. Later returns
            // to state 3, such as after rebuffering, therefore do not seek back.
            if (!activity.playerInitialized) {
                long j = activity.playbackPosition;
                // -9223372036854775807L equals Long.MIN_VALUE + 1. A position equal to it skips
                // the seek and leaves playerInitialized false, so the test runs again on the next
                // state 3.
                if (j != -9223372036854775807L) {
                    ExoPlayer mediaPlayer = activity.player;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(j);
                    }
                    activity.playerInitialized = true;
                }
            }
        }
    }
}
