package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * The profile dialog asking for the password before an action: cancel and confirm buttons, a
 * close icon, the password input and the text that shows an error (invalid password).
 */
public final class RatingItemBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final AppCompatButton cancelButton;

  public final AppCompatButton deleteButton;

  public final TextView errorView;

  public final AppCompatImageView closeIcon;

  public final AppCompatEditText passwordInput;

  public RatingItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton deleteButton,
      @NonNull TextView errorView, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatEditText passwordInput) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.errorView = errorView;
    this.closeIcon = closeIcon;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
