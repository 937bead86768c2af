/*
 * Holds the views of a form under a ConstraintLayout root: a button, three text views, three image
 * views and three editable text fields. There is no lookup here; the constructor stores the root
 * and the ten child views as given, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

public final class LoginFormBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final AppCompatButton btnEditor;

  public final TextView header;

  public final TextView ipAddress;

  public final TextView ipAddressBadge;

  public final AppCompatImageView ivChannelUrl;

  public final AppCompatImageView ivHostUrl;

  public final AppCompatImageView ivPass;

  /**
   * tvChannelUrl, tvHostUrl and tvPass are AppCompatEditText, so getText on them returns an
   * Editable that the user can change, not a fixed label.
   */
  public final AppCompatEditText tvChannelUrl;

  public final AppCompatEditText tvHostUrl;

  public final AppCompatEditText tvPass;

  /**
   * The parameter order differs from the field declaration order, so check the names when calling
   * this constructor.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnEditor, @NonNull TextView header, @NonNull TextView ipAddress,
      @NonNull TextView ipAddressBadge, @NonNull AppCompatImageView ivChannelUrl,
      @NonNull AppCompatImageView ivHostUrl, @NonNull AppCompatImageView ivPass,
      @NonNull AppCompatEditText tvChannelUrl, @NonNull AppCompatEditText tvHostUrl,
      @NonNull AppCompatEditText tvPass) {
    this.rootLayout = rootLayout;
    this.btnEditor = btnEditor;
    this.header = header;
    this.ipAddress = ipAddress;
    this.ipAddressBadge = ipAddressBadge;
    this.ivChannelUrl = ivChannelUrl;
    this.ivHostUrl = ivHostUrl;
    this.ivPass = ivPass;
    this.tvChannelUrl = tvChannelUrl;
    this.tvHostUrl = tvHostUrl;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
