/*
 * Receives the Boolean outcome of the first password check. Only when it is true does it start a
 * second check, CheckStreamExists, on the IO dispatcher, with the stored password and a
 * ResultCallback that either closes the dialog or shows an error. A false result does nothing, and
 * every call returns Unit.
 */
package app.dispatch;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import app.ui.binding.RatingItemBinding;
import app.ui.callbacks.MainActivityFactory;
import app.viewmodel.CheckStreamExists;
import app.viewmodel.UpdatePasswordViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PasswordConfirmHandler implements Function1 {
    public final Context context;
    public final RatingItemBinding itemBinding;
    public final AlertDialog sort;

    public final UpdatePasswordViewModel viewModel;
    /**
     * The password text handed over by ClickListener, checked for null before the second coroutine
     * is launched.
     */
    public final String field;
    public final Function0 s;

    public PasswordConfirmHandler(UpdatePasswordViewModel updatePasswordViewModel, String str, MainActivityFactory mainActivityFactory, AlertDialog dialog, RatingItemBinding sortDialogBinding, Context context2) {
        this.viewModel = updatePasswordViewModel;
        this.field = str;
        this.s = mainActivityFactory;
        this.sort = dialog;
        this.itemBinding = sortDialogBinding;
        this.context = context2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Because the argument is unboxed, a null throws NullPointerException instead of being
        // treated as false.
        if ((Boolean) obj) {
            ResultCallback even = new ResultCallback((MainActivityFactory) this.s, this.sort, this.itemBinding, this.context);
            UpdatePasswordViewModel supplier = this.viewModel;
            supplier.getClass();
            Intrinsics.checkNotNullParameter(this.field, "password");
            BuildersKt.launch(ViewModelKt.getViewModelScope(supplier), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckStreamExists(supplier, this.field, even, null));
        }
        return Unit.INSTANCE;
    }
}
