package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * A poster card with a title and a rating badge under a ConstraintLayout root.
 */
public final class RatingCardBinding implements BindingContract {
  public final View root;

  public final ImageView icon;

  public final TextView title;

  public final TextView rating;

  public RatingCardBinding(@NonNull View root, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView rating) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.rating = rating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
