/*
 * Keeps the themes screen's views as typed fields, built from views the caller has already found.
 * getRoot returns the ConstraintLayout so it can be set as the screen's content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

/**
 * The themes screen: apply button, loading bar and the themes list.
 */
public final class ThemesBinding implements BindingContract {
  public final ConstraintLayout root;

  public final LinearLayout btnApply;

  /**
   * A nested binding rather than a view, stored as given.
   */
  public final FooterBarBinding loadingView;

  public final RecyclerView rvThemes;

  public ThemesBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout btnApply,
      @NonNull FooterBarBinding loadingView,
      @NonNull RecyclerView rvThemes) {
    this.root = root;
    this.btnApply = btnApply;
    this.loadingView = loadingView;
    this.rvThemes = rvThemes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
