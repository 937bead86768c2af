package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import contract.BindingContract;

/**
 * Holds one screen's views in final fields; a binding stays tied to the views it was built with.
 */
public final class TabPagerBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public TabPagerBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView imageView, @NonNull final TabLayout tabLayout,
      @NonNull final ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
