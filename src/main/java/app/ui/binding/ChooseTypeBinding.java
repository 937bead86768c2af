/*
 * Holds the views of the add-profile type-choice section and builds that holder from its inflated
 * root. bind looks up twelve child views by id through ViewFinder.findChildViewById, in a fixed
 * order, and stops at the first one that is not found. When all twelve are found, it passes them
 * with the root to the constructor, which only stores them. bind casts the root to
 * ConstraintLayout, and getRoot returns that same layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * The first step of the add-profile screen: the four profile type options, help and chat links, the expired notice and the header icons.
 */
public final class ChooseTypeBinding implements BindingContract {
  public final ConstraintLayout chooseTypeLayout;

  public final LinearLayout optionOne;

  public final LinearLayout optionTwo;

  public final LinearLayout optionThree;

  public final LinearLayout optionFour;

  public final LinearLayout btnHelp;

  public final LinearLayout helpLayout;

  public final LinearLayout expiredLayout;

  public final TextView ivChat;

  public final TextView tvLink;

  public final AppCompatImageView ivExtra;

  public final AppCompatImageView ivOptions;

  public final AppCompatImageView ivPremium;

  /**
   * Stores each argument unchanged and does no lookups or null checks of its own, so a caller that
   * skips bind must supply every view itself.
   */
  public ChooseTypeBinding(@NonNull ConstraintLayout chooseTypeLayout,
      @NonNull LinearLayout optionOne,
      @NonNull LinearLayout optionTwo,
      @NonNull LinearLayout optionThree,
      @NonNull LinearLayout optionFour,
      @NonNull LinearLayout btnHelp,
      @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout expiredLayout,
      @NonNull TextView ivChat,
      @NonNull TextView tvLink,
      @NonNull AppCompatImageView ivExtra,
      @NonNull AppCompatImageView ivOptions,
      @NonNull AppCompatImageView ivPremium) {
    this.chooseTypeLayout = chooseTypeLayout;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.btnHelp = btnHelp;
    this.helpLayout = helpLayout;
    this.expiredLayout = expiredLayout;
    this.ivChat = ivChat;
    this.tvLink = tvLink;
    this.ivExtra = ivExtra;
    this.ivOptions = ivOptions;
    this.ivPremium = ivPremium;
  }

  @Override
  @NonNull
  public View getRoot() {
    return chooseTypeLayout;
  }

  /** Binds the section whose root is rootView, looking its views up inside it. */
  @NonNull
  public static ChooseTypeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so that when a lookup fails the throw reports the id
    // that was missing rather than another one.
    int id;
    // Each null result breaks out of this labeled block, so the return inside it runs only when
    // all twelve views were found.
    missing: {
      id = R.id.optionOne;
      LinearLayout optionOne = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (optionOne == null) break missing;
      id = R.id.optionTwo;
      LinearLayout optionTwo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (optionTwo == null) break missing;
      id = R.id.optionThree;
      LinearLayout optionThree = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (optionThree == null) break missing;
      id = R.id.optionFour;
      LinearLayout optionFour = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (optionFour == null) break missing;
      id = R.id.btnHelp;
      LinearLayout btnHelp = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (btnHelp == null) break missing;
      id = R.id.helpLayout;
      LinearLayout helpLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (helpLayout == null) break missing;
      id = R.id.expiredLayout;
      LinearLayout expiredLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (expiredLayout == null) break missing;
      id = R.id.ivChat;
      // ivChat and tvLink are cast to TextView, so the cast throws ClassCastException if the view
      // with that id is not a TextView.
      TextView ivChat = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ivChat == null) break missing;
      id = R.id.tvLink;
      TextView tvLink = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLink == null) break missing;
      id = R.id.ivExtra;
      AppCompatImageView ivExtra = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivExtra == null) break missing;
      id = R.id.ivOptions;
      AppCompatImageView ivOptions = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivOptions == null) break missing;
      id = R.id.ivPremium;
      AppCompatImageView ivPremium = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPremium == null) break missing;
      // The cast of rootView to ConstraintLayout throws ClassCastException if the root is another
      // kind of view. The arguments must follow the constructor's order, since swapping two
      // arguments of the same type would still compile but bind the wrong views.
      return new ChooseTypeBinding((ConstraintLayout) rootView, optionOne, optionTwo, optionThree, optionFour, btnHelp, helpLayout, expiredLayout, ivChat, tvLink, ivExtra, ivOptions, ivPremium);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name for the message, and it throws Resources.NotFoundException itself if the id is not a
    // valid resource.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
