/*
 * Holds the root ConstraintLayout, a LinearLayout and a RecyclerView of a panel-style layout. It
 * performs no lookup itself: the constructor stores the views it is given and getRoot returns the
 * root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class LinearRecyclerPanelBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  public LinearRecyclerPanelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
