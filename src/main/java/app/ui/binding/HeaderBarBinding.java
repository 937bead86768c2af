package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * Binding of an included header (app bar) layout, in two shapes: the main screen's app bar
 * (layoutType 2: toolbar with title, back icon, premium and action buttons) and the add-profile
 * header (layoutType 3: back/cancel icons, done button, name and URL inputs, ad frames and the
 * popup). Fields of the other shape are null.
 */
public final class HeaderBarBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final View rootLayout;

  public final AppCompatImageView backIcon;

  // Main screen app bar (layoutType 2)
  @Nullable public final View premiumButton;
  @Nullable public final FrameLayout toolbarContainer;
  /** A RelativeLayout in the main app bar; the permissions header's continue button (AppCompatButton). */
  @Nullable public final View actionButton;
  @Nullable public final ShimmerBinding shimmer;
  @Nullable public final LinearLayout titleLayout;
  @Nullable public final Toolbar toolbar;
  @Nullable public final TextView subtitleText;
  @Nullable public final TextView secondaryText;
  @Nullable public final TextView toolbarTitle;

  // Add-profile header (layoutType 3)
  @Nullable public final AppCompatImageView cancelIcon;
  @Nullable public final ConstraintLayout content;
  @Nullable public final AppCompatButton doneButton;
  @Nullable public final AppCompatImageView icon;
  @Nullable public final FrameLayout adForm;
  @Nullable public final AppCompatEditText etName;
  @Nullable public final AppCompatEditText etUrl;
  @Nullable public final FrameLayout nativeAdForm;
  @Nullable public final FormIncludeBinding popup;

  /** The main screen's app bar; subtitleText and secondaryText may be absent (null). */
  public HeaderBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull View premiumButton,
      @NonNull AppCompatImageView backIcon, @NonNull FrameLayout toolbarContainer,
      @NonNull RelativeLayout actionButton, @NonNull ShimmerBinding shimmer,
      @NonNull LinearLayout titleLayout, @NonNull Toolbar toolbar,
      @Nullable TextView subtitleText, @Nullable TextView secondaryText,
      @NonNull TextView toolbarTitle, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.premiumButton = premiumButton;
    this.backIcon = backIcon;
    this.toolbarContainer = toolbarContainer;
    this.actionButton = actionButton;
    this.shimmer = shimmer;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.secondaryText = secondaryText;
    this.toolbarTitle = toolbarTitle;
    this.cancelIcon = null;
    this.content = null;
    this.doneButton = null;
    this.icon = null;
    this.adForm = null;
    this.etName = null;
    this.etUrl = null;
    this.nativeAdForm = null;
    this.popup = null;
  }

  /** The add-profile header; the root ConstraintLayout is also passed as content. */
  public HeaderBarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView cancelIcon,
      @NonNull ConstraintLayout content, @NonNull AppCompatButton doneButton,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout adForm,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etUrl,
      @NonNull FrameLayout nativeAdForm, @NonNull FormIncludeBinding popup, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.cancelIcon = cancelIcon;
    this.content = content;
    this.doneButton = doneButton;
    this.icon = icon;
    this.adForm = adForm;
    this.etName = etName;
    this.etUrl = etUrl;
    this.nativeAdForm = nativeAdForm;
    this.popup = popup;
    this.premiumButton = null;
    this.toolbarContainer = null;
    this.actionButton = null;
    this.shimmer = null;
    this.titleLayout = null;
    this.toolbar = null;
    this.subtitleText = null;
    this.secondaryText = null;
    this.toolbarTitle = null;
  }

  /** The permissions header (layoutType 4): the four permission rows' icons and labels. */
  @Nullable public AppCompatImageView icon0;
  @Nullable public AppCompatImageView icon1;
  @Nullable public AppCompatImageView icon2;
  @Nullable public AppCompatImageView icon3;
  @Nullable public TextView label0;
  @Nullable public TextView label1;
  @Nullable public TextView label2;
  @Nullable public TextView label3;
  /** The permissions header's content, shown once the permissions are granted. */
  public View secondary;

  /**
   * The permissions header: the root (also its content), the continue button, the four rows'
   * icons and labels (each may be absent).
   */
  public HeaderBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout content,
      @NonNull AppCompatButton actionButton, @Nullable AppCompatImageView icon0,
      @Nullable AppCompatImageView icon1, @Nullable AppCompatImageView icon2,
      @Nullable AppCompatImageView icon3, @Nullable TextView label0, @Nullable TextView label1,
      @Nullable TextView label2, @Nullable TextView label3, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.content = content;
    this.secondary = content;
    this.actionButton = actionButton;
    this.icon0 = icon0;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.label0 = label0;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.backIcon = null;
    this.premiumButton = null;
    this.toolbarContainer = null;
    this.shimmer = null;
    this.titleLayout = null;
    this.toolbar = null;
    this.subtitleText = null;
    this.secondaryText = null;
    this.toolbarTitle = null;
    this.cancelIcon = null;
    this.doneButton = null;
    this.icon = null;
    this.adForm = null;
    this.etName = null;
    this.etUrl = null;
    this.nativeAdForm = null;
    this.popup = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
