/*
 * Runs one of two deferred UI actions on the main activity, picked by kind, which the
 * constructor's argument order fixes: (activity, value) gives kind 0 and (value, activity) gives
 * kind 1. Kind 0 applies value as the visibility of the overlay layout, and kind 1 navigates from
 * the dashboard to the media screen when value is 1 and does nothing for any other value.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.widget.RelativeLayout;

import androidx.navigation.NavController;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.MainActivity;

public final class LayoutVisibilityRunnable implements Runnable {

    public final int kind;

    public final int value;

    public final MainActivity activity;

    public LayoutVisibilityRunnable(MainActivity mainActivity, int value) {
        this.kind = 0;
        this.activity = mainActivity;
        this.value = value;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        int value = this.value;
        switch (this.kind) {
            case 0:
                ((RelativeLayout) mainActivity.getBinding().mainContent.overlayLayout).setVisibility(value);
                break;
            default:
                if (value == 1) {
                    NavController navController = mainActivity.navController;
                    // A null navController means the property was never initialized, so this
                    // throws UninitializedPropertyAccessException instead of navigating.
                    if (navController != null) {
                        navController.navigate(R.id.action_nav_dashbaord_to_nav_media, null);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                } else {
                    break;
                }
        }
    }

    public LayoutVisibilityRunnable(int value, MainActivity mainActivity) {
        this.kind = 1;
        this.value = value;
        this.activity = mainActivity;
    }
}
