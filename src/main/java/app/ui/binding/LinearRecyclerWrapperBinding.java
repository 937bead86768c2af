/*
 * Holds a ConstraintLayout root, a LinearLayout, a RecyclerView and a nested InnerPanelBinding for
 * a group of inner views. The constructor only stores these, so the caller must build the nested
 * binding first and pass it in together with the other views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class LinearRecyclerWrapperBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final LinearLayout linearLayout;

  /**
   * A binding, not a view, so its own views are reached through its fields rather than through
   * findViewById on this root.
   */
  public final InnerPanelBinding panelInner;

  public final RecyclerView recyclerView;

  public LinearRecyclerWrapperBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout linearLayout, @NonNull InnerPanelBinding panelInner,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.panelInner = panelInner;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
