package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

/**
 * Holds a LinearLayout, a ProgressBar with its title TextView, and a RecyclerView under a
 * ConstraintLayout root; every view must be non-null, set once.
 */
public final class LinearProgressRecyclerListBinding implements BindingContract {
  public final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final TextView progressBarTitle;

  public final ProgressBar progressbar;

  public final RecyclerView recyclerView;

  public LinearProgressRecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView progressBarTitle,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.progressBarTitle = progressBarTitle;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
