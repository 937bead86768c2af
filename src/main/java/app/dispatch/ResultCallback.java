package app.dispatch;

import android.content.Context;
import android.widget.TextView;

import app.password.RatingItemBinding;
import app.ui.callbacks.MainActivityFactory;
import com.lanmelia.iptv.player.R;
import j.f_2;
import la.a_2;
import la.l_2;
import X9.v_2;

/**
 * Final step: true runs the callback and closes the dialog. False shows invalid_password under the
 * input and leaves the dialog open.
 */
public final class ResultCallback implements l_2 {
    public final a_2 s;
    public final f_2 dialog;
    public final RatingItemBinding itemBinding;
    public final Context context;

    public ResultCallback(MainActivityFactory function0, f_2 dialog, RatingItemBinding sortDialogBinding, Context context) {
        this.s = function0;
        this.dialog = dialog;
        this.itemBinding = sortDialogBinding;
        this.context = context;

    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.s.invoke();
            this.dialog.dismiss();
        } else {
            RatingItemBinding b = this.itemBinding;
            ((TextView) b.errorView).setVisibility(0);
            String string = this.context.getString(R.string.invalid_password);
            ((TextView) b.errorView).setText(string);
        }
        return v_2.a;
    }
}
