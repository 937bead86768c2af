package app.ui.binding;

import com.facebook.shimmer.ShimmerFrameLayout;
import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of an included shimmer placeholder (the root is the shimmer layout).
 */
public final class ShimmerBinding implements BindingContract {
  public final View rootLayout;

  public final ShimmerFrameLayout shimmer;

  /** The same shimmer view (the name StartActivity reads). */
  public final ShimmerFrameLayout shimmerLayout;

  // Layout variant this binding was created for
  public final int layoutType;

  /** The same shimmer view (the name StartActivityObserver reads). */
  public final ShimmerFrameLayout shimmerContainer;

  /** The placeholder view itself (the name OnboardingAdObserver reads). */
  public final View placeholder;

  public ShimmerBinding(@NonNull View rootLayout, int layoutType, @NonNull ShimmerFrameLayout shimmer) {
    this.rootLayout = rootLayout;
    this.layoutType = layoutType;
    this.shimmer = shimmer;
    this.shimmerLayout = shimmer;
    this.placeholder = rootLayout;
    this.shimmerContainer = shimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
