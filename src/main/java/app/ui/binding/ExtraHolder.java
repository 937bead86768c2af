package app.ui.binding;


import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of a small included layout whose root is also its only named view (content).
 */
public final class ExtraHolder implements BindingContract {
  public final View rootLayout;

  public final View content;

  // Whether the content starts hidden
  public final boolean hidden;

  /** The content when this include is a shimmer placeholder (the ad shimmers). */
  public final View shimmer;

  public ExtraHolder(@NonNull View rootLayout, @NonNull View content, boolean hidden) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.hidden = hidden;
    this.shimmer = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included layout whose root is its content view. */
  @NonNull
  public static ExtraHolder bind(@NonNull View rootView) {
    return new ExtraHolder(rootView, rootView, false);
  }
}
