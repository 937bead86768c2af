/*
 * Resizes an AlertDialog's window when the dialog is shown, setting it to half the display width
 * and to the height of its content.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import java.net.CookieManager;

public final class DialogWidthListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final Context context;

    public DialogWidthListener(AlertDialog dialog2, Context context) {
        this.dialog = dialog2;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        CookieManager cookieManager = PlayerActivity.Companion.getCookieManager();
        Window window = dialog.getWindow();
        if (window != null) {
            // -2 is WRAP_CONTENT for the height. The width is truncated, so a display 1081 px wide
            // gives 540. A null window leaves the size unchanged.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.5d), -2);
        }
    }
}
