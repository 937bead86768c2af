package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.h0_2;

import app.password.RatingItemBinding;
import app.ui.callbacks.MainActivityFactory;
import app.viewmodel.CheckAutoLogin;
import app.viewmodel.UpdatePasswordViewModel;
import com.lanmelia.iptv.player.R;
import j.f_2;
import la.a_2;
import ua.i_2;
import wa.z_2;

/**
 * First step of password confirmation. It rejects empty input, then starts CheckAutoLogin, and
 * PasswordConfirmHandler continues with the result.
 */
public final class ClickListener implements View.OnClickListener {
    public final RatingItemBinding binding;
    public final Context context;
    public final UpdatePasswordViewModel viewModel;
    public final a_2 s;
    public final f_2 dialog;

    public ClickListener(RatingItemBinding sortDialogBinding, Context even, UpdatePasswordViewModel imdbRatingProvider, MainActivityFactory networkRatingViewModel, f_2 sort) {
        this.binding = sortDialogBinding;
        this.context = even;
        this.viewModel = imdbRatingProvider;
        this.s = networkRatingViewModel;
        this.dialog = sort;
    }

    @Override
    public final void onClick(View view) {
        String obj = i_2.u0(String.valueOf(((AppCompatEditText) this.binding.passwordInput).getText())).toString();
        ((TextView) this.binding.errorView).setVisibility(8);
        if (obj.length() == 0) {
            ((TextView) this.binding.errorView).setVisibility(0);
            ((TextView) this.binding.errorView).setText(this.context.getString(R.string.please_enter_password));
        } else {
            // The entered password travels with the handler for the next check.
            PasswordConfirmHandler even = new PasswordConfirmHandler(this.viewModel, obj, (MainActivityFactory) this.s, this.dialog, this.binding, this.context);
            UpdatePasswordViewModel supplier = this.viewModel;

            z_2.s(h0_2.j(supplier), null, 0, new CheckAutoLogin(supplier, even, null) , 3);
        }
    }
}
