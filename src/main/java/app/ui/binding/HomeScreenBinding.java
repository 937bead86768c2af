/*
 * Binds the home screen layout: inflate looks up nineteen required child views by id and passes
 * them, with the root, to the constructor. The constructor exposes each view under its own name
 * and also under a second set of alias fields that point to the same objects. It then searches the
 * root for eight optional section views with findViewById, and unlike the required ones these are
 * never checked. inflate creates the tree without a parent, so the caller attaches getRoot to its
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmelia.iptv.player.widget.CustomIndicator;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

public final class HomeScreenBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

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
   * HomeFragment's names of the same views: the three content tabs (topPanel, middlePanel,
   * bottomPanel), the sync panel (overlayLayout), the count texts and the sync links.
   */
  public final RelativeLayout middlePanel;
  /**
   * Alias of rightPanel, just as middlePanel is centerPanel and overlayLayout is leftPanel; a
   * change made through either name affects the same view.
   */
  public final RelativeLayout bottomPanel;
  public final RelativeLayout overlayLayout;
  /**
   * Text aliases: titleText is primaryGroupChannel, valueText secondaryGroupNumber, footerText
   * infoText, captionText panelText, labelText sideTitle and subtitleText navTitle, each pair
   * being one object.
   */
  public final TextView titleText;
  public final TextView valueText;
  public final TextView footerText;
  public final TextView captionText;
  public final TextView labelText;
  public final TextView subtitleText;

  /** Recent movies / series sections (content, see-all link, placeholder, empty text) and the footer. */
  public final View recentMoviesContent;
  /**
   * These section fields are plain View references, so callers that need more than visibility or
   * click handling must cast them.
   */
  public final View recentMoviesSeeAll;
  public final View recentMoviesPlaceholder;
  public final View recentMoviesEmpty;
  public final View recentSeriesContent;
  public final View recentSeriesSeeAll;
  public final View recentSeriesEmpty;
  public final View footerLayout;

  /**
   * Takes the root first, then the nineteen views in the same order inflate finds them.
   */
  public HomeScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull RelativeLayout centerPanel, @NonNull TextView heroTitle,
      @NonNull CustomIndicator heroIndicator, @NonNull LinearLayout headerPanel,
      @NonNull TextView navTitle, @NonNull LinearLayout metaPanel, @NonNull RelativeLayout topPanel,
      @NonNull View detailBorder, @NonNull TextView sideTitle, @NonNull View infoDivider,
      @NonNull TextView primaryGroupChannel, @NonNull TextView secondaryGroupNumber,
      @NonNull RecyclerView upperRecycler, @NonNull RecyclerView lowerRecycler,
      @NonNull TextView panelText, @NonNull TextView infoText, @NonNull ViewPager2 heroPager) {
    this.rootLayout = rootLayout;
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
    // The aliases are assigned from views already stored above with no new lookup, so an alias can
    // never refer to a different object than its source field.
    this.middlePanel = centerPanel;
    this.bottomPanel = rightPanel;
    this.overlayLayout = leftPanel;
    this.titleText = primaryGroupChannel;
    this.valueText = secondaryGroupNumber;
    this.footerText = infoText;
    this.captionText = panelText;
    this.labelText = sideTitle;
    this.subtitleText = navTitle;
    // findViewById searches the whole tree below the root and returns null when no view has the
    // id, so these eight fields can be null and carry no NonNull mark; callers should check them
    // before use. This search runs in the constructor, so a binding built directly rather than
    // through inflate performs it as well.
    this.recentMoviesContent = rootLayout.findViewById(R.id.home_recent_movies_content);
    this.recentMoviesSeeAll = rootLayout.findViewById(R.id.home_recent_movies_see_all);
    this.recentMoviesPlaceholder = rootLayout.findViewById(R.id.home_recent_movies_placeholder);
    this.recentMoviesEmpty = rootLayout.findViewById(R.id.home_recent_movies_empty);
    this.recentSeriesContent = rootLayout.findViewById(R.id.home_recent_series_content);
    this.recentSeriesSeeAll = rootLayout.findViewById(R.id.home_recent_series_see_all);
    this.recentSeriesEmpty = rootLayout.findViewById(R.id.home_recent_series_empty);
    this.footerLayout = rootLayout.findViewById(R.id.home_footer_layout);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Inflates fragment_home without a parent and binds it. */
  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root,
    // unattached, and the root element's layout attributes are not resolved against any parent.
    View rootView = inflater.inflate(R.layout.fragment_home, null, false);
    // id is declared outside the block and set before each lookup so that the throw can name
    // whichever view ended the block.
    int id;
    // Each null result breaks out to the throw. The order only decides which id is reported when
    // several views are missing: e.g. with both navTitle and heroPager absent, navTitle is checked
    // first and is the one named.
    missing: {
      id = R.id.leftPanel;
      RelativeLayout leftPanel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (leftPanel == null) break missing;
      id = R.id.rightPanel;
      RelativeLayout rightPanel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rightPanel == null) break missing;
      id = R.id.centerPanel;
      RelativeLayout centerPanel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (centerPanel == null) break missing;
      id = R.id.heroTitle;
      TextView heroTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (heroTitle == null) break missing;
      id = R.id.heroIndicator;
      // The view with this id must be a CustomIndicator or a subclass of it, otherwise the cast
      // throws ClassCastException.
      CustomIndicator heroIndicator = (CustomIndicator) ViewFinder.findChildViewById(rootView, id);
      if (heroIndicator == null) break missing;
      id = R.id.headerPanel;
      LinearLayout headerPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (headerPanel == null) break missing;
      id = R.id.navTitle;
      TextView navTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (navTitle == null) break missing;
      id = R.id.metaPanel;
      LinearLayout metaPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (metaPanel == null) break missing;
      id = R.id.topPanel;
      RelativeLayout topPanel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (topPanel == null) break missing;
      id = R.id.detailBorder;
      // detailBorder and infoDivider are held as plain View, so any view type that carries these
      // ids is accepted.
      View detailBorder = (View) ViewFinder.findChildViewById(rootView, id);
      if (detailBorder == null) break missing;
      id = R.id.sideTitle;
      TextView sideTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (sideTitle == null) break missing;
      id = R.id.infoDivider;
      View infoDivider = (View) ViewFinder.findChildViewById(rootView, id);
      if (infoDivider == null) break missing;
      id = R.id.primaryGroupChannel;
      TextView primaryGroupChannel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (primaryGroupChannel == null) break missing;
      id = R.id.secondaryGroupNumber;
      TextView secondaryGroupNumber = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (secondaryGroupNumber == null) break missing;
      id = R.id.upperRecycler;
      RecyclerView upperRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (upperRecycler == null) break missing;
      id = R.id.lowerRecycler;
      RecyclerView lowerRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (lowerRecycler == null) break missing;
      id = R.id.panelText;
      TextView panelText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (panelText == null) break missing;
      id = R.id.infoText;
      TextView infoText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (infoText == null) break missing;
      id = R.id.heroPager;
      ViewPager2 heroPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (heroPager == null) break missing;
      // The inflated root must be a ConstraintLayout for this cast to succeed; the constructor
      // then runs the optional section lookups.
      return new HomeScreenBinding((ConstraintLayout) rootView, leftPanel, rightPanel, centerPanel, heroTitle, heroIndicator, headerPanel, navTitle, metaPanel, topPanel, detailBorder, sideTitle, infoDivider, primaryGroupChannel, secondaryGroupNumber, upperRecycler, lowerRecycler, panelText, infoText, heroPager);
    }
    // getResourceName converts the numeric id held in id into its resource name for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
