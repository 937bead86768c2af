package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.db.queries.AppDataHub;

import contract.BindingContract;

/**
 * Holds one screen's views in final fields for the lifetime of the binding.
 */
public final class ListScreenBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final AppDataHub emptyState;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topFrame;

  /**
   * Arguments are positional, and two of them are FrameLayouts: bottomFrame comes first and
   * topFrame fourth. Swapping them still compiles and binds the wrong frames.
   */
  public ListScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout bottomFrame, @NonNull final TextView titleText,
      @NonNull final AppCompatImageView iconView, @NonNull final FrameLayout topFrame,
      @NonNull final View divider, @NonNull final AppDataHub emptyState,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.divider = divider;
    this.emptyState = emptyState;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.topFrame = topFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
