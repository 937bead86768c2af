/*
 * Plain holder for a root view, an icon and a title, plus an int layoutType chosen by whoever
 * builds it. There is no bind or inflate here, so callers find the views themselves and pass them
 * to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.BindingContract;

public final class IconTitleBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  /**
   * Typed as a plain View, so any layout class can serve as the root.
   */
  public final View rootLayout;

  public final ImageView iconView;

  public final TextView titleText;

  public IconTitleBinding(@NonNull View rootLayout, @NonNull ImageView iconView,
      @NonNull TextView titleText, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
