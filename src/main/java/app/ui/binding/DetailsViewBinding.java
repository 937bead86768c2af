package app.ui.binding;


import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of the included details panel.
 */
public final class DetailsViewBinding implements BindingContract {
  public final View rootLayout;

  public DetailsViewBinding(@NonNull View rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included layout by its root view. */
  @NonNull
  public static DetailsViewBinding bind(@NonNull View rootView) {
    return new DetailsViewBinding(rootView);
  }
}
