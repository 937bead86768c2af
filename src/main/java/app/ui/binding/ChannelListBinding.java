/*
 * Holds the views of a channel list screen (a toolbar include, a content panel, a bottom bar, a
 * RecyclerView, an empty-state include and a title text) as final fields assigned once, and
 * getRoot hands back the top ConstraintLayout.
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

public final class ChannelListBinding implements BindingContract {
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
   * Same signature and fields as ChannelGridBinding and ChannelPanelBinding; each argument is
   * copied to its namesake, so the parameter order alone ties a field to its view.
   */
  public ChannelListBinding(@NonNull final ConstraintLayout rootLayout,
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
