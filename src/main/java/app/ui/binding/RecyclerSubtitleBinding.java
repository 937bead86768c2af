/*
 * Holds a ConstraintLayout root with a RecyclerView and a subtitle TextView. The views are passed
 * in by the caller because there is no bind or inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class RecyclerSubtitleBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TextView textView;

  /**
   * Only stores its arguments; any view lookup happens before this is called.
   */
  public RecyclerSubtitleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
