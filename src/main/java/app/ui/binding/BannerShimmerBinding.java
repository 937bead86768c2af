/*
 * Holds the banner ad placeholder's views and builds that holder from an already-inflated root.
 * bind looks up the shimmer container through ViewFinder.findChildViewById. If it finds the
 * container, it wraps the root and the container without casting the root. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * The banner ad placeholder: a shimmer container.
 */
public final class BannerShimmerBinding implements BindingContract {
  public final View rootLayout;

  public final ShimmerFrameLayout shimmerContainer;

  public BannerShimmerBinding(@NonNull View rootLayout,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootLayout = rootLayout;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds the section whose root is rootView, looking its views up inside it. */
  @NonNull
  public static BannerShimmerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the single throw below, with id still holding
    // the id that was being looked up.
    missing: {
      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (shimmerContainer == null) break missing;
      return new BannerShimmerBinding((View) rootView, shimmerContainer);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
