package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import contract.BindingContract;

/**
 * Holds a ConstraintLayout root with four image buttons, a header, a frame, tabs and a pager.
 */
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
   * Four AppCompatImageView arguments share a type. backButton, nextButton and prevButton come
   * first, and menuButton comes sixth, after contentFrame and headerPanel. nextButton precedes
   * prevButton, and swapping them still compiles.
   */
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
