/*
 * Themes the route chooser the same way. A MediaRouteChooserDialog gets the app background
 * drawable on its window, and a ViewTaskRunnable of kind 0 is posted to its decor view to whiten
 * the header, the progress spinner and the visible route rows.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.Window;

import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;

import com.lanmelia.iptv.player.R;

public final class ThemedMediaRouteDialogFactory extends MediaRouteChooserDialogFragment {
    @Override
    public final MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        MediaRouteChooserDialog dialog = new MediaRouteChooserDialog(context);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.normal_dash_background);
        }
        // When the dialog has no window or no decor view, both steps are skipped and the dialog is
        // returned unstyled.
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                decorView.post(new ViewTaskRunnable(0, dialog));
            }
        }
        return dialog;
    }
}
