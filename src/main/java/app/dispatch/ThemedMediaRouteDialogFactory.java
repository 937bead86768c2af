package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.mediarouter.app.d_2;
import androidx.mediarouter.app.e_2;

import com.lanmelia.iptv.player.R;

/**
 * Supplies the route chooser dialog with a custom background and white content.
 */
public final class ThemedMediaRouteDialogFactory extends e_2 {
    @Override // androidx.mediarouter.app.e_2
    public final d_2 b0(Context context) {
        // The dialog is created per call and never reused.
        d_2 dialog = new d_2(context);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.normal_dash_background);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                // Recoloring is posted to the decor view so it runs later on the UI thread, not
                // during creation.
                decorView.post(new ViewTaskRunnable(0, dialog));
            }
        }
        return dialog;
    }
}
