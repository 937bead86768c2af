package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import contract.BindingContract;

/**
 * A navigation drawer row: icon, title and an optional trailing arrow under a LinearLayout root.
 */
public final class DrawerItemBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final View root;

  public final AppCompatImageView arrow;

  public final AppCompatImageView icon;

  public final TextView title;

  public DrawerItemBinding(@NonNull View root, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatImageView icon, @NonNull TextView title, int layoutType) {
    this.layoutType = layoutType;
    this.root = root;
    this.arrow = arrow;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
