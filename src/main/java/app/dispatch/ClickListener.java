/*
 * Reads the password typed into a dialog. If it is not blank, this starts the CheckAutoLogin
 * coroutine in the view model's scope, passing a PasswordConfirmHandler that carries the password,
 * success callback, dialog, binding and context onward. A blank entry shows an inline error
 * instead and launches nothing.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import app.ui.binding.RatingItemBinding;
import app.ui.callbacks.MainActivityFactory;
import app.viewmodel.CheckAutoLogin;
import app.viewmodel.UpdatePasswordViewModel;
import com.lanmelia.iptv.player.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickListener implements View.OnClickListener {
    public final RatingItemBinding binding;
    public final Context context;
    public final UpdatePasswordViewModel viewModel;
    /**
     * Holds the MainActivityFactory given to the constructor, stored as a Function0 and cast back
     * when the handler is built.
     */
    public final Function0 s;
    public final AlertDialog dialog;

    public ClickListener(RatingItemBinding sortDialogBinding, Context even, UpdatePasswordViewModel imdbRatingProvider, MainActivityFactory networkRatingViewModel, AlertDialog sort) {
        this.binding = sortDialogBinding;
        this.context = even;
        this.viewModel = imdbRatingProvider;
        this.s = networkRatingViewModel;
        this.dialog = sort;
    }

    @Override
    public final void onClick(View view) {
        // Trimming makes whitespace-only input count as empty, e.g. three spaces become an empty
        // string and trigger the error.
        String obj = StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText) this.binding.passwordInput).getText())).toString();
        ((TextView) this.binding.errorView).setVisibility(View.GONE);
        // The error view was hidden just before this check, so a valid attempt clears any earlier
        // message.
        if (obj.length() == 0) {
            ((TextView) this.binding.errorView).setVisibility(View.VISIBLE);
            ((TextView) this.binding.errorView).setText(this.context.getString(R.string.please_enter_password));
        } else {
            PasswordConfirmHandler even = new PasswordConfirmHandler(this.viewModel, obj, (MainActivityFactory) this.s, this.dialog, this.binding, this.context);
            UpdatePasswordViewModel supplier = this.viewModel;

            // EmptyCoroutineContext adds nothing, so the coroutine runs on the view model scope's
            // own dispatcher and is cancelled along with that scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(supplier), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckAutoLogin(supplier, even, null));
        }
    }
}
