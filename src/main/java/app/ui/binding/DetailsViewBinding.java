package app.ui.binding;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmelia.iptv.player.R;

import contract.BindingContract;

/**
 * Binding of the included details panel.
 */
public final class DetailsViewBinding implements BindingContract {
  public final View rootLayout;

  /** The panel's button (btnAllow, the permissions screen's allow button); null when absent. */
  @Nullable
  public final View menuButton;

  public DetailsViewBinding(@NonNull View rootLayout) {
    this.rootLayout = rootLayout;
    this.menuButton = rootLayout.findViewById(R.id.btnAllow);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included layout by its root view. */
  @NonNull
  public static DetailsViewBinding bind(@NonNull View rootView) {
    return new DetailsViewBinding(rootView);
  }
}
