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
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
