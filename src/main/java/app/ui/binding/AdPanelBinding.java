package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of the included native ad panel of a screen (the panel the ad view is placed in).
 */
public final class AdPanelBinding implements BindingContract {
  public final View rootLayout;

  public AdPanelBinding(@NonNull View rootLayout) {
    this.rootLayout = rootLayout;
  }

  /**
   * The add-profile screen's ad panel as AddProfileViewFactory binds it (16 views: root, back,
   * cancel and background images, five rows, the ad frame, a row, two texts, the native frame,
   * the root again and the last row); only the root is kept.
   */
  public AdPanelBinding(@NonNull View rootLayout, View backImage, View cancelImage, View bgAdView,
      View buttonContainer, View cardView, View contentContainer, View containerView,
      View inputLayout, View adContainerForm, View row, View firstText, View secondText,
      View nativeAdContainer, View root, View lastRow) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included ad panel by its root view. */
  @NonNull
  public static AdPanelBinding bind(@NonNull View rootView) {
    return new AdPanelBinding(rootView);
  }
}
