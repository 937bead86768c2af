package app.ui.binding;


import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of an included footer bar whose root is also its content view.
 */
public final class FooterBarBinding implements BindingContract {
  public final View rootLayout;

  public final View content;

  // Whether the bar starts hidden
  public final boolean hidden;

  public FooterBarBinding(@NonNull View rootLayout, @NonNull View content, boolean hidden) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.hidden = hidden;
    this.loadingAd = content;
  }

  /** The content as the movie details screen's loading block names it (the interstitial's loading-ad view). */
  @NonNull
  public final View loadingAd;

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FooterBarBinding bind(@NonNull View rootView) {
    return new FooterBarBinding(rootView, rootView, false);
  }
}
