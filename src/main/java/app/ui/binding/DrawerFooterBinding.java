package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of the drawer footer: an icon and two texts (account name and details).
 */
public final class DrawerFooterBinding implements BindingContract {
  public final View rootLayout;

  public final ImageView icon;

  public final TextView primaryText;

  public final TextView secondaryText;

  // Layout variant this binding was created for
  public final int layoutType;

  public DrawerFooterBinding(@NonNull View rootLayout, @NonNull ImageView icon, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, int layoutType) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.layoutType = layoutType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
