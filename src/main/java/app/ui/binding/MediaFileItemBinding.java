package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import contract.BindingContract;

/**
 * A local media file row: a thumbnail card with a play-icon overlay and the file title.
 */
public final class MediaFileItemBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final View root;

  public final AppCompatImageView thumbnail;

  public final AppCompatImageView icon;

  public final CardView card;

  public final TextView title;

  public MediaFileItemBinding(@NonNull View root, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatImageView icon, @NonNull CardView card, @NonNull TextView title,
      int layoutType) {
    this.layoutType = layoutType;
    this.root = root;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
