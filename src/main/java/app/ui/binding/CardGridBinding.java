/*
 * Holds typed references to the views of a card layout: a CardView root, two image views, a second
 * CardView and four text views. The static bind method looks up each child by id in a fixed order,
 * and either returns a binding with every field filled or throws a NullPointerException that names
 * the first child it could not find. getRoot hands back the root card so the caller can attach or
 * recycle it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Every field is final and set once in the constructor, so one binding always refers to the same
 * view objects; a newly inflated tree needs a new binding.
 */
public final class CardGridBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final CardView rootCard;

  public final AppCompatImageView ivThumbnail;

  public final AppCompatImageView secondaryImage;

  public final CardView secondaryCard;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * Stores the given views as they are and performs no lookup; the NonNull marks are annotations
   * and nothing here checks them at run time.
   */
  public CardGridBinding(@NonNull CardView rootCard, @NonNull AppCompatImageView ivThumbnail,
      @NonNull AppCompatImageView secondaryImage, @NonNull CardView secondaryCard,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView footerText, int layoutType) {
    this.layoutType = layoutType;
    this.rootCard = rootCard;
    this.ivThumbnail = ivThumbnail;
    this.secondaryImage = secondaryImage;
    this.secondaryCard = secondaryCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  /**
   * Binds an inflated media file card (grid or list layout, which share these ids); layoutType is
   * 0 for a bound view.
   */
  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // id lives outside the labelled block and is updated before each lookup, so after a break it
    // still holds the id that was not found.
    int id = R.id.ivThumbnail;
    // A break from this block skips the return and lands on the throw; e.g. if titleText is
    // absent, the first three lookups succeed, id holds the titleText id and the message names
    // titleText.
    missing: {
      AppCompatImageView ivThumbnail =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivThumbnail == null) break missing;
      id = R.id.secondaryImage;
      AppCompatImageView secondaryImage =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (secondaryImage == null) break missing;
      id = R.id.secondaryCard;
      CardView secondaryCard = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (secondaryCard == null) break missing;
      id = R.id.titleText;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) break missing;
      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) break missing;
      id = R.id.detailText;
      TextView detailText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (detailText == null) break missing;
      id = R.id.footerText;
      TextView footerText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) break missing;
      // The root view itself must be a CardView, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new CardGridBinding((CardView) rootView, ivThumbnail, secondaryImage, secondaryCard,
          titleText, subtitleText, detailText, footerText, 0);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable view name rather than a number.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
