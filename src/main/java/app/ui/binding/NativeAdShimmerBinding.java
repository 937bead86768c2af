package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import contract.BindingContract;

/**
 * An included native-ad placeholder whose content is a shimmer (the onboarding screen's large
 * native ad placeholder): its root and the shimmer shown while the ad loads.
 */
public final class NativeAdShimmerBinding implements BindingContract {
  @NonNull
  public final View rootLayout;

  @NonNull
  public final ShimmerFrameLayout adView;

  public NativeAdShimmerBinding(@NonNull View rootLayout, @NonNull ShimmerFrameLayout adView) {
    this.rootLayout = rootLayout;
    this.adView = adView;
  }

  /** Binds an include whose root is the shimmer; any other root gets a detached shimmer. */
  @NonNull
  public static NativeAdShimmerBinding bind(@NonNull View rootView) {
    ShimmerFrameLayout shimmer = rootView instanceof ShimmerFrameLayout
        ? (ShimmerFrameLayout) rootView
        : new ShimmerFrameLayout(rootView.getContext());
    return new NativeAdShimmerBinding(rootView, shimmer);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
