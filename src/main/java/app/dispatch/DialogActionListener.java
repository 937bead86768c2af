package app.dispatch;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The confirm button of an exit dialog: closes the dialog and finishes the screen that asked
 * (the main screen's exit dialogs, kinds 2 and 4, leave the app; the multi-screen one, kind 0,
 * leaves that screen). Kind only tells the call sites apart.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final int kind;

    public DialogActionListener(AlertDialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    /** The action button of AppHelpers.showNarrowDialog (no kind). */
    public DialogActionListener(Activity activity, AlertDialog dialog) {
        this(dialog, activity, -1);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
