/*
 * Dismisses an AlertDialog when a view is clicked. The constructor stores the dialog and a kind
 * number, and onClick switches on that kind. Each of the eleven numbered cases and the default
 * branch make the same dismiss call, so any kind value gives the same result, negative or large.
 */
package app.dispatch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnlyClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    /**
     * The dialog is stored as given, and onClick dismisses it with no null check, so a null dialog
     * only fails when the view is clicked.
     */
    public DismissOnlyClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.dismiss();
                return;
            case 9:
                this.dialog.dismiss();
                return;
            case 10:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
