/*
 * Gathers every section of the add-profile screen into one object. inflate creates the layout, and
 * bind finds nine required children under the root in a fixed order. Six of them, the choose-type
 * step, both forms, the loading step, the banner shimmer and the loading ad, are wrapped in their
 * own bindings. getRoot hands back the ConstraintLayout root, and any absent child stops binding
 * with an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * The add-profile screen: the choose-type step, the Xtream and M3U forms, the loading step, a
 * progress overlay, and the banner ad (container, ad view frame and shimmer) and loading ad.
 */
public final class AddProfileBinding implements BindingContract {
  public final ConstraintLayout root;

  public final ChooseTypeBinding chooseLayout;

  public final XtreamFormBinding xtreamLayout;

  public final M3uFormBinding m3uLayout;

  public final LoadingLayoutBinding loadingLayout;

  public final FrameLayout progressOverlay;

  public final RelativeLayout bannerContainer;

  public final FrameLayout adViewContainer;

  public final BannerShimmerBinding bannerShimmer;

  public final LoadingAdBinding loadingAdLayout;

  public AddProfileBinding(@NonNull ConstraintLayout root, @NonNull ChooseTypeBinding chooseLayout,
      @NonNull XtreamFormBinding xtreamLayout, @NonNull M3uFormBinding m3uLayout,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull FrameLayout progressOverlay,
      @NonNull RelativeLayout bannerContainer, @NonNull FrameLayout adViewContainer,
      @NonNull BannerShimmerBinding bannerShimmer, @NonNull LoadingAdBinding loadingAdLayout) {
    this.root = root;
    this.chooseLayout = chooseLayout;
    this.xtreamLayout = xtreamLayout;
    this.m3uLayout = m3uLayout;
    this.loadingLayout = loadingLayout;
    this.progressOverlay = progressOverlay;
    this.bannerContainer = bannerContainer;
    this.adViewContainer = adViewContainer;
    this.bannerShimmer = bannerShimmer;
    this.loadingAdLayout = loadingAdLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates add_profile_screen without a parent and binds it with its sections. */
  @NonNull
  public static AddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false leaves the view unattached, so the caller attaches the root
    // itself, for example as an activity's content.
    return bind(inflater.inflate(R.layout.add_profile_screen, null, false));
  }

  /**
   * Binds the sections found under rootView (a ConstraintLayout): add_profile_screen itself, or
   * activity_add_profile, which includes it beside the views of MainScreenBinding.
   */
  @NonNull
  public static AddProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // single throw below reports exactly that view. For example, if the progress overlay is
    // absent, the message names progressOverlay and no later lookup runs.
    missing: {
      id = R.id.chooseTypeLayout;
      View choose = ViewFinder.findChildViewById(rootView, id);
      if (choose == null) break missing;
      id = R.id.addProfile;
      View xtream = ViewFinder.findChildViewById(rootView, id);
      if (xtream == null) break missing;
      id = R.id.addM3uPlaylist;
      View m3u = ViewFinder.findChildViewById(rootView, id);
      if (m3u == null) break missing;
      id = R.id.contentLayout;
      View loading = ViewFinder.findChildViewById(rootView, id);
      if (loading == null) break missing;
      id = R.id.progressOverlay;
      FrameLayout progressOverlay = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressOverlay == null) break missing;
      id = R.id.bannerContainer;
      RelativeLayout bannerContainer = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (bannerContainer == null) break missing;
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (adViewContainer == null) break missing;
      id = R.id.bannerShimmer;
      View bannerShimmer = ViewFinder.findChildViewById(rootView, id);
      if (bannerShimmer == null) break missing;
      id = R.id.loadingAdLayout;
      View loadingAd = ViewFinder.findChildViewById(rootView, id);
      if (loadingAd == null) break missing;
      // Sections are wrapped only after all nine lookups succeed; each nested bind then checks its
      // own children and may throw its own missing-view error. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new AddProfileBinding((ConstraintLayout) rootView, ChooseTypeBinding.bind(choose),
          XtreamFormBinding.bind(xtream), M3uFormBinding.bind(m3u),
          LoadingLayoutBinding.bind(loading), progressOverlay, bannerContainer, adViewContainer,
          BannerShimmerBinding.bind(bannerShimmer), LoadingAdBinding.bind(loadingAd));
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
