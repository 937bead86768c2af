package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import app.dialogs.ErrorDialogs;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import java.util.ArrayList;

/**
 * Playback callbacks for PlayerActivity: h handles errors and t handles state changes.
 */
public final class PlayerEventListener implements z0.L_2 {

    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void h(z0.H_2 error) {
        ma.j_2.f(error, "error");
        PlayerActivity playerActivity = this.activity;
        // Error 3001 gets one automatic retry with rebuilt parameters. isInitialized is set
        // afterwards, so a repeat falls through to the error path below.
        if (error.C == 3001 && !playerActivity.isInitialized) {
            G0.I_2 player = playerActivity.player;
            z0.Y_2 parameters = player != null ? player.R() : null;
            ma.j_2.c(parameters);
            V0.i_2 builder = ((V0.j_2) parameters).a();
            builder.i(3, true);
            builder.b(3);
            z0.Y_2 newParameters = builder.a();
            G0.I_2 player2 = playerActivity.player;
            if (player2 != null) {
                player2.u(newParameters);
            }
            G0.I_2 player3 = playerActivity.player;
            if (player3 != null) {
                player3.F();
            }
            Toast.makeText(playerActivity, "Trying again because playback error.", 0).show();
            playerActivity.isInitialized = true;
            return;
        }
        PlayerView playerView = playerActivity.playerView;
        if (playerView != null) {
            playerView.setVisibility(8);
        }
        View view = playerActivity.loadingIndicator;
        if (view != null) {
            view.setVisibility(8);
        }
        G0.I_2 player4 = playerActivity.player;
        if (player4 != null) {
            player4.stop();
        }
        G0.I_2 player5 = playerActivity.player;
        if (player5 != null) {
            player5.b();
        }
        // The error code is kept on the activity, and the dialog below reads it back from
        // selectedIndex.
        playerActivity.selectedIndex = error.C;
        // In picture-in-picture the message goes to subtitleView instead of a dialog. Without that
        // view nothing is shown.
        if (playerActivity.isInPictureInPictureMode()) {
            TextView textView = playerActivity.subtitleView;
            if (textView != null) {
                textView.setText(ErrorDialogs.getErrorMessage(error.C));
                textView.setVisibility(0);
                return;
            }
            return;
        }
        ErrorDialogs.showErrorDialog(playerActivity, playerActivity.selectedIndex, 2, new DialogActionCallback(7, playerActivity), new PlayerActivityCallback(playerActivity, 2));
    }

    @Override
    public final void t(int state) {
        PlayerActivity playerActivity = this.activity;
        // Separate ifs, so each call acts only on the branch matching its state value.
        if (state == 2) {
            View view = playerActivity.loadingIndicator;
            if (view != null) {
                view.setVisibility(0);
            }
        }
        if (state == 3) {
            PlayerView playerView = playerActivity.playerView;
            if (playerView != null) {
                playerView.setVisibility(0);
            }
            View view2 = playerActivity.loadingIndicator;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            if (!ma.j_2.a(playerActivity.streamName, "")) {
                TextView textView = playerActivity.nameLabel;
                if (textView != null) {
                    textView.setText(playerActivity.streamName);
                }
            }
            // Collect the resolutions of the supported video tracks
            ArrayList arrayList = new ArrayList();
            V0.u_2 trackSelector = playerActivity.renderersFactory;
            V0.t_2 trackInfo = trackSelector != null ? trackSelector.c : null;
            if (trackInfo == null) {
                // Thrown when no track info is available, which stops the rest of the handling for
                // this state.
                throw new IllegalStateException("Required value was null.".toString());
            }
            for (int renderer = 0; renderer < trackInfo.a; renderer++) {
                S0.q0_2[] trackGroupArrays = trackInfo.c;
                S0.q0_2 trackGroups = trackGroupArrays[renderer];
                ma.j_2.e(trackGroups, "getTrackGroups(...)");
                if (trackGroups.a != 0 && trackInfo.b[renderer] == 2) {
                    S0.q0_2 videoTrackGroups = trackGroupArrays[renderer];
                    ma.j_2.e(videoTrackGroups, "getTrackGroups(...)");
                    if (trackInfo.b[renderer] == 2) {
                        for (int group = 0; group < videoTrackGroups.a; group++) {
                            z0.U_2 trackGroup = videoTrackGroups.a(group);
                            for (int track = 0; track < trackGroup.a; track++) {
                                if (trackInfo.a(renderer, group, track) == 4) {
                                    z0.o_2 format = videoTrackGroups.a(group).d[track];
                                    // Each entry joins format.v and format.w with "x", e.g. 1280
                                    // and 720 give "1280x720". Duplicates are kept.
                                    arrayList.add(format.v + "x" + format.w);
                                }
                            }
                        }
                    }
                }
            }
            // Replaced on every call with this state, even after the start position has been
            // applied.
            playerActivity.episodes = arrayList;
            // The saved position is applied once; after that, playbackReady blocks later seeks.
            if (playerActivity.playbackReady) {
                return;
            }
            long position = playerActivity.playbackPosition;
            // When the position equals Long.MIN_VALUE + 1, nothing is applied and playbackReady
            // stays false, so the check runs again on the next call.
            if (position != -9223372036854775807L) {
                F3.c_2 player = playerActivity.player;
                if (player != null) {
                    player.n0(5, position);
                }
                playerActivity.playbackReady = true;
            }
        }
        // This state reveals overlayButton only in picture-in-picture.
        if (state == 4 && playerActivity.isInPictureInPictureMode()) {
            View view3 = playerActivity.overlayButton;
            if (view3 != null) {
                view3.setVisibility(0);
            }
        }
    }
}
