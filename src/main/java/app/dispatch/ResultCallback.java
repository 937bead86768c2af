/*
 * Handles the Boolean result of the second password check. True runs the stored callback and then
 * dismisses the dialog. False shows the invalid password message in the binding's error view and
 * leaves the dialog open for another try. Both paths return Unit.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.RatingItemBinding;
import app.ui.callbacks.MainActivityFactory;
import com.lanmelia.iptv.player.R;
import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    /**
     * Holds a MainActivityFactory as a Function0, invoked before the dialog is dismissed.
     */
    public final Function0 s;
    public final AlertDialog dialog;
    public final RatingItemBinding itemBinding;
    public final Context context;

    public ResultCallback(MainActivityFactory function0, AlertDialog dialog, RatingItemBinding sortDialogBinding, Context context) {
        this.s = function0;
        this.dialog = dialog;
        this.itemBinding = sortDialogBinding;
        this.context = context;

    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails at booleanValue with NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            this.s.invoke();
            this.dialog.dismiss();
        } else {
            RatingItemBinding b = this.itemBinding;
            ((TextView) b.errorView).setVisibility(View.VISIBLE);
            String string = this.context.getString(R.string.invalid_password);
            ((TextView) b.errorView).setText(string);
        }
        return Unit.INSTANCE;
    }
}
