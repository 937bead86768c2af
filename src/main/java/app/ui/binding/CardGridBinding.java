package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import contract.BindingContract;

/**
 * Holds card views; rootView and panelCard are both CardViews. layoutType is stored unchecked to
 * record the layout variant.
 */
public final class CardGridBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final CardView rootView;

  public final AppCompatImageView logoImage;

  public final AppCompatImageView logoImage2;

  public final CardView panelCard;

  public final TextView year;

  public final TextView dateTimeEnd;

  public final TextView headerTitle;

  public final TextView subTitle;

  /**
   * Four TextViews in a row share one type, so a swapped argument compiles but shows text in the
   * wrong place.
   */
  public CardGridBinding(@NonNull CardView rootView, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatImageView logoImage2, @NonNull CardView panelCard,
      @NonNull TextView year, @NonNull TextView dateTimeEnd, @NonNull TextView headerTitle,
      @NonNull TextView subTitle, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.logoImage2 = logoImage2;
    this.panelCard = panelCard;
    this.year = year;
    this.dateTimeEnd = dateTimeEnd;
    this.headerTitle = headerTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
