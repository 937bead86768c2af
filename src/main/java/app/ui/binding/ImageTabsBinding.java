/*
 * Binds a tabbed screen with a pager, a header panel, a content frame and four image buttons, and
 * can inflate that layout itself. inflate looks up each required child in turn, stops at the first
 * one missing and throws with its resource name; otherwise it hands the views to the constructor,
 * which also sets four aliases so that sortIcon and liveTvIcon reach nextButton and viewModeIcon
 * and moviesIcon reach backButton.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import android.widget.TextView;
import com.lanmelia.iptv.player.R;
import contract.BindingContract;

public final class ImageTabsBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView prevButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The local media fragments' names of the same buttons: the sort toggle (nextButton, SORT click)
   * is sortIcon / liveTvIcon, the grid/list toggle (backButton, LAYOUT click) viewModeIcon /
   * moviesIcon.
   */
  @NonNull
  public final AppCompatImageView sortIcon;

  @NonNull
  public final AppCompatImageView liveTvIcon;

  @NonNull
  public final AppCompatImageView viewModeIcon;

  @NonNull
  public final AppCompatImageView moviesIcon;

  public ImageTabsBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView backButton, @NonNull final AppCompatImageView nextButton,
      @NonNull final AppCompatImageView prevButton, @NonNull final FrameLayout contentFrame,
      @NonNull final RelativeLayout headerPanel, @NonNull final AppCompatImageView menuButton,
      @NonNull final TabLayout tabLayout, @NonNull final ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.headerPanel = headerPanel;
    this.menuButton = menuButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    // Two names per view means a click listener set through one replaces any set through the
    // other, since a View keeps a single OnClickListener.
    this.sortIcon = nextButton;
    this.liveTvIcon = nextButton;
    this.viewModeIcon = backButton;
    this.moviesIcon = backButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Inflates the local media screen (layout 2131558433) without a parent and binds its views. */
  @NonNull
  public static ImageTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the root unattached; the caller
    // must add it to a window or container.
    View rootView = inflater.inflate(R.layout.layout_image_tabs, null, false);
    // id always holds the ID currently being looked up, so when a check fails the throw at the end
    // reports exactly that view.
    int id = R.id.backButton;
    AppCompatImageView backButton = (AppCompatImageView) rootView.findViewById(id);
    if (backButton != null) {
      id = R.id.nextButton;
      AppCompatImageView nextButton = (AppCompatImageView) rootView.findViewById(id);
      if (nextButton != null) {
        id = R.id.prevButton;
        AppCompatImageView prevButton = (AppCompatImageView) rootView.findViewById(id);
        if (prevButton != null) {
          id = R.id.headerFrame;
          // Lookups use the layout's IDs, which differ from the field names: headerFrame fills
          // contentFrame, sliderPanel fills headerPanel and posterImage fills menuButton.
          FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
          if (contentFrame != null) {
            id = R.id.sliderPanel;
            RelativeLayout headerPanel = (RelativeLayout) rootView.findViewById(id);
            if (headerPanel != null) {
              id = R.id.posterImage;
              AppCompatImageView menuButton = (AppCompatImageView) rootView.findViewById(id);
              if (menuButton != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
                if (tabLayout != null) {
                  id = R.id.viewPager;
                  ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
                  if (viewPager != null) {
                    // Reached only when all eight children were found; casting the root to
                    // ConstraintLayout throws a ClassCastException if the layout's root has
                    // another type.
                    return new ImageTabsBinding((ConstraintLayout) rootView, backButton, nextButton, prevButton, contentFrame, headerPanel, menuButton, tabLayout, viewPager);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the failing ID into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
