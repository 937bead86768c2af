package app.ui.binding;


import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of an included toolbar/title block of a screen.
 */
public final class ActivityBinding implements BindingContract {
  public final View rootLayout;

  public ActivityBinding(@NonNull View rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included layout by its root view. */
  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    return new ActivityBinding(rootView);
  }
}
