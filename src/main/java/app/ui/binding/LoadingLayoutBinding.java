/*
 * Holds the views of one loading-step section and finds them in an already inflated tree. The
 * static bind looks up each required child by id, wraps the shimmer view with ExtraHolder.bind,
 * and passes the found views with the root to the constructor; getRoot then returns that root. If
 * any lookup yields null, bind stops at that view and throws rather than returning a partial
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * The loading step of the add-profile screen: the content with its action button, the back icon and the ad frame with its shimmer.
 */
public final class LoadingLayoutBinding implements BindingContract {
  public final ConstraintLayout contentLayout;

  public final AppCompatButton btnAction;

  public final AppCompatImageView ivBack;

  public final ExtraHolder adShimmer;

  public final FrameLayout adContainer;

  public final FrameLayout flAdPlaceholder;

  public LoadingLayoutBinding(@NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatButton btnAction,
      @NonNull AppCompatImageView ivBack,
      @NonNull ExtraHolder adShimmer,
      @NonNull FrameLayout adContainer,
      @NonNull FrameLayout flAdPlaceholder) {
    // The constructor only stores references and does no lookups or checks, so a caller other than
    // bind must supply matching views itself.
    this.contentLayout = contentLayout;
    this.btnAction = btnAction;
    this.ivBack = ivBack;
    this.adShimmer = adShimmer;
    this.adContainer = adContainer;
    this.flAdPlaceholder = flAdPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return contentLayout;
  }

  /** Binds the section whose root is rootView, looking its views up inside it. */
  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on a miss, the exception message names the view
    // that failed and not an earlier one.
    int id;
    missing: {
      id = R.id.btnAction;
      AppCompatButton btnAction = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
      if (btnAction == null) break missing;
      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) break missing;
      id = R.id.adShimmer;
      // The shimmer is fetched as a plain View and only wrapped once found, because
      // ExtraHolder.bind takes the included layout's root rather than a typed widget.
      View adShimmerView = ViewFinder.findChildViewById(rootView, id);
      if (adShimmerView == null) break missing;
      ExtraHolder adShimmer = ExtraHolder.bind(adShimmerView);
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (adContainer == null) break missing;
      id = R.id.flAdPlaceholder;
      FrameLayout flAdPlaceholder = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) break missing;
      // rootView itself becomes contentLayout, so the section's root must be a ConstraintLayout or
      // this cast fails after all children were found.
      return new LoadingLayoutBinding((ConstraintLayout) rootView, btnAction, ivBack, adShimmer, adContainer, flAdPlaceholder);
    }
    // Reached only through a break; for example, if btnAction and ivBack are found but adShimmer
    // is not, id still holds R.id.adShimmer and the message gives that resource name.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
