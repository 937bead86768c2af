/*
 * Wraps an included frame panel, using one view as both root and container. bind casts the given
 * root to FrameLayout and throws ClassCastException otherwise. The constructor stores both
 * references, which getRoot and container return.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of an included frame panel (the root frame is also its container).
 */
public final class InnerPanelBinding implements BindingContract {
  public final View rootLayout;

  public final FrameLayout container;

  public InnerPanelBinding(@NonNull View rootLayout, @NonNull FrameLayout container) {
    this.rootLayout = rootLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InnerPanelBinding bind(@NonNull View rootView) {
    return new InnerPanelBinding(rootView, (FrameLayout) rootView);
  }
}
