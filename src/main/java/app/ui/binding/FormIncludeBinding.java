package app.ui.binding;


import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of an included form block (popup or panel content).
 */
public final class FormIncludeBinding implements BindingContract {
  public final View rootLayout;

  public FormIncludeBinding(@NonNull View rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included layout by its root view. */
  @NonNull
  public static FormIncludeBinding bind(@NonNull View rootView) {
    return new FormIncludeBinding(rootView);
  }
}
