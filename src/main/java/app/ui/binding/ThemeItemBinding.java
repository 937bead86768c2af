/*
 * Holds the views of one theme card, so callers reach them as fields instead of looking them up
 * each time. Either the constructor receives views that are already found, or bind walks an
 * inflated card, finds each child by id and passes them to the constructor. getRoot then returns
 * the card's root for attaching or reuse.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * One theme card: name, colour-scheme preview, header icon, premium badge and selection mark
 * under a ConstraintLayout root.
 */
public final class ThemeItemBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final AppCompatImageView colorSchemeIcon;

  public final AppCompatImageView headerIcon;

  public final AppCompatImageView premiumIcon;

  public final AppCompatImageView selectionIcon;

  public ThemeItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull AppCompatImageView colorSchemeIcon, @NonNull AppCompatImageView headerIcon,
      @NonNull AppCompatImageView premiumIcon, @NonNull AppCompatImageView selectionIcon) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.colorSchemeIcon = colorSchemeIcon;
    this.headerIcon = headerIcon;
    this.premiumIcon = premiumIcon;
    this.selectionIcon = selectionIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Looks up the five children in a fixed order and returns a binding only when every one is
   * found. The first absent view ends the search.
   */
  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id = R.id.titleText;
    // Each null check breaks out of this labelled block and skips the return, which leads straight
    // to the throw below.
    missing: {
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) break missing;
      id = R.id.colorSchemeIcon;
      AppCompatImageView colorSchemeIcon =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (colorSchemeIcon == null) break missing;
      id = R.id.headerIcon;
      AppCompatImageView headerIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (headerIcon == null) break missing;
      id = R.id.premiumIcon;
      AppCompatImageView premiumIcon =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (premiumIcon == null) break missing;
      id = R.id.selectionIcon;
      AppCompatImageView selectionIcon =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (selectionIcon == null) break missing;
      // The root itself is cast here, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the message below.
      return new ThemeItemBinding((ConstraintLayout) rootView, titleText, colorSchemeIcon,
          headerIcon, premiumIcon, selectionIcon);
    }
    // Reached only through a break. For example, if premiumIcon is absent, id still holds
    // R.id.premiumIcon and the message ends with that view's resource name.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
