/*
 * Handles a double-tap seek on the player and changes in the player controller's visibility for a
 * PlayerActivity. A seek hides the built-in controller, shows the back or forward overlay
 * depending on which half of the display savedIndex falls in, and moves playback 10 s. Delayed
 * activity tasks undo the overlays after 500 ms.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import java.net.CookieManager;

public final class PlayerSeekListener implements app.dispatch.Callback, PlayerView.ControllerVisibilityListener {
    public final PlayerActivity activity;

    public PlayerSeekListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void execute() {
        PlayerActivity playerActivity = this.activity;
        PlayerView playerView = playerActivity.playerView;
        if (playerView != null) {
            // The controller is turned off so the seek overlay is not hidden by it. The task
            // posted next, with code 3, runs after 500 ms.
            playerView.setUseController(false);
        }
        // Handler(Looper.myLooper()) posts to the calling thread's looper, so execute must run on
        // a thread that has one, such as the main thread.
        new Handler(Looper.myLooper()).postDelayed(new PlayerActivityTask(playerActivity, 3), 500);
        // Left half of the screen seeks back, right half seeks forward
        if (playerActivity.savedIndex < Resources.getSystem().getDisplayMetrics().widthPixels / 2) {
            View view = playerActivity.primaryButton;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            // Task 4 pairs with primaryButton and task 5 with secondaryButton, and each is posted
            // 500 ms after its overlay is shown.
            new Handler(Looper.myLooper()).postDelayed(new PlayerActivityTask(playerActivity, 4), 500);
            Player playerControl = playerActivity.player;
            if (playerControl != null) {
                Player mediaPlayer = (Player) playerControl;
                // seekTo takes milliseconds, so 10000 is a ten-second jump.
                mediaPlayer.seekTo((long) (mediaPlayer.getCurrentPosition() - 10000));
                return;
            }
            return;
        }
        View view2 = playerActivity.secondaryButton;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        new Handler(Looper.myLooper()).postDelayed(new PlayerActivityTask(playerActivity, 5), 500);
        Player playerControl2 = playerActivity.player;
        if (playerControl2 != null) {
            Player mediaPlayer2 = (Player) playerControl2;
            mediaPlayer2.seekTo((long) (mediaPlayer2.getCurrentPosition() + 10000));
        }
    }

    @Override
    public void onVisibilityChanged(int i) {
        PlayerActivity playerActivity = this.activity;
        CookieManager cookieManager = PlayerActivity.Companion.getCookieManager();
        // 0 is View.VISIBLE: a controller that became visible goes through
        // showControlsTemporarily. Any other value hides the show-controls button and clears
        // controlsShown.
        if (i == 0) {
            playerActivity.showControlsTemporarily();
            return;
        }
        View view = playerActivity.showControlsButton;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        playerActivity.controlsShown = false;
    }
}
