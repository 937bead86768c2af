/*
 * Holds the views of a screen built from three frames, a list panel, included bindings for the
 * toolbar, details, status and an action bar, and a search holder, as final fields set once by the
 * constructor; getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.db.queries.MultiTaskHolder;


import contract.BindingContract;

public final class FramedPanelBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ExtraHolder actionBar;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final DetailsViewBinding detailsView;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final RelativeLayout listPanel;

  /**
   * statusView is a FooterBarBinding and toolbar a HeaderBarBinding, so both are sub-bindings of
   * includes rather than single views.
   */
  @NonNull
  public final FooterBarBinding statusView;

  @NonNull
  public final MultiTaskHolder searchView;

  @NonNull
  public final HeaderBarBinding toolbar;

  /**
   * The three FrameLayouts (bottom, footer, header) are spread across this signature; because they
   * share a type, a caller that swaps them compiles but binds the wrong frames.
   */
  public FramedPanelBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final FrameLayout bottomFrame, @NonNull final HeaderBarBinding toolbar,
      @NonNull final RelativeLayout listPanel, @NonNull final MultiTaskHolder searchView,
      @NonNull final FrameLayout footerFrame, @NonNull final FooterBarBinding statusView,
      @NonNull final FrameLayout headerFrame, @NonNull final ExtraHolder actionBar,
      @NonNull final DetailsViewBinding detailsView) {
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.bottomFrame = bottomFrame;
    this.detailsView = detailsView;
    this.footerFrame = footerFrame;
    this.headerFrame = headerFrame;
    this.listPanel = listPanel;
    this.statusView = statusView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
