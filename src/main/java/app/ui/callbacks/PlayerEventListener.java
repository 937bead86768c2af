/*
 * Reacts to playback events of the player activity. On an error it either retries once with text
 * tracks disabled or tears the player down and reports the error code: through the subtitle view
 * in picture-in-picture mode, and through an error dialog otherwise. On state changes it toggles
 * the loading indicator and the player view, and lists the resolutions of the playable video
 * tracks into the activity's episodes field. It also applies a saved start position once, and
 * shows a button when playback ends in picture-in-picture mode.
 */
package app.ui.callbacks;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import app.dialogs.ErrorDialogs;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import java.util.ArrayList;

public final class PlayerEventListener implements Player.Listener {

    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PlayerActivity playerActivity = this.activity;
        // Error code 3001 is media3's code for a malformed container. The retry is taken only
        // while isInitialized is false, and the flag is set below, so a second such error goes to
        // the teardown path.
        if (error.errorCode == 3001 && !playerActivity.isInitialized) {
            Player player = playerActivity.player;
            TrackSelectionParameters parameters = player != null ? player.getTrackSelectionParameters() : null;
            // A null player makes this check throw, and the cast assumes the player uses
            // DefaultTrackSelector parameters.
            Intrinsics.checkNotNull(parameters);
            DefaultTrackSelector.Parameters.Builder builder = ((DefaultTrackSelector.Parameters) parameters).buildUpon();
            // Track type 3 is text. Disabling it and dropping its overrides lets the retry play
            // without the subtitle stream, and prepare then restarts loading.
            builder.setTrackTypeDisabled(3, true);
            builder.clearOverridesOfType(3);
            TrackSelectionParameters newParameters = builder.build();
            Player player2 = playerActivity.player;
            if (player2 != null) {
                player2.setTrackSelectionParameters(newParameters);
            }
            Player player3 = playerActivity.player;
            if (player3 != null) {
                player3.prepare();
            }
            Toast.makeText(playerActivity, "Trying again because playback error.", 0).show();
            playerActivity.isInitialized = true;
            return;
        }
        PlayerView playerView = playerActivity.playerView;
        if (playerView != null) {
            playerView.setVisibility(View.GONE);
        }
        View view = playerActivity.loadingIndicator;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        Player player4 = playerActivity.player;
        if (player4 != null) {
            player4.stop();
        }
        Player player5 = playerActivity.player;
        if (player5 != null) {
            player5.release();
        }
        // selectedIndex holds the error code that the dialog below receives.
        playerActivity.selectedIndex = error.errorCode;
        if (playerActivity.isInPictureInPictureMode()) {
            TextView textView = playerActivity.subtitleView;
            if (textView != null) {
                textView.setText(ErrorDialogs.getErrorMessage(error.errorCode));
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        ErrorDialogs.showErrorDialog(playerActivity, playerActivity.selectedIndex, 2, new ComponentFactory(7, playerActivity), new PlayerResultHandler(playerActivity, 2));
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerActivity playerActivity = this.activity;
        // In media3's Player states, 2 is buffering, 3 is ready and 4 is ended.
        if (state == 2) {
            View view = playerActivity.loadingIndicator;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        if (state == 3) {
            PlayerView playerView = playerActivity.playerView;
            if (playerView != null) {
                playerView.setVisibility(View.VISIBLE);
            }
            View view2 = playerActivity.loadingIndicator;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            if (!Intrinsics.areEqual(playerActivity.streamName, "")) {
                TextView textView = playerActivity.nameLabel;
                if (textView != null) {
                    textView.setText(playerActivity.streamName);
                }
            }
            // Collect the resolutions of the supported video tracks
            ArrayList arrayList = new ArrayList();
            // A missing track selector or missing mapped track info throws IllegalStateException
            // here, on every ready state.
            DefaultTrackSelector trackSelector = playerActivity.renderersFactory;
            MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
            if (trackInfo == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            for (int renderer = 0; renderer < trackInfo.getRendererCount(); renderer++) {
                TrackGroupArray trackGroups = trackInfo.getTrackGroups(renderer);
                Intrinsics.checkNotNullExpressionValue(trackGroups, "getTrackGroups(...)");
                // Only renderers of type 2 (video) with at least one track group are scanned. Each
                // track whose support is 4 (fully handled) adds its size, such as "1920x1080", and
                // two tracks of the same size add two equal entries.
                if (trackGroups.length != 0 && trackInfo.getRendererType(renderer) == 2) {
                    TrackGroupArray videoTrackGroups = trackInfo.getTrackGroups(renderer);
                    Intrinsics.checkNotNullExpressionValue(videoTrackGroups, "getTrackGroups(...)");
                    if (trackInfo.getRendererType(renderer) == 2) {
                        for (int group = 0; group < videoTrackGroups.length; group++) {
                            TrackGroup trackGroup = videoTrackGroups.get(group);
                            for (int track = 0; track < trackGroup.length; track++) {
                                if (trackInfo.getTrackSupport(renderer, group, track) == 4) {
                                    Format format = videoTrackGroups.get(group).getFormat(track);
                                    arrayList.add(format.width + "x" + format.height);
                                }
                            }
                        }
                    }
                }
            }
            // The list is rebuilt and replaced on every ready state.
            playerActivity.episodes = arrayList;
            if (playerActivity.playbackReady) {
                return;
            }
            long position = playerActivity.playbackPosition;
            // The sentinel is media3's unset time. With no saved position, playbackReady stays
            // false and this check repeats on later ready states; otherwise the player seeks once
            // and later ready states return early.
            if (position != -9223372036854775807L) {
                Player player = playerActivity.player;
                if (player != null) {
                    player.seekTo(position);
                }
                playerActivity.playbackReady = true;
            }
        }
        // The button is shown only when playback ends while in picture-in-picture mode.
        if (state == 4 && playerActivity.isInPictureInPictureMode()) {
            View view3 = playerActivity.overlayButton;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
        }
    }
}
