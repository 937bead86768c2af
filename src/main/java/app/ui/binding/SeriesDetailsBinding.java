package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmelia.iptv.player.widget.ZoomImageView;

import com.google.android.material.tabs.TabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import contract.BindingContract;

/**
 * The series details screen: backdrop, banner and poster, favourite icon, season dropdowns, title, season, episode, time, rating, plot and year texts, the tab layout and pager, the footer (includeLayoutFooter) and the search panel. Fields are named after the layout ids.
 */
public final class SeriesDetailsBinding implements BindingContract {
  public final ConstraintLayout root;

  public final ImageView backdropImageView;

  public final ImageView bannerImageView;

  public final AppCompatImageView btnCloseDialog;

  public final LinearLayout detailsCard;

  public final FrameLayout emptyTvView;

  public final View gradientView;

  public final AppCompatImageView iconFavorite;

  public final ZoomImageView imageView;

  public final FooterBarBinding includeLayoutFooter;

  public final FrameLayout loadingLayout;

  public final RelativeLayout posterLayout;

  public final ExtraHolder searchPanel;

  public final RelativeLayout tabLayoutContainer;

  public final TabLayout tabLayout;

  public final TextView titleTextView;

  public final LinearLayout tvDropdownSeason;

  public final LinearLayout tvDropdownSeason2;

  public final TextView tvSeason;

  public final TextView tvEpisode;

  public final TextView tvTime;

  public final TextView txtImbd;

  public final TextView txtPlot;

  public final TextView txtSeriesYear;

  public final ViewPager2 viewPager;

  public SeriesDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backdropImageView,
      @NonNull ImageView bannerImageView,
      @NonNull AppCompatImageView btnCloseDialog,
      @NonNull LinearLayout detailsCard,
      @NonNull FrameLayout emptyTvView,
      @NonNull View gradientView,
      @NonNull AppCompatImageView iconFavorite,
      @NonNull ZoomImageView imageView,
      @NonNull FooterBarBinding includeLayoutFooter,
      @NonNull FrameLayout loadingLayout,
      @NonNull RelativeLayout posterLayout,
      @NonNull ExtraHolder searchPanel,
      @NonNull RelativeLayout tabLayoutContainer,
      @NonNull TabLayout tabLayout,
      @NonNull TextView titleTextView,
      @NonNull LinearLayout tvDropdownSeason,
      @NonNull LinearLayout tvDropdownSeason2,
      @NonNull TextView tvSeason,
      @NonNull TextView tvEpisode,
      @NonNull TextView tvTime,
      @NonNull TextView txtImbd,
      @NonNull TextView txtPlot,
      @NonNull TextView txtSeriesYear,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.backdropImageView = backdropImageView;
    this.bannerImageView = bannerImageView;
    this.btnCloseDialog = btnCloseDialog;
    this.detailsCard = detailsCard;
    this.emptyTvView = emptyTvView;
    this.gradientView = gradientView;
    this.iconFavorite = iconFavorite;
    this.imageView = imageView;
    this.includeLayoutFooter = includeLayoutFooter;
    this.loadingLayout = loadingLayout;
    this.posterLayout = posterLayout;
    this.searchPanel = searchPanel;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.tvDropdownSeason = tvDropdownSeason;
    this.tvDropdownSeason2 = tvDropdownSeason2;
    this.tvSeason = tvSeason;
    this.tvEpisode = tvEpisode;
    this.tvTime = tvTime;
    this.txtImbd = txtImbd;
    this.txtPlot = txtPlot;
    this.txtSeriesYear = txtSeriesYear;
    this.viewPager = viewPager;
    this.ivSeriesCover = imageView;
    this.tvNowPlaying = titleTextView;
    this.imageFab = iconFavorite;
    this.btnWatchNow = detailsCard;
    this.btnBookmark = tvDropdownSeason;
    this.btnRestartSeries = tvDropdownSeason2;
    this.removeAdsLayout = tvDropdownSeason2;
    this.btnShowEpisodes = btnCloseDialog;
    this.adContainer = emptyTvView;
    this.flAdPlaceholder = loadingLayout;
    this.layAd = new ShimmerBinding(searchPanel.rootLayout, 0,
        searchPanel.content instanceof ShimmerFrameLayout
            ? (ShimmerFrameLayout) searchPanel.content
            : new ShimmerFrameLayout(root.getContext()));
    View loadingRoot = includeLayoutFooter.rootLayout;
    this.layLoading = new LoadingAdBinding(loadingRoot,
        loadingRoot instanceof LinearLayout ? (LinearLayout) loadingRoot : new LinearLayout(root.getContext()));
    this.favoriteButton = iconFavorite;
    this.tvOverview = txtPlot;
    this.plotText = txtPlot;
    this.plotLayout = tvDropdownSeason;
    this.tvMoreInfo = tvSeason;
    this.ivMoreInfo = bannerImageView;
    this.genreText = tvEpisode;
    this.releaseDateText = txtSeriesYear;
    this.runTimeText = tvTime;
    this.ratingText = txtImbd;
    this.ratingLayout = txtImbd;
    this.tmdbSection = posterLayout;
    this.episodesContainer = tabLayoutContainer;
    this.episodesProgress = gradientView;
    this.overlayView = searchPanel.rootLayout;
  }

  /*
   * The series details callbacks' names (SeriesDetailsCallback, SeriesDetailsClickListener,
   * SeriesDetailsAction): the favourite icon, the plot (collapsible, with its "more info" row,
   * label and chevron), genre, release year, run time, rating, the TMDB section, the episode area
   * and its spinner, and the native ad's placeholder overlay.
   */
  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView plotText;

  @NonNull
  public final LinearLayout plotLayout;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView releaseDateText;

  @NonNull
  public final TextView runTimeText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View ratingLayout;

  @NonNull
  public final RelativeLayout tmdbSection;

  @NonNull
  public final RelativeLayout episodesContainer;

  @NonNull
  public final View episodesProgress;

  @NonNull
  public final View overlayView;

  /*
   * SeriesDetailsActivity's names of these views, by the click kinds and uses it gives them: the
   * cover (zoomable), the title, the favourite toggle (kind 2), the watch-now button, the
   * overview toggle (kind 3), the remove-ads / premium button (kind 0, hidden when remove-ads is
   * off), the back button (kind 1), the native ad container and the frame the ad goes in, the ad
   * shimmer (the search panel include) and the interstitial's loading block (the footer include).
   */
  @NonNull
  public final ImageView ivSeriesCover;

  @NonNull
  public final TextView tvNowPlaying;

  @NonNull
  public final AppCompatImageView imageFab;

  @NonNull
  public final LinearLayout btnWatchNow;

  @NonNull
  public final LinearLayout btnBookmark;

  @NonNull
  public final LinearLayout btnRestartSeries;

  @NonNull
  public final LinearLayout removeAdsLayout;

  @NonNull
  public final AppCompatImageView btnShowEpisodes;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final ShimmerBinding layAd;

  @NonNull
  public final LoadingAdBinding layLoading;

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
