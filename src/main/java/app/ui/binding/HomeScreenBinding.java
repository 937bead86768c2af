package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmelia.iptv.player.widget.CustomIndicator;

import contract.BindingContract;

/**
 * Holds the twenty views of the home screen. Every field is final, so the binding keeps the same
 * views for its whole life.
 */
public final class HomeScreenBinding implements BindingContract {
  public final ConstraintLayout rootView;

  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final RelativeLayout centerPanel;

  public final TextView heroTitle;

  public final CustomIndicator heroIndicator;

  public final LinearLayout headerPanel;

  public final TextView navTitle;

  public final LinearLayout metaPanel;

  public final RelativeLayout topPanel;

  public final View detailBorder;

  public final TextView sideTitle;

  public final View infoDivider;

  public final TextView primaryGroupChannel;

  public final TextView secondaryGroupNumber;

  public final RecyclerView upperRecycler;

  public final RecyclerView lowerRecycler;

  public final TextView panelText;

  public final TextView infoText;

  public final ViewPager2 heroPager;

  /**
   * Several parameters share a type (four RelativeLayouts, six TextViews, two RecyclerViews), so
   * swapping two compiles but binds the wrong view.
   */
  public HomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull RelativeLayout centerPanel, @NonNull TextView heroTitle,
      @NonNull CustomIndicator heroIndicator, @NonNull LinearLayout headerPanel,
      @NonNull TextView navTitle, @NonNull LinearLayout metaPanel, @NonNull RelativeLayout topPanel,
      @NonNull View detailBorder, @NonNull TextView sideTitle, @NonNull View infoDivider,
      @NonNull TextView primaryGroupChannel, @NonNull TextView secondaryGroupNumber,
      @NonNull RecyclerView upperRecycler, @NonNull RecyclerView lowerRecycler,
      @NonNull TextView panelText, @NonNull TextView infoText, @NonNull ViewPager2 heroPager) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.centerPanel = centerPanel;
    this.heroTitle = heroTitle;
    this.heroIndicator = heroIndicator;
    this.headerPanel = headerPanel;
    this.navTitle = navTitle;
    this.metaPanel = metaPanel;
    this.topPanel = topPanel;
    this.detailBorder = detailBorder;
    this.sideTitle = sideTitle;
    this.infoDivider = infoDivider;
    this.primaryGroupChannel = primaryGroupChannel;
    this.secondaryGroupNumber = secondaryGroupNumber;
    this.upperRecycler = upperRecycler;
    this.lowerRecycler = lowerRecycler;
    this.panelText = panelText;
    this.infoText = infoText;
    this.heroPager = heroPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, the one view to attach; the other fields are its
    // descendants.
    return rootView;
  }
}
