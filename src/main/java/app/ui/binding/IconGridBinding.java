/*
 * Holds a back icon, a frame, six icon views and a footer layout of one screen as final fields;
 * the constructor copies each argument and getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

public final class IconGridBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView iconView1;

  @NonNull
  public final AppCompatImageView iconView2;

  @NonNull
  public final AppCompatImageView iconView3;

  @NonNull
  public final AppCompatImageView iconView4;

  @NonNull
  public final AppCompatImageView iconView5;

  @NonNull
  public final AppCompatImageView iconView6;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * The six icon views are taken in numeric order after backButton and frame; all seven image
   * views are interchangeable to the compiler, so argument order is the only thing linking each
   * field to its on-screen view.
   */
  public IconGridBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView backButton, @NonNull final FrameLayout frame,
      @NonNull final AppCompatImageView iconView1, @NonNull final AppCompatImageView iconView2,
      @NonNull final AppCompatImageView iconView3, @NonNull final AppCompatImageView iconView4,
      @NonNull final AppCompatImageView iconView5, @NonNull final AppCompatImageView iconView6,
      @NonNull final ConstraintLayout footer) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.frame = frame;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.iconView6 = iconView6;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
