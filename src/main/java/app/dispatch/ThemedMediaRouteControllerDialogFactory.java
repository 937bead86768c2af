/*
 * Gives the cast controller dialog a themed window. It builds a MediaRouteControllerDialog, swaps
 * its window background for the app drawable, and posts a ViewTaskRunnable of kind 1 to the decor
 * view, where the title, button and route-row recolouring happens.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.Window;

import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

import com.lanmelia.iptv.player.R;

public final class ThemedMediaRouteControllerDialogFactory extends MediaRouteControllerDialogFragment {
    @Override
    public final MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
        MediaRouteControllerDialog dialog = new MediaRouteControllerDialog(context);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.normal_dash_background);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                // The recolouring is posted rather than run now, so it waits for a later turn of
                // the main loop instead of running inside dialog creation.
                decorView.post(new ViewTaskRunnable(1, dialog));
            }
        }
        return dialog;
    }
}
