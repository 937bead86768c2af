package app.ui.binding;


import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of the included loading overlay (progress and status texts).
 */
public final class LoadingViewBinding implements BindingContract {
  public final View rootLayout;

  public LoadingViewBinding(@NonNull View rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included layout by its root view. */
  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    return new LoadingViewBinding(rootView);
  }
}
