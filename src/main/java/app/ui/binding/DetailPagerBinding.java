/*
 * Holds the views of a detail screen as final fields: a coordinator root, backdrop and poster
 * images, a zoom image, a tab layout with a pager, six meta texts, a title and an included footer
 * binding. The constructor also fills a second set of fields, declared after it, each an alias of
 * a view already held, and getRoot returns the coordinator root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanmelia.iptv.player.widget.ZoomImageView;


import contract.BindingContract;

public final class DetailPagerBinding implements BindingContract {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final LinearLayout metaPanel;

  @NonNull
  public final TextView metaText1;

  @NonNull
  public final TextView metaText2;

  @NonNull
  public final TextView metaText3;

  @NonNull
  public final TextView metaText4;

  @NonNull
  public final TextView metaText5;

  @NonNull
  public final TextView metaText6;

  @NonNull
  public final FooterBarBinding playerControls;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ZoomImageView zoomImage;

  /**
   * Nine TextViews and two ImageViews are interleaved in this signature, and metaPanel sits
   * between metaText1 and metaText2, so callers must follow it exactly; the compiler will not
   * catch swapped texts.
   */
  public DetailPagerBinding(@NonNull final CoordinatorLayout rootLayout,
      @NonNull final ImageView backdropImage, @NonNull final ImageView posterImage,
      @NonNull final LinearLayout infoPanel, @NonNull final ZoomImageView zoomImage,
      @NonNull final FooterBarBinding playerControls, @NonNull final FrameLayout playerFrame,
      @NonNull final TabLayout tabLayout, @NonNull final TextView metaText1,
      @NonNull final LinearLayout metaPanel, @NonNull final TextView metaText2,
      @NonNull final TextView metaText3, @NonNull final TextView metaText4,
      @NonNull final TextView metaText5, @NonNull final TextView metaText6,
      @NonNull final TextView titleText, @NonNull final ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.backdropImage = backdropImage;
    this.infoPanel = infoPanel;
    this.metaPanel = metaPanel;
    this.metaText1 = metaText1;
    this.metaText2 = metaText2;
    this.metaText3 = metaText3;
    this.metaText4 = metaText4;
    this.metaText5 = metaText5;
    this.metaText6 = metaText6;
    this.playerControls = playerControls;
    this.playerFrame = playerFrame;
    this.posterImage = posterImage;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.zoomImage = zoomImage;
    // The aliases read only parameters, so their order among themselves is free; every final
    // field, including those declared below the constructor, must be assigned here or the class
    // does not compile.
    this.coordinator = rootLayout;
    this.ivMovieCover = posterImage;
    // favoriteButton is the backdrop image and btnWatchNow the player frame, so listeners set
    // through these names attach to those two views.
    this.favoriteButton = backdropImage;
    this.btnWatchNow = playerFrame;
    this.textViewToggle = metaText1;
    this.durationView = metaText2;
    this.genreView = metaText3;
    this.tvOverview = metaText4;
    this.voteView = metaText5;
    this.releaseDateView = metaText6;
    this.ratingContainer = metaPanel;
    // loadingView takes the footer binding's root at construction, so the included binding must
    // already have its root set.
    this.loadingView = playerControls.rootLayout;
  }

  /*
   * The movie details callbacks' names (MovieDetailsCallback, MovieDetailsClickListener): the
   * overview's more/less label, duration, genre, overview, vote and release date texts, the
   * rating row, and the loading overlay (the included loading block, which also holds the
   * interstitial's loading-ad view).
   */
  @NonNull
  public final TextView textViewToggle;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView genreView;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView voteView;

  @NonNull
  public final TextView releaseDateView;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final View loadingView;

  /*
   * MovieDetailsActivity's names of these views: the root, the movie's cover (its stream icon),
   * the favourite toggle (click kind 0, its icon shows the state) and the watch-now button.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivMovieCover;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final FrameLayout btnWatchNow;

  /**
   * rootLayout is the same object as coordinator.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
