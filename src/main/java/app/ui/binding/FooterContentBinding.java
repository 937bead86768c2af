package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of an included promo/footer block: two texts in a container (the root itself in the
 * start screen).
 */
public final class FooterContentBinding implements BindingContract {
  public final View rootLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final View container;

  // Layout variant this binding was created for
  public final int layoutType;

  /** The root (the start screen's no-internet prompt layout, as StartActivityObserver names it). */
  public final View layout;

  public FooterContentBinding(@NonNull View rootLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull View container, int layoutType) {
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
    this.layoutType = layoutType;
    this.layout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
