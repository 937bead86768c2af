package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * Holds an ImageView, a ProgressBar and two TextViews under a ConstraintLayout root. textGroup and
 * textTitle share a type, so their argument order matters.
 */
public final class IconProgressBinding implements BindingContract {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ProgressBar progressbar;

  public final TextView textGroup;

  public final TextView textTitle;

  public IconProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressbar, @NonNull TextView textGroup,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressbar = progressbar;
    this.textGroup = textGroup;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
