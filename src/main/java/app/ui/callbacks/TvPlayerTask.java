/*
 * Runnable that applies one deferred UI change to a TvPlayerActivity, chosen by kind. The change
 * is one of: showing an error dialog for the pending index, configuring the bottom sheet, enabling
 * autoplay and the player controller, hiding the unlock button and clearing controlsVisible, or
 * hiding the controls overlay.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import java.net.CookieManager;

import app.dialogs.ErrorDialogs;


public final class TvPlayerTask
        implements Runnable {
    /**
     * Selects the action in run. Values 0 to 3 each have a branch, and any other value hides the
     * controls overlay.
     */
    public final int kind;
    public final TvPlayerActivity activity;

    public TvPlayerTask(TvPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TvPlayerActivity activity = this.activity;
        switch (kind) {
            case 0 : {
                CookieManager cookieManager = TvPlayerActivity.cookieManager;
                int pendingIndex = activity.pendingIndex;
                LazyProvider lazyProvider = new LazyProvider(4);
                TvPlayerResultHandler resultHandler = new TvPlayerResultHandler(activity, 6);
                // The dialog gets the pending item index and the current source mode, together
                // with the provider and the result handler built just above.
                ErrorDialogs.show(activity, pendingIndex, activity.sourceMode, lazyProvider, resultHandler);
                return;
            }
            case 1 : {
                TvPlayerActivity.configureBottomSheet(activity.bottomSheetBehavior);
                return;
            }
            case 2 : {
                activity.shouldAutoPlay = true;
                PlayerView playerView = activity.playerView;
                // Unlike the other branches, which skip null views, this one throws if playerView
                // is null.
                Intrinsics.checkNotNull(playerView);
                playerView.setUseController(true);
                return;
            }
            case 3 : {
                CookieManager cookieManager = TvPlayerActivity.cookieManager;
                View unlockButton = activity.unlockButton;
                if (unlockButton != null) {
                    // GONE, so the button is hidden and takes no layout space.
                    unlockButton.setVisibility(View.GONE);
                }
                // The flag is cleared even when the unlock button is absent, so the state still
                // records the controls as hidden.
                activity.controlsVisible = false;
                return;
            }
            default : {
                // The overlay is hidden only when the view exists. Without it, this kind does
                // nothing.
                View overlay = activity.controlsOverlay;
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
