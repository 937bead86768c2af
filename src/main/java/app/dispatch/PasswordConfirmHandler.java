package app.dispatch;

import android.content.Context;

import androidx.lifecycle.h0_2;

import app.password.RatingItemBinding;
import app.ui.callbacks.MainActivityFactory;
import app.viewmodel.CheckStreamExists;
import app.viewmodel.UpdatePasswordViewModel;
import j.f_2;
import la.a_2;
import la.l_2;
import ma.j_2;
import wa.I_2;
import wa.z_2;
import X9.v_2;

/**
 * Second confirmation step. On true it checks the password via CheckStreamExists and hands the
 * answer to ResultCallback.
 */
public final class PasswordConfirmHandler implements l_2 {
    public final Context context;
    public final RatingItemBinding itemBinding;
    public final f_2 sort;

    public final UpdatePasswordViewModel viewModel;
    public final String field;
    public final a_2 s;

    public PasswordConfirmHandler(UpdatePasswordViewModel updatePasswordViewModel, String str, MainActivityFactory mainActivityFactory, f_2 dialog, RatingItemBinding sortDialogBinding, Context context2) {
        this.viewModel = updatePasswordViewModel;
        this.field = str;
        this.s = mainActivityFactory;
        this.sort = dialog;
        this.itemBinding = sortDialogBinding;
        this.context = context2;
    }

    @Override
    public final Object invoke(Object obj) {
        // False does nothing here, so the dialog stays open with no message; a null result fails
        // on unboxing.
        if ((Boolean) obj) {
            ResultCallback even = new ResultCallback((MainActivityFactory) this.s, this.sort, this.itemBinding, this.context);
            UpdatePasswordViewModel supplier = this.viewModel;
            supplier.getClass();
            j_2.f(this.field, "password");
            // The same password checked in the first step is sent to this check.
            z_2.s(h0_2.j(supplier), I_2.c, 0, new CheckStreamExists(supplier, this.field, even, null), 2);
        }
        return v_2.a;
    }
}
