package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * Holds an ImageView and one TextView under a ConstraintLayout root; every reference is final and
 * set once.
 */
public final class IconTextBinding implements BindingContract {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView textGroup;

  public IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textGroup) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textGroup = textGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
