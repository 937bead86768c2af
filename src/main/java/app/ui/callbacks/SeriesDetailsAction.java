/*
 * Groups five actions for the series details screen behind one Kotlin zero-argument function,
 * chosen by caseId when invoke runs. Case 0 records the current time in AdState and marks an ad as
 * pending, and case 1 hides the overlay. Case 2 inflates the screen layout and builds its
 * SeriesDetailsBinding, and case 3 builds an IptvViewModelFactory over a database-backed
 * CategoryRepository. Any other value opens the current episode or shows an error toast. Cases 2
 * and 3 return what they build and the rest return Unit, so callers have to cast the result
 * according to the caseId they used.
 */
package app.ui.callbacks;

import app.ads.AdState;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity;
import com.lanmelia.iptv.player.widget.ZoomImageView;

import app.database.tasks.CategoryRepository;
import app.ui.binding.ExtraHolder;
import app.ui.binding.SeriesDetailsBinding;
import app.viewmodel.IptvViewModelFactory;
import kotlin.jvm.functions.Function0;
import app.ui.binding.FooterBarBinding;
import kotlin.Unit;
import app.database.AppDatabaseProvider;
import app.util.ViewFinder;

public final class SeriesDetailsAction implements Function0 {
    public final SeriesDetailsActivity activity;
    /**
     * 0 to 3 select the cases below; every other value, negatives included, runs the episode
     * action.
     */
    public final int caseId;

    public SeriesDetailsAction(SeriesDetailsActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Function0 must return an object, and Unit.INSTANCE is the result for the cases that
        // build nothing.
        Unit unit = Unit.INSTANCE;
        SeriesDetailsActivity activity = this.activity;
        switch (caseId) {
            case 0:
                // Wall-clock milliseconds stored in a static field, so the value outlives this
                // activity and is the same for every reader of AdState.
                AdState.seriesNativeAdLoadedAt = System.currentTimeMillis();
                activity.pendingAd = true;
                return unit;
            case 1:
                // GONE, so the overlay also stops taking layout space; INVISIBLE would
                // keep its space. Because this changes a view, this case must run on the main
                // thread.
                activity.getBinding().overlayView.setVisibility(View.GONE);
                return unit;
            case 2:
                // Inflated with no parent and with attachToRoot false. The root comes back
                // detached, and its XML layout params are not resolved against a parent. Nothing
                // in this case attaches the root.
                View rootView = activity.getLayoutInflater().inflate(R.layout.activity_series_details, null, false);
                // i always holds the id being looked up next. When a lookup fails, the exception
                // names exactly that view, and the first missing view in this order is the one
                // reported.
                int i = R.id.appBarLayout;
                // appBarLayout, detailsLayout, dialogLayout and mainContent are only checked for
                // presence and are not passed to the binding.
                if (((AppBarLayout) ViewFinder.findChildViewById(rootView, R.id.appBarLayout)) != null) {
                    i = R.id.backdropImageView;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.backdropImageView);
                    if (imageView != null) {
                        i = R.id.bannerImageView;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.bannerImageView);
                        if (imageView2 != null) {
                            i = R.id.btnCloseDialog;
                            // Each cast assumes that the view with that id has that class. A view
                            // of the wrong class throws ClassCastException instead of the
                            // missing-view message.
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.btnCloseDialog);
                            if (appCompatImageView != null) {
                                i = R.id.detailsCard;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.detailsCard);
                                if (linearLayout != null) {
                                    // The inflated root itself must be a ConstraintLayout, and it
                                    // becomes the binding's first argument.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    i = R.id.detailsLayout;
                                    if (((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.detailsLayout)) != null) {
                                        i = R.id.dialogLayout;
                                        if (((ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.dialogLayout)) != null) {
                                            i = R.id.emptyTvView;
                                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.emptyTvView);
                                            if (frameLayout != null) {
                                                i = R.id.gradientView;
                                                View view = ViewFinder.findChildViewById(rootView, R.id.gradientView);
                                                if (view != null) {
                                                    i = R.id.iconFavorite;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.iconFavorite);
                                                    if (appCompatImageView2 != null) {
                                                        i = R.id.imageView;
                                                        ZoomImageView zoomImageView = (ZoomImageView) ViewFinder.findChildViewById(rootView, R.id.imageView);
                                                        if (zoomImageView != null) {
                                                            i = R.id.includeLayoutFooter;
                                                            View view2 = ViewFinder.findChildViewById(rootView, R.id.includeLayoutFooter);
                                                            if (view2 != null) {
                                                                // The root of the included footer must be a
                                                                // LinearLayout. It is passed to FooterBarBinding
                                                                // twice, followed by false.
                                                                LinearLayout linearLayout2 = (LinearLayout) view2;
                                                                FooterBarBinding footerBarBinding = new FooterBarBinding(linearLayout2, linearLayout2, false);
                                                                i = R.id.loadingLayout;
                                                                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.loadingLayout);
                                                                if (frameLayout2 != null) {
                                                                    i = R.id.mainContent;
                                                                    if (((CoordinatorLayout) ViewFinder.findChildViewById(rootView, R.id.mainContent)) != null) {
                                                                        i = R.id.posterLayout;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.posterLayout);
                                                                        if (relativeLayout != null) {
                                                                            i = R.id.searchPanel;
                                                                            View view3 = ViewFinder.findChildViewById(rootView, R.id.searchPanel);
                                                                            if (view3 != null) {
                                                                                // The search panel is wrapped by ExtraHolder.bind
                                                                                // instead of being passed as a plain view.
                                                                                ExtraHolder extraHolder = ExtraHolder.bind(view3);
                                                                                i = R.id.tabLayoutContainer;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.tabLayoutContainer);
                                                                                if (relativeLayout2 != null) {
                                                                                    i = R.id.tab_layout;
                                                                                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(rootView, R.id.tab_layout);
                                                                                    if (tabLayout != null) {
                                                                                        i = R.id.titleTextView;
                                                                                        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.titleTextView);
                                                                                        if (textView != null) {
                                                                                            i = R.id.tvDropdownSeason;
                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.tvDropdownSeason);
                                                                                            if (linearLayout3 != null) {
                                                                                                i = R.id.tvDropdownSeason2;
                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.tvDropdownSeason2);
                                                                                                if (linearLayout4 != null) {
                                                                                                    i = R.id.tvSeason;
                                                                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvSeason);
                                                                                                    if (textView2 != null) {
                                                                                                        i = R.id.tv_episode;
                                                                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_episode);
                                                                                                        if (textView3 != null) {
                                                                                                            i = R.id.tvTime;
                                                                                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvTime);
                                                                                                            if (textView4 != null) {
                                                                                                                i = R.id.txtImbd;
                                                                                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtImbd);
                                                                                                                if (textView5 != null) {
                                                                                                                    i = R.id.txtPlot;
                                                                                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtPlot);
                                                                                                                    if (textView6 != null) {
                                                                                                                        i = R.id.txtSeriesYear;
                                                                                                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtSeriesYear);
                                                                                                                        if (textView7 != null) {
                                                                                                                            i = R.id.view_pager;
                                                                                                                            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(rootView, R.id.view_pager);
                                                                                                                            if (viewPager2 != null) {
                                                                                                                                // The 25 arguments are positional, so the
                                                                                                                                // constructor's parameter order decides which view
                                                                                                                                // lands in which field. Swapping two views of the
                                                                                                                                // same type, such as the TextViews, would compile
                                                                                                                                // but bind them to the wrong fields.
                                                                                                                                return new SeriesDetailsBinding(constraintLayout, imageView, imageView2, appCompatImageView, linearLayout, frameLayout, view, appCompatImageView2, zoomImageView, footerBarBinding, frameLayout2, relativeLayout, extraHolder, relativeLayout2, tabLayout, textView, linearLayout3, linearLayout4, textView2, textView3, textView4, textView5, textView6, textView7, viewPager2);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns i into a
                // package:type/entry string; for example, a missing tab layout is reported by its
                // id/tab_layout name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            case 3:
                // Throws if the activity has no Application yet, so this case only works once the
                // activity is attached.
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                AppDatabaseProvider databaseCompanion = AppDatabase.provider;
                // The application context, not the activity, is what getDatabase receives.
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppDatabase database = databaseCompanion.getDatabase(applicationContext);
                // Each call builds a new repository and a new factory, and nothing here keeps
                // either of them.
                return new IptvViewModelFactory(application, new CategoryRepository(database));
            // Handles caseId 4 and every value not listed above.
            default:
                Episode episode = activity.currentEpisode;
                // currentEpisode is read once into a local, so the episode that is checked is the
                // same one that is passed on.
                if (episode != null) {
                    activity.onEpisodeClicked(episode);
                } else {
                    // With no current episode the user sees the no-video-URL message, and the
                    // activity is otherwise left unchanged.
                    String string = activity.getString(R.string.error_no_video_url);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ViewFinder.showToast(activity, string, 1, 3);
                }
                return unit;
        }
    }
}
