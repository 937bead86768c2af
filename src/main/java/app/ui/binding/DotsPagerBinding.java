/*
 * Holds the views of a paged screen (arrows, a page label, a dots indicator and a ViewPager2)
 * together with frames and holders for ad placement, as final fields. Besides straight copies and
 * aliases, the constructor builds three helper objects from the holders passed in: a
 * ShimmerBinding around emptyState's shimmer view, a NativeAdShimmerBinding bound to footerBar's
 * root, and an ExtraHolder wrapping that binding's root and ad view. getRoot returns the top
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.db.queries.AppDataHub;

import contract.BindingContract;

public final class DotsPagerBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ExtraHolder footerBar;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final FrameLayout indicatorFrame;

  @NonNull
  public final RelativeLayout sliderPanel;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final View divider;

  @NonNull
  public final AppDataHub emptyState;

  @NonNull
  public final AppCompatImageView nextArrow;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final AppCompatImageView prevArrow;

  @NonNull
  public final ViewPager2 viewPager;

  public DotsPagerBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final FrameLayout headerFrame, @NonNull final RelativeLayout sliderPanel,
      @NonNull final ConstraintLayout bottomPanel, @NonNull final AppCompatImageView nextArrow,
      @NonNull final AppCompatImageView prevArrow, @NonNull final TextView pageLabel,
      @NonNull final FrameLayout indicatorFrame, @NonNull final View divider,
      @NonNull final AppDataHub emptyState, @NonNull final ExtraHolder footerBar,
      @NonNull final DotsIndicator dotsIndicator, @NonNull final ConstraintLayout contentPanel,
      @NonNull final ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.bottomPanel = bottomPanel;
    this.dotsIndicator = dotsIndicator;
    this.footerBar = footerBar;
    this.headerFrame = headerFrame;
    this.indicatorFrame = indicatorFrame;
    this.sliderPanel = sliderPanel;
    this.contentPanel = contentPanel;
    this.divider = divider;
    this.emptyState = emptyState;
    this.nextArrow = nextArrow;
    this.pageLabel = pageLabel;
    this.prevArrow = prevArrow;
    this.viewPager = viewPager;
    // backButton holds the view passed as nextArrow and nextButton the one passed as prevArrow, so
    // a handler set under one name is set on the view the other name holds.
    this.backButton = nextArrow;
    this.nextButton = prevArrow;
    this.skipButton = pageLabel;
    this.bannerContainer = sliderPanel;
    this.bottomLayout = bottomPanel;
    this.topLayout = contentPanel;
    this.flAdPlaceholder = indicatorFrame;
    this.nativeAdContainer = divider;
    // The result of getShimmerView is cast both to View and to ShimmerFrameLayout, so the holder's
    // shimmer view must be a ShimmerFrameLayout or construction fails with a ClassCastException.
    View nativeAdShimmer = (View) emptyState.getShimmerView();
    // The same view is passed both as the plain root and as the shimmer layout.
    this.nativeAd = new ShimmerBinding(nativeAdShimmer, 0, (ShimmerFrameLayout) nativeAdShimmer);
    // Built from footerBar's root view; it must be assigned before adSection below, which reads
    // its rootLayout and adView.
    this.nativeAdshow = NativeAdShimmerBinding.bind(footerBar.rootLayout);
    this.adNotice = divider;
    // shimmerLayout is the same ShimmerBinding instance as nativeAd, not a second one, so this
    // line has to follow nativeAd's assignment.
    this.shimmerLayout = this.nativeAd;
    // Wraps the newly bound ad shimmer's root and ad view in a fresh ExtraHolder, separate from
    // the footerBar holder passed in.
    this.adSection = new ExtraHolder(nativeAdshow.rootLayout, nativeAdshow.adView, false);
  }

  /*
   * OnboardingActivity's names of these views: the back (2131361971, the back arrow of the list
   * and details screens too) and next arrows, the skip label, the banner slot, the bottom and top
   * bars, the frame the native ad goes in, the native ad's container, and the small (nativeAd) and
   * large (nativeAdshow) native-ad shimmer placeholders.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final View nativeAdContainer;

  @NonNull
  public final ShimmerBinding nativeAd;

  @NonNull
  public final NativeAdShimmerBinding nativeAdshow;

  /*
   * OnboardingAdObserver's names: the native ad's notice/container (nativeAdContainer), the small
   * shimmer placeholder (nativeAd) and the large ad shimmer section (nativeAdshow.adView).
   */
  @NonNull
  public final View adNotice;

  @NonNull
  public final ShimmerBinding shimmerLayout;

  @NonNull
  public final ExtraHolder adSection;

  /**
   * Returns the root passed first to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
