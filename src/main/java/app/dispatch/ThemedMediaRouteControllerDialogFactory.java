package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.mediarouter.app.r_2;
import androidx.mediarouter.app.s_2;

import com.lanmelia.iptv.player.R;

/**
 * Supplies the route controller dialog with a custom background and white content.
 */
public final class ThemedMediaRouteControllerDialogFactory extends s_2 {
    @Override // androidx.mediarouter.app.s_2
    public final r_2 a0(Context context) {
        // A new dialog is built on every call.
        r_2 dialog = new r_2(context);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.normal_dash_background);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                // Recoloring is posted so it runs after this method returns the dialog, on the UI
                // thread.
                decorView.post(new ViewTaskRunnable(1, dialog));
            }
        }
        return dialog;
    }
}
