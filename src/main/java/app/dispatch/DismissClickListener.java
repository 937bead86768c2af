/*
 * Closes a dialog and runs a callback on click, with type setting the order. Types 0 and 2 run the
 * callback first; type 1 and any other value dismiss first.
 */
package app.dispatch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {

    public final Function0 callback;
    public final AlertDialog dialog;
    public final int type;

    public DismissClickListener(AlertDialog dialog, Function0 callback, int type) {
        this.type = type;
        this.dialog = dialog;
        this.callback = callback;
    }

    /**
     * Takes the same three values as the other constructor in a different argument order, and
     * stores them the same way.
     */
    public DismissClickListener(Function0 callback, AlertDialog dialog, int type) {
        this.type = type;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {
            case 0:
                this.callback.invoke();
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                this.callback.invoke();
                break;
            case 2:
                this.callback.invoke();
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                this.callback.invoke();
                break;
        }
    }
}
