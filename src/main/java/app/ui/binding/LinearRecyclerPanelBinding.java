package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

/**
 * Holds a LinearLayout and a RecyclerView under a ConstraintLayout root; every reference is final
 * and set once by the constructor.
 */
public final class LinearRecyclerPanelBinding implements BindingContract {
  public final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  public LinearRecyclerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
