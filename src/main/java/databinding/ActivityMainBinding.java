/*
 * Looks up every view of the activity_main layout once, when the binding is created, and groups
 * them into small holder classes, one per region of the screen. inflate is the only entry point:
 * it inflates the layout and runs the private constructor, which builds each holder from the
 * layout root, except AppBar, which searches only inside the header view. All lookups go through
 * find, so a missing id fails at creation rather than on first use. Several fields hold the same
 * object, so a change made through one name is seen through the others.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.widget.CardDrawerLayout;

import app.ui.binding.ShimmerBinding;
import app.util.ViewFinder;
import contract.BindingContract;

/**
 * MainActivity's screen (layout activity_main): the drawer with its menu list, the app bar and the
 * panels shown over the content. Callers name some groups twice (storing / updateLayout /
 * loadingState, messageLayout / failedState, drawerLayout / drawer): those are the same views.
 */
public final class ActivityMainBinding implements BindingContract {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  public final ConstraintLayout rootLayout;
  public final CardDrawerLayout drawerLayout;
  /**
   * Assigned from drawerLayout after its lookup, so one lookup serves both fields.
   */
  public final CardDrawerLayout drawer;
  public final NavigationView navigationView;
  public final RecyclerView drawerList;
  public final AppBar appBar;
  public final ToolbarLayout toolbarLayout;
  public final DrawerHeader drawerHeader;
  public final Footer footer;
  public final MessageLayout messageLayout;
  public final MessageLayout failedState;
  public final Storing storing;
  public final Storing updateLayout;
  /**
   * Also the same Storing object as storing, so guide updates and content updates share one panel.
   */
  public final Storing epgUpdateLayout;
  public final Storing loadingState;
  public final HomeLayout homeLayout;
  public final StatusLayout statusLayout;
  public final AdBanner adBanner;
  public final Panel panel;
  public final ErrorView errorView;
  public final MainContent mainContent;
  public final AdLoading adLoading;
  public final ProgressLayout progressLayout;

  /** The app bar: toolbar with its title, back icon, premium and action buttons. */
  public static final class AppBar {
    /**
     * The header view this app bar was built from.
     */
    public final View root;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView premiumButton;
    public final FrameLayout toolbarContainer;
    public final RelativeLayout actionButton;

    /**
     * Every id is resolved under the header view passed in, so these views must sit inside it.
     */
    AppBar(View root) {
      this.root = root;
      this.toolbar = find(root, R.id.main_toolbar);
      this.toolbarTitle = find(root, R.id.main_toolbar_title);
      this.backIcon = find(root, R.id.main_back_icon);
      this.premiumButton = find(root, R.id.main_premium_button);
      this.toolbarContainer = find(root, R.id.main_toolbar_container);
      this.actionButton = find(root, R.id.main_action_button);
    }
  }

  /** Current user's name and expiry in the portrait app bar. */
  public static final class ToolbarLayout {
    public final TextView userName;
    public final TextView expiryDate;

    /**
     * These ids differ from those of HomeLayout's userName and expiryDate, so the two pairs are
     * separate views.
     */
    ToolbarLayout(View root) {
      this.userName = find(root, R.id.main_toolbar_user_name);
      this.expiryDate = find(root, R.id.main_toolbar_expiry_date);
    }
  }

  /** Drawer header image (follows the theme). */
  public static final class DrawerHeader {
    public final ImageView themeImage;

    DrawerHeader(View root) {
      this.themeImage = find(root, R.id.main_theme_image);
    }
  }

  /** Drawer footer with its refresh button. */
  public static final class Footer {
    public final LinearLayout footerLayout;
    public final AppCompatButton footerButton;

    Footer(View root) {
      this.footerLayout = find(root, R.id.main_footer_layout);
      this.footerButton = find(root, R.id.main_footer_button);
    }
  }

  /** Failure message panel with its retry (primary) and second button. */
  public static final class MessageLayout {
    public final ConstraintLayout root;
    public final ConstraintLayout messageContainer;
    public final TextView messageText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    /**
     * The parameter shadows the field, so the text and buttons are searched under the passed view,
     * not under the container just found. messageContainer is the same object as root.
     */
    MessageLayout(View root) {
      this.root = find(root, R.id.main_message_container);
      this.messageContainer = this.root;
      this.messageText = find(root, R.id.main_message_text);
      this.primaryButton = find(root, R.id.main_message_primary);
      this.secondaryButton = find(root, R.id.main_message_secondary);
    }
  }

  /** The updating panel's native ad slot. */
  public static final class NativeAdLayout {
    public final FrameLayout root;
    public final FrameLayout adContainer;
    public final FrameLayout adPlaceholder;
    public final ShimmerFrameLayout shimmer;

    /**
     * root and adContainer are one view; as in MessageLayout, the placeholder and shimmer are
     * looked up under the passed view.
     */
    NativeAdLayout(View root) {
      this.root = find(root, R.id.main_native_ad_layout);
      this.adContainer = this.root;
      this.adPlaceholder = find(root, R.id.main_native_ad_placeholder);
      this.shimmer = find(root, R.id.main_native_ad_shimmer);
    }

    /**
     * Reports the ad slot container's visibility, whatever state its placeholder or shimmer are
     * in.
     */
    public int getVisibility() {
      return root.getVisibility();
    }
  }

  /**
   * The updating (storing) panel: one progress bar and status per content kind (movies, series,
   * live TV, guide), its text and spinner, and the native ad slot.
   */
  public static final class Storing {
    public final ConstraintLayout root;
    public final ConstraintLayout storingContainer;
    public final TextView storingText;
    public final ProgressBar storingProgress;
    public final FrameLayout adFrame;
    public final NativeAdLayout nativeAdLayout;
    public final ProgressBar firstProgress;
    public final ProgressBar secondProgress;
    public final ProgressBar thirdProgress;
    public final ProgressBar fourthProgress;
    public final TextView firstStatus;
    public final TextView secondStatus;
    public final TextView thirdStatus;
    public final TextView fourthStatus;
    public final ProgressBar moviesProgress;
    public final ProgressBar seriesProgress;
    public final ProgressBar liveTvsProgress;
    public final ProgressBar egpLayoutProgress;
    public final TextView moviesStatus;
    public final TextView seriesStatus;
    public final TextView liveTvsStatus;
    public final TextView egpLayoutStatus;

    /**
     * Each id is resolved once. The named fields below are assigned from the numbered ones, so
     * moviesProgress and firstProgress, for example, are the same ProgressBar.
     */
    Storing(View root) {
      this.root = find(root, R.id.main_storing_container);
      this.storingContainer = this.root;
      this.storingText = find(root, R.id.main_storing_text);
      this.storingProgress = find(root, R.id.main_storing_progress);
      this.adFrame = find(root, R.id.main_storing_ad_frame);
      // The ad slot is built from the same view as the panel, so its ids are searched across the
      // same tree.
      this.nativeAdLayout = new NativeAdLayout(root);
      this.firstProgress = find(root, R.id.main_movies_progress);
      this.secondProgress = find(root, R.id.main_series_progress);
      this.thirdProgress = find(root, R.id.main_live_progress);
      this.fourthProgress = find(root, R.id.main_epg_progress);
      this.firstStatus = find(root, R.id.main_movies_status);
      this.secondStatus = find(root, R.id.main_series_status);
      this.thirdStatus = find(root, R.id.main_live_status);
      this.fourthStatus = find(root, R.id.main_epg_status);
      // These are assigned after the lookups, so each alias copies a view that has already been
      // found.
      this.moviesProgress = firstProgress;
      this.seriesProgress = secondProgress;
      this.liveTvsProgress = thirdProgress;
      this.egpLayoutProgress = fourthProgress;
      this.moviesStatus = firstStatus;
      this.seriesStatus = secondStatus;
      this.liveTvsStatus = thirdStatus;
      this.egpLayoutStatus = fourthStatus;
    }
  }

  /** A shimmer placeholder. */
  public static final class ShimmerSlot {
    public final ShimmerFrameLayout shimmer;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * One view stored under two names.
     */
    ShimmerSlot(ShimmerFrameLayout shimmer) {
      this.shimmer = shimmer;
      this.shimmerLayout = shimmer;
    }
  }

  /** Home content header (user name, expiry) and the loading overlay shown over the content. */
  public static final class HomeLayout {
    public final ConstraintLayout contentLayout;
    public final TextView userName;
    public final TextView expiryDate;
    public final FrameLayout loadingOverlay;
    public final FrameLayout loadingFrame;
    public final LinearLayout loadingContainer;
    public final ShimmerSlot loadingShimmer;

    /**
     * The view found for main_home_shimmer must be a ShimmerFrameLayout, since ShimmerSlot takes
     * that type; otherwise the cast from find fails here.
     */
    HomeLayout(View root) {
      this.contentLayout = find(root, R.id.main_home_content);
      this.userName = find(root, R.id.main_home_user_name);
      this.expiryDate = find(root, R.id.main_home_expiry_date);
      this.loadingOverlay = find(root, R.id.main_home_loading_overlay);
      this.loadingFrame = this.loadingOverlay;
      this.loadingContainer = find(root, R.id.main_home_loading_container);
      this.loadingShimmer = new ShimmerSlot(find(root, R.id.main_home_shimmer));
    }
  }

  /** Status panel (MainThreadFlag state): title, message and action button. */
  public static final class StatusLayout {
    public final ConstraintLayout containerLayout;
    public final TextView titleText;
    public final LinearLayout infoLayout;
    public final TextView messageText;
    public final AppCompatButton actionButton;

    /**
     * Each id is looked up under the layout root, so these five views need not be nested in the
     * container.
     */
    StatusLayout(View root) {
      this.containerLayout = find(root, R.id.main_status_container);
      this.titleText = find(root, R.id.main_status_title);
      this.infoLayout = find(root, R.id.main_status_info);
      this.messageText = find(root, R.id.main_status_message);
      this.actionButton = find(root, R.id.main_status_action);
    }
  }

  /** Banner ad slot. */
  public static final class AdBanner {
    public final RelativeLayout bannerContainer;
    public final LinearLayout adLayout;
    public final FrameLayout adViewContainer;
    public final ShimmerBinding shimmer;

    AdBanner(View root) {
      this.bannerContainer = find(root, R.id.main_banner_container);
      this.adLayout = find(root, R.id.main_banner_ad_layout);
      this.adViewContainer = find(root, R.id.main_banner_ad_view_container);
      ShimmerFrameLayout shimmerView = find(root, R.id.main_banner_shimmer);
      // The same shimmer view is passed as both the first and the last argument of ShimmerBinding.
      this.shimmer = new ShimmerBinding(shimmerView, 20, shimmerView);
    }
  }

  /**
   * Holder for a single container looked up under the layout root.
   */
  public static final class Panel {
    public final FrameLayout panelContainer;

    Panel(View root) {
      this.panelContainer = find(root, R.id.main_panel_container);
    }
  }

  /**
   * Holder for the error view container; only its id lookup happens here.
   */
  public static final class ErrorView {
    public final FrameLayout root;

    ErrorView(View root) {
      this.root = find(root, R.id.main_error_view);
    }
  }

  /** Overlay over the content while a delayed ad is due. */
  public static final class MainContent {
    public final RelativeLayout overlayLayout;

    MainContent(View root) {
      this.overlayLayout = find(root, R.id.main_overlay_layout);
    }
  }

  /** Loading view shown while an interstitial loads. */
  public static final class AdLoading {
    public final LinearLayout loadingAd;

    AdLoading(View root) {
      this.loadingAd = find(root, R.id.main_ad_loading);
    }
  }

  /** Progress overlay (logout). */
  public static final class ProgressLayout {
    public final FrameLayout progressOverlay;

    ProgressLayout(View root) {
      this.progressOverlay = find(root, R.id.main_progress_overlay);
    }
  }

  /**
   * Private, so instances come only from inflate; every holder except AppBar receives the layout
   * root itself.
   */
  private ActivityMainBinding(ConstraintLayout root) {
    this.rootLayout = root;
    // Found directly under the layout root; drawer is then set to this same object.
    this.drawerLayout = find(root, R.id.drawerLayout);
    this.drawer = this.drawerLayout;
    this.navigationView = find(root, R.id.navigationView);
    this.drawerList = find(root, R.id.menuList);
    // The header view is looked up first and AppBar searches only inside it, so its toolbar ids
    // are not found elsewhere in the layout.
    this.appBar = new AppBar(find(root, R.id.layout_drawer_main_headerView));
    this.toolbarLayout = new ToolbarLayout(root);
    this.drawerHeader = new DrawerHeader(root);
    this.footer = new Footer(root);
    this.messageLayout = new MessageLayout(root);
    // failedState shares this MessageLayout, so its visibility changes together with
    // messageLayout's.
    this.failedState = this.messageLayout;
    this.storing = new Storing(root);
    // One Storing object backs four fields, so hiding it through loadingState also hides what
    // storing, updateLayout and epgUpdateLayout refer to.
    this.updateLayout = this.storing;
    this.epgUpdateLayout = this.storing;
    this.loadingState = this.storing;
    this.homeLayout = new HomeLayout(root);
    this.statusLayout = new StatusLayout(root);
    this.adBanner = new AdBanner(root);
    this.panel = new Panel(root);
    this.errorView = new ErrorView(root);
    this.mainContent = new MainContent(root);
    this.adLoading = new AdLoading(root);
    this.progressLayout = new ProgressLayout(root);
  }

  /**
   * Returns the same ConstraintLayout that inflate produced, the view whose subtree every field
   * comes from.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root's layout_ attributes are not turned
    // into layout parameters here. The cast requires the layout root to be a ConstraintLayout.
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    return new ActivityMainBinding((ConstraintLayout) rootView);
  }

  /** The view of that id under root; a missing one fails as a generated binding does. */
  @SuppressWarnings("unchecked")
  static <T extends View> T find(View root, int id) {
    // ViewFinder.findChildViewById searches below root. A null result becomes a
    // NullPointerException naming the missing resource, for example main_toolbar if the header
    // lacks it.
    View view = ViewFinder.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // Unchecked cast: because of erasure, a view of the wrong class is rejected only by the cast
    // at the caller's assignment, as a ClassCastException.
    return (T) view;
  }
}
