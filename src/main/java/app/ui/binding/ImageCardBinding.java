package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * A card row that shows a single image (poster or video thumbnail) under its root; layoutType
 * records which layout it was built from.
 */
public final class ImageCardBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final View rootLayout;

  public final ImageView imageView;

  public ImageCardBinding(@NonNull View rootLayout, @NonNull ImageView imageView,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
