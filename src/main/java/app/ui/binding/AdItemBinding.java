/*
 * Looks up the two required child views of an inflated ad row and wraps them together with the
 * row's root. bind fails with an exception that names the child when either one is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * The ad row of the themes list: a shimmer placeholder shown while the ad loads and the frame the
 * native ad view is added to.
 */
public final class AdItemBinding implements BindingContract {
  public final View rootLayout;

  public final ShimmerFrameLayout shimmerLayout;

  public final FrameLayout adContainer;

  public AdItemBinding(@NonNull View rootLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull FrameLayout adContainer) {
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception names the view that failed. The
    // shimmer is always checked first; if it is found but the ad frame is not, the message names
    // adContainer.
    int id = R.id.shimmerLayout;
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(rootView, id);
    if (shimmerLayout != null) {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (adContainer != null) {
        return new AdItemBinding(rootView, shimmerLayout, adContainer);
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
