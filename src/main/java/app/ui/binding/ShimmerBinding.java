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

  // Layout variant this binding was created for
  public final int layoutType;

  public ShimmerBinding(@NonNull View rootLayout, int layoutType, @NonNull ShimmerFrameLayout shimmer) {
    this.rootLayout = rootLayout;
    this.layoutType = layoutType;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
