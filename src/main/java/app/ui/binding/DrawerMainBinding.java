/*
 * Holds the views of a drawer screen as final fields set once: a CardDrawerLayout with a
 * NavigationView and a menu list, included bindings for the app bar, ad container, empty, error,
 * loading and footer states, and a banner holder. getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lanmelia.iptv.player.widget.CardDrawerLayout;

import app.db.queries.MultiTaskHolder;




import contract.BindingContract;

public final class DrawerMainBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AdContainerBinding adContainer;

  @NonNull
  public final HeaderBarBinding appBar;

  @NonNull
  public final MultiTaskHolder bannerView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final InnerPanelBinding errorView;

  @NonNull
  public final DrawerFooterBinding footer;

  @NonNull
  public final FooterBarBinding footerBar;

  /**
   * loadingView here is a whole LoadingViewBinding rather than a single View as in some other
   * bindings of this package, so callers work with it through that binding's members.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final CardDrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Twelve parameters arrive in an order unlike the field declarations; the body only copies each
   * to its namesake, so the signature, not the field list, is what callers must follow.
   */
  public DrawerMainBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final HeaderBarBinding appBar, @NonNull final CardDrawerLayout drawerLayout,
      @NonNull final EmptyStateBinding emptyState, @NonNull final FooterBarBinding footerBar,
      @NonNull final InnerPanelBinding errorView, @NonNull final RecyclerView menuList,
      @NonNull final DrawerFooterBinding footer, @NonNull final NavigationView navigationView,
      @NonNull final AdContainerBinding adContainer, @NonNull final LoadingViewBinding loadingView,
      @NonNull final MultiTaskHolder bannerView) {
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.drawerLayout = drawerLayout;
    this.emptyState = emptyState;
    this.footerBar = footerBar;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.menuList = menuList;
    this.footer = footer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
