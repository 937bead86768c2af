/*
 * Handles two player events for MusicPlayerActivity by reading and writing the activity's fields.
 * execute hides the controller and seeks ten seconds back or forward depending on which half of
 * the screen savedSlot falls in. It also makes speedButton or repeatButton visible and schedules
 * MusicPlayerDelayedAction steps 500 ms later. onVisibilityChanged passes the shown case to the
 * activity and otherwise hides the overlay and clears controlsVisible.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;

import java.net.CookieManager;
import java.util.Objects;

import app.dispatch.Callback;
import androidx.media3.ui.PlayerView;

public final class MusicPlayerControls implements Callback, PlayerView.ControllerVisibilityListener {
    public final MusicPlayerActivity activity;

    public MusicPlayerControls(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        if (this.activity.playerView != null) {
            this.activity.playerView.setUseController(false);
        }
        // Needs a Looper on the calling thread, otherwise requireNonNull throws. Each delayed
        // action runs on that same thread 500 ms later.
        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new MusicPlayerDelayedAction(this.activity, 0), 500);
        // A tap on the left half seeks back, on the right half seeks forward.
        if (activity.savedSlot < Resources.getSystem().getDisplayMetrics().widthPixels / 2) {
            // The split uses the full display width from Resources.getSystem(): at 1080 px,
            // savedSlot 539 rewinds and 540 goes forward.
            if (this.activity.speedButton != null) {
                this.activity.speedButton.setVisibility(View.VISIBLE);
            }
            new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new MusicPlayerDelayedAction(this.activity, 1), 500);
            if (this.activity.player != null) {
                // 10000 ms, so each tap moves ten seconds from the current position.
                this.activity.player.seekTo(this.activity.player.getCurrentPosition() - 10000);
            }
        } else {
            if (this.activity.repeatButton != null) {
                this.activity.repeatButton.setVisibility(View.VISIBLE);
            }
            new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new MusicPlayerDelayedAction(this.activity, 2), 500);
            if (this.activity.player != null) {
                this.activity.player.seekTo(this.activity.player.getCurrentPosition() + 10000);
            }
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        CookieManager manager = MusicPlayerActivity.Companion.getCookieManager();
        if (visibility == View.VISIBLE) {
            this.activity.onControlsShown();
        } else {
            if (this.activity.controllerOverlay != null) {
                this.activity.controllerOverlay.setVisibility(View.GONE);
            }
            this.activity.controlsVisible = false;
        }
    }
}
