/*
 * Groups the main screen's top-level parts: two FrameLayout holders, a RelativeLayout content
 * panel and six nested bindings, all under a ConstraintLayout root. The constructor only stores
 * them, so every nested binding must be created before this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import contract.BindingContract;

public final class MainScreenBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final AdPanelBinding adView;

  public final FrameLayout bottomHolder;

  public final RelativeLayout contentPanel;

  public final ActivityBinding innerBar;

  public final FooterBarBinding mainFooter;

  public final HeaderBarBinding mainHeader;

  public final ShimmerBinding mainText;

  /**
   * A PlayerControlsBinding, whose layoutType tells callers which of its constructors built it and
   * therefore how to cast its loosely typed fields.
   */
  public final PlayerControlsBinding playerControls;

  public final FrameLayout topHolder;

  public MainScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout topHolder,
      @NonNull RelativeLayout contentPanel, @NonNull ShimmerBinding mainText,
      @NonNull FrameLayout bottomHolder, @NonNull HeaderBarBinding mainHeader,
      @NonNull PlayerControlsBinding playerControls, @NonNull FooterBarBinding mainFooter,
      @NonNull ActivityBinding innerBar, @NonNull AdPanelBinding adView) {
    this.rootLayout = rootLayout;
    this.topHolder = topHolder;
    this.contentPanel = contentPanel;
    this.mainText = mainText;
    this.bottomHolder = bottomHolder;
    this.mainHeader = mainHeader;
    this.playerControls = playerControls;
    this.mainFooter = mainFooter;
    this.innerBar = innerBar;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
