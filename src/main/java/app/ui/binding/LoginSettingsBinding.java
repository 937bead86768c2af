package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import contract.BindingContract;

/**
 * The start (login) screen: ad and button containers, the shimmer placeholders, the welcome
 * texts, the "let's go" button with its radial progress, and the terms checkbox with its text.
 * Fields are in constructor order; the parameter names give the layout ids the caller looks up.
 */
public final class LoginSettingsBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  /** Names StartActivity reads: the root, and the two ad placeholders (container, messagePlaceHolder). */
  public final ConstraintLayout root;

  public final ShimmerBinding firstAdPlaceholder;

  public final ShimmerBinding secondAdPlaceholder;

  /** The splash header GlideListener shows once the theme logo loaded: the logo, the app name, the device text. */
  public final View headerIcon;

  public final View headerText;

  public final View headerIconText;

  public final FrameLayout adContainer;

  public final RelativeLayout buttonContainer;

  public final ShimmerBinding contentShimmer;

  public final View content;

  public final LinearLayout contentFrame;

  public final FrameLayout crDevice;

  public final FrameLayout crDeviceCopy;

  public final AppCompatImageView errorText;

  /** The "let's go" (login) button. */
  public final TextView btnLetsGo;

  public final TextView mUsername;

  public final LottieAnimationView main;

  public final FrameLayout messageLayout;

  public final ShimmerBinding shimmer;

  public final FooterContentBinding promo;

  /** Shown in place of btnLetsGo while the start work runs. */
  public final ProgressBar radialProgressbar;

  public final AppCompatCheckBox termsCheckBox;

  public final TextView tvTermsAndConditions;

  public final TextView textCrDevice;

  public final TextView textCrDeviceCopy;

  public LoginSettingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout adContainer, @NonNull RelativeLayout buttonContainer,
      @NonNull ShimmerBinding contentShimmer, @NonNull View content,
      @NonNull LinearLayout contentFrame, @NonNull FrameLayout crDevice,
      @NonNull FrameLayout crDeviceCopy, @NonNull AppCompatImageView errorText,
      @NonNull TextView btnLetsGo, @NonNull TextView mUsername, @NonNull LottieAnimationView main,
      @NonNull FrameLayout messageLayout, @NonNull ShimmerBinding shimmer,
      @NonNull FooterContentBinding promo, @NonNull ProgressBar radialProgressbar,
      @NonNull AppCompatCheckBox termsCheckBox, @NonNull TextView tvTermsAndConditions,
      @NonNull TextView textCrDevice, @NonNull TextView textCrDeviceCopy) {
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.buttonContainer = buttonContainer;
    this.contentShimmer = contentShimmer;
    this.content = content;
    this.contentFrame = contentFrame;
    this.crDevice = crDevice;
    this.crDeviceCopy = crDeviceCopy;
    this.errorText = errorText;
    this.btnLetsGo = btnLetsGo;
    this.mUsername = mUsername;
    this.main = main;
    this.messageLayout = messageLayout;
    this.shimmer = shimmer;
    this.root = rootLayout;
    this.firstAdPlaceholder = contentShimmer;
    this.secondAdPlaceholder = shimmer;
    this.headerIcon = errorText;
    this.headerText = mUsername;
    this.headerIconText = textCrDevice;
    this.promo = promo;
    this.radialProgressbar = radialProgressbar;
    this.termsCheckBox = termsCheckBox;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.textCrDevice = textCrDevice;
    this.textCrDeviceCopy = textCrDeviceCopy;
    this.bannerContainer = buttonContainer;
    this.adViewContainer = adContainer;
    this.shimmerLayout = contentShimmer;
    this.nativeAdContainer = messageLayout;
    this.tvLoading = mUsername;
    this.adLoadingView = content;
    this.promptLayout = promo;
  }

  /*
   * StartActivityObserver's names, by StartActivityProvider's wiring: the banner block
   * (buttonContainer RelativeLayout, ad_container frame, "container" shimmer), the native ad
   * frame (messageLayout), the loading text beside the button (mUsername), the view shown while
   * the interstitial loads (content) and the no-internet prompt (promoContainer include).
   */
  public final RelativeLayout bannerContainer;

  public final FrameLayout adViewContainer;

  public final ShimmerBinding shimmerLayout;

  public final FrameLayout nativeAdContainer;

  public final TextView tvLoading;

  public final View adLoadingView;

  public final FooterContentBinding promptLayout;

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
