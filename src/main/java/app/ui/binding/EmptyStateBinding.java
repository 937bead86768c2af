package app.ui.binding;

import com.lanmelia.iptv.player.R;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of an included empty/error state: a message and up to two action buttons.
 */
public final class EmptyStateBinding implements BindingContract {
  public final View rootLayout;

  public final View primaryButton;

  public final View secondaryButton;

  public final View content;

  public final TextView messageText;

  // Layout variant this binding was created for
  public final int layoutType;

  /**
   * The icons of the list screens' top bar, beside this empty state (Movies, Series, Live TV):
   * E the layout toggle, F the search entry, G the sort icon, H the back icon; null elsewhere.
   */
  public final View E;

  public final View F;

  public final View G;

  public final View H;

  /** The same icons under MoviesActivity's names: back, search, layout toggle, sort. */
  public final View iconView3;

  public final View actionButton;

  public final View menuButton;

  public final View shareIcon;

  /** The layout toggle icon (E) under LiveTvsClickListener's name. */
  public final View icon;

  public EmptyStateBinding(@NonNull View rootLayout, View primaryButton, View secondaryButton, View content,
      TextView messageText, int layoutType) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.content = content;
    this.messageText = messageText;
    this.layoutType = layoutType;
    // The top bar sits beside the empty state in the screen's layout, so it stays shown while the
    // empty state is hidden.
    View screen = rootLayout != null && rootLayout.getParent() instanceof View ? (View) rootLayout.getParent() : rootLayout;
    this.E = screen != null ? screen.findViewById(R.id.barLayoutToggle) : null;
    this.F = screen != null ? screen.findViewById(R.id.barSearch) : null;
    this.G = screen != null ? screen.findViewById(R.id.barSort) : null;
    this.H = screen != null ? screen.findViewById(R.id.barBack) : null;
    this.iconView3 = H;
    this.actionButton = F;
    this.menuButton = E;
    this.shareIcon = G;
    this.icon = E;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included empty state by its root; its inner views stay unresolved (null). */
  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    return new EmptyStateBinding(rootView, null, null, rootView, null, 0);
  }
}
