/*
 * Runs one deferred step on the music player screen, chosen by the action code: re-enabling the
 * PlayerView controller, hiding two overlay buttons, hiding the controls, or re-enabling the
 * controller while marking playback to resume on start. Case 3 is the counterpart of the click
 * listener's show-controls branch: it clears controlsVisible so that branch can show the controls
 * again.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.media3.ui.PlayerView;

import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;

public final class MusicPlayerDelayedAction implements Runnable {
    public final int action;
    public final MusicPlayerActivity activity;

    public MusicPlayerDelayedAction(MusicPlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MusicPlayerActivity activity = this.activity;
        switch (action) {
            case 0:
                PlayerView playerView = activity.playerView;
                if (playerView != null) {
                    playerView.setUseController(true);
                    return;
                }
                return;
            // Hide the seek-back and seek-forward marks that a double tap on the player showed.
            case 1:
                View view = activity.speedButton;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                View view2 = activity.repeatButton;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                View view3 = activity.controlsRoot;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
                activity.controlsVisible = false;
                return;
            default:
                // Unlike case 0, the default also sets shouldResumeOnStart before restoring the
                // controller. If playerView is missing, only the flag is set.
                activity.shouldResumeOnStart = true;
                PlayerView playerView2 = activity.playerView;
                if (playerView2 != null) {
                    playerView2.setUseController(true);
                    return;
                }
                return;
        }
    }
}
