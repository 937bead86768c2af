/*
 * Cancels the dialog whose button was clicked. The branch is picked by the `which` value given at
 * construction, not by the id of the clicked button.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import java.net.CookieManager;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final int which;

    public DialogCancelListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // `this.which` is the constructor value, because the click's own `which` argument is
        // shadowed. A value of 0 takes the PlayerActivity branch and any other value takes the
        // TvPlayerActivity branch. Both branches end in cancel().
        switch (this.which) {
            case 0:
                CookieManager cookieManager = PlayerActivity.Companion.getCookieManager();
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.cancel();
                break;
            default:
                CookieManager cookieManager2 = TvPlayerActivity.cookieManager;
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.cancel();
                break;
        }
    }
}
