/*
 * Stores the row a user clicks in a list dialog: type 0 stores it in a PlayerActivity's
 * retryCount, type 1 stores it in a TvPlayerActivity's pendingIndex, and other types hand the
 * target, dialog and index to a static method. ResolutionPickerClickListener later reads those two
 * fields as the chosen row.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target must be of the class its type expects, or onClick throws ClassCastException.
     */
    public DialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ((PlayerActivity) obj).retryCount = i;
                break;
            case 1:
                ((TvPlayerActivity) obj).pendingIndex = i;
                break;
            default:
                com.onesignal.notifications.internal.registration.impl.c_2.a(
                        (com.onesignal.notifications.internal.registration.impl.d_2) obj, dialogInterface, i);
                break;
        }
    }
}
