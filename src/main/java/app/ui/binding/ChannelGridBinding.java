/*
 * Holds the views of a channel screen (a toolbar include, a content panel, a bottom bar, a list,
 * an empty-state include and a title) as final fields set once in the constructor, with getRoot
 * returning the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import contract.BindingContract;

public final class ChannelGridBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The parameter order, with the toolbar before the panels and the title last, is what callers
   * must follow; the body only copies each argument into the field of the same name.
   */
  public ChannelGridBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ToolbarBinding toolbar, @NonNull final RelativeLayout contentPanel,
      @NonNull final LinearLayout bottomBar, @NonNull final RecyclerView recyclerView,
      @NonNull final EmptyStateBinding emptyState, @NonNull final TextView titleText) {
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.contentPanel = contentPanel;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
