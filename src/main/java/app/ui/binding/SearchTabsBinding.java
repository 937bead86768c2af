/*
 * Holds the views of a search screen with tabs as final fields set once: back, clear and search
 * icons, a search input in its panel, a results list in its own panel, a content frame, and a
 * TabLayout with a ViewPager2. getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import contract.BindingContract;

public final class SearchTabsBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView clearIcon;

  /** The voice-input icon (the view of clearIcon; shown while the query is empty, searchIcon clears it). */
  public final AppCompatImageView btnVoiceInput;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final LinearLayout searchPanel;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final LinearLayout resultsPanel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Three image views lead the signature (back, clear, search) and the two LinearLayouts sit apart
   * in it (searchPanel, resultsPanel), so swapped arguments of one type still compile.
   */
  public SearchTabsBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView backButton, @NonNull final AppCompatImageView clearIcon,
      @NonNull final AppCompatImageView searchIcon, @NonNull final FrameLayout contentFrame,
      @NonNull final LinearLayout searchPanel, @NonNull final AppCompatEditText searchInput,
      @NonNull final LinearLayout resultsPanel, @NonNull final RecyclerView resultsList,
      @NonNull final TabLayout tabLayout, @NonNull final ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.clearIcon = clearIcon;
    // btnVoiceInput and clearIcon are one object, so a visibility or listener change through one
    // name shows through the other.
    this.btnVoiceInput = clearIcon;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchPanel = searchPanel;
    this.resultsList = resultsList;
    this.resultsPanel = resultsPanel;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
