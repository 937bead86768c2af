/*
 * Validates a new password and its confirmation from two fields, showing at most one error, and
 * saves the password when both match. The checks run in order: empty first field, then empty
 * confirmation, then mismatch. So an empty first field reports only that error, whatever the
 * confirmation holds. A valid pair is wrapped in a Password and handed to the VerifyPassword
 * coroutine on the IO dispatcher, together with a type 0 ResultHandler that runs the callback and
 * closes the dialog on true, or shows a toast on false.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import app.ui.callbacks.MainActivityFactory;
import app.viewmodel.UpdatePasswordViewModel;
import app.viewmodel.VerifyPassword;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.database.entities.Password;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PasswordChangeClickListener implements View.OnClickListener {
    /**
     * id is the first password input and binding is the confirmation input. sortState shows errors
     * for the first field and onConfirm for the second.
     */
    public final AppCompatEditText id;
    public final Context context;
    public final AlertDialog dialog;

    public final AppCompatEditText binding;
    public final TextView sortState;
    /**
     * Holds the MainActivityFactory callback, which reaches ResultHandler as its first value.
     */
    public final Function0 sortType;
    public final UpdatePasswordViewModel selectedItem;
    public final TextView onConfirm;

    public PasswordChangeClickListener(AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, TextView textView, TextView textView2, Context context2, UpdatePasswordViewModel updatePasswordViewModel, MainActivityFactory mainActivityFactory, AlertDialog dialog) {
        this.id = appCompatEditText;
        this.binding = appCompatEditText2;
        this.sortState = textView;
        this.onConfirm = textView2;
        this.context = context2;
        this.selectedItem = updatePasswordViewModel;
        this.sortType = mainActivityFactory;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        String obj = StringsKt.trim((CharSequence) String.valueOf(this.id.getText())).toString();
        String obj2 = StringsKt.trim((CharSequence) String.valueOf(this.binding.getText())).toString();
        // Both error labels are hidden first, so only the current error
        // shows.
        this.sortState.setVisibility(View.GONE);
        this.onConfirm.setVisibility(View.GONE);
        if (obj.length() == 0) {
            this.sortState.setVisibility(View.VISIBLE);
            this.sortState.setText(this.context.getString(R.string.please_enter_password));
        } else if (obj2.length() == 0) {
            this.onConfirm.setVisibility(View.VISIBLE);
            this.onConfirm.setText(this.context.getString(R.string.please_re_enter_password));
        } else if (!obj.equals(obj2)) {
            this.onConfirm.setVisibility(View.VISIBLE);
            this.onConfirm.setText(this.context.getString(R.string.passwords_do_not_match));
        } else {
            Password password = new Password(1, obj);

            ResultHandler might = new ResultHandler((MainActivityFactory) this.sortType, this.dialog, this.context, 0);
            UpdatePasswordViewModel updatePasswordViewModel = this.selectedItem;
            // getClass() throws NullPointerException here if the view model is null, before any
            // coroutine is launched.
            updatePasswordViewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(updatePasswordViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VerifyPassword(updatePasswordViewModel, password, might, null));
        }
    }
}
