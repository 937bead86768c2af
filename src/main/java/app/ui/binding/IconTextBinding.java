/*
 * Binds a row with an icon and a title under a ConstraintLayout root: bind finds both children by
 * id and either returns the binding or throws, naming the first child that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

public final class IconTextBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final ImageView ivStreamIcon;

  public final TextView titleText;

  public IconTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivStreamIcon,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.ivStreamIcon = ivStreamIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Binds an inflated row whose root is a ConstraintLayout holding ivStreamIcon and titleText.
   */
  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // If ivStreamIcon is missing, id still holds its value when control falls through to the
    // throw.
    int id = R.id.ivStreamIcon;
    ImageView ivStreamIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
    if (ivStreamIcon != null) {
      id = R.id.titleText;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText != null) {
        // If the row's root is any other layout type, this cast fails with ClassCastException.
        return new IconTextBinding((ConstraintLayout) rootView, ivStreamIcon, titleText);
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
