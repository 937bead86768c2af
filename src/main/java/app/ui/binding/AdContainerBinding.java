package app.ui.binding;


import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of the included banner ad container.
 */
public final class AdContainerBinding implements BindingContract {
  public final View rootLayout;

  public AdContainerBinding(@NonNull View rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included layout by its root view. */
  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    return new AdContainerBinding(rootView);
  }
}
