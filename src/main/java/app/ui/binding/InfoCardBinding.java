/*
 * Holds the views of a card screen as final fields: an icon, a close icon, an action button, a
 * title, three rows, seven value texts and two panels. The constructor then fills sixteen further
 * fields, each a second or third name for one of those views, so the premium screen's code can
 * address them by its own names; getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

public final class InfoCardBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ConstraintLayout footerPanel;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView valueText7;

  /**
   * Seven TextViews in a row and several same-typed layouts and images mean misordered arguments
   * still compile; rowFirst to rowThird and valueText1 to valueText7 are taken in numeric order.
   */
  public InfoCardBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView closeIcon, @NonNull final AppCompatButton actionButton,
      @NonNull final AppCompatImageView iconView, @NonNull final ConstraintLayout contentPanel,
      @NonNull final LinearLayout rowFirst,
      @NonNull final LinearLayout rowSecond, @NonNull final LinearLayout rowThird,
      @NonNull final AppCompatTextView titleText, @NonNull final TextView valueText1,
      @NonNull final TextView valueText2, @NonNull final TextView valueText3,
      @NonNull final TextView valueText4, @NonNull final TextView valueText5,
      @NonNull final TextView valueText6, @NonNull final TextView valueText7,
      @NonNull final ConstraintLayout footerPanel) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.contentPanel = contentPanel;
    this.footerPanel = footerPanel;
    this.iconView = iconView;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.titleText = titleText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    // The aliases read only the parameters, so they could run before the base fields; they copy
    // references and create no new views.
    this.imageViewPremium = iconView;
    this.noAdsLayout = rowFirst;
    this.hiddenCategoryLayout = rowSecond;
    this.premiumChannelsLayout = rowThird;
    this.cancelButton = actionButton;
    // lifetimeBtn and lifetimeOption are the same view (valueText1), as are monthlyBtn and
    // yearlyOption (valueText2); a click listener set through one name replaces one set through
    // the other, since a View holds a single OnClickListener.
    this.lifetimeBtn = valueText1;
    this.lifetimeOption = valueText1;
    this.monthlyBtn = valueText2;
    this.yearlyOption = valueText2;
    this.yearlyBtn = valueText3;
    this.noAdsCard = valueText4;
    // premiumFeaturesCard is the close icon, an image view, not a text or a layout.
    this.premiumFeaturesCard = closeIcon;
    this.buyBtn = valueText5;
    this.restoreBtn = valueText6;
    // headlineText and detailText are declared after the constructor but, being final, still have
    // to be assigned in it.
    this.headlineText = titleText;
    this.detailText = valueText7;
  }

  /** The product's title and description as the premium screen's SKU callback names them. */
  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final TextView detailText;

  /*
   * The premium screen's names of these views (PremiumActivity, PremiumClickListener,
   * PlanPriceCallback); the click kinds the screen gives them tell which is which: the header
   * image, the three optional plan-feature rows, the main button (kind 0, buy; "Continue" label),
   * the lifetime (1) and yearly (2) plan options, the privacy-policy (3) and terms (4) links, the
   * close icon (5, finish), and the delayed buy (6) and restore (7) buttons.
   */
  @NonNull
  public final AppCompatImageView imageViewPremium;

  @NonNull
  public final LinearLayout noAdsLayout;

  @NonNull
  public final LinearLayout hiddenCategoryLayout;

  @NonNull
  public final LinearLayout premiumChannelsLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView lifetimeBtn;

  @NonNull
  public final TextView lifetimeOption;

  @NonNull
  public final TextView monthlyBtn;

  @NonNull
  public final TextView yearlyOption;

  @NonNull
  public final TextView yearlyBtn;

  @NonNull
  public final TextView noAdsCard;

  @NonNull
  public final AppCompatImageView premiumFeaturesCard;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final TextView restoreBtn;

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
