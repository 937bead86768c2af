/*
 * Binds a screen of an image view, a TabLayout and a ViewPager2, and can inflate that layout
 * itself. inflate checks five children in order, stops at the first one missing and throws naming
 * it, and keeps three of them in the binding.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import android.widget.TextView;
import com.lanmelia.iptv.player.R;
import contract.BindingContract;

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

  /** Inflates the favorites screen (layout 2131558429) without a parent and binds its views. */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_tab_pager, null, false);
    // The image field is looked up under posterImage, the layout's ID for that view.
    int id = R.id.posterImage;
    AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
    if (imageView != null) {
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout != null) {
        // contentPanel and tv_drawer_title must exist for inflate to succeed, but their views are
        // not kept in the binding.
        id = R.id.contentPanel;
        if (((ConstraintLayout) rootView.findViewById(id)) != null) {
          id = R.id.tv_drawer_title;
          if (((TextView) rootView.findViewById(id)) != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager != null) {
              // Reached only when all five lookups succeed; the root is cast to ConstraintLayout.
              return new TabPagerBinding((ConstraintLayout) rootView, imageView, tabLayout, viewPager);
            }
          }
        }
      }
    }
    // id still holds the lookup that failed, so the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
