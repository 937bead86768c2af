package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Holds an icon and a title under a LinearLayout root, plus the caller-supplied layout variant,
 * stored without checks.
 */
public final class IconTitleBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView textTitle;

  public IconTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textTitle, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.imageView = imageView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
