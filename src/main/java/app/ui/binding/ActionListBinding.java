/*
 * Holds the views of one list screen (back, menu and share icons, an action button, a header
 * block, a list and two included sub-bindings) as final fields filled once by the constructor. Two
 * extra fields, emptyView and loadingView, are set from objects already held rather than new
 * views, so changes made through either name land on one widget; getRoot returns the top
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;



import contract.BindingContract;

public final class ActionListBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final InnerPanelBinding errorView;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final ActivityBinding itemView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * ProfilesCallback's names: the empty-list block (headerPanel) and the loader include's root
   * (errorView), hidden once the list turns out empty.
   */
  public final View emptyView;

  public final View loadingView;

  /**
   * Arguments come in a different order from the fields, so callers must match this signature, not
   * the field list; the three same-typed image views (back, menu, share) would swap without a
   * compile error if misordered.
   */
  public ActionListBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView backButton, @NonNull final AppCompatImageView menuButton,
      @NonNull final AppCompatButton actionButton, @NonNull final AppCompatImageView shareIcon,
      @NonNull final LinearLayout headerPanel, @NonNull final ActivityBinding itemView,
      @NonNull final InnerPanelBinding errorView, @NonNull final RecyclerView itemList) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.errorView = errorView;
    this.headerPanel = headerPanel;
    this.itemView = itemView;
    this.itemList = itemList;
    this.menuButton = menuButton;
    this.actionButton = actionButton;
    this.shareIcon = shareIcon;
    this.emptyView = headerPanel;
    // Reads errorView.rootLayout at construction, so the binding passed in must already have its
    // root set.
    this.loadingView = errorView.rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
