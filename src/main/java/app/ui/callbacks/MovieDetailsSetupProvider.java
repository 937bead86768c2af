/*
 * Supplies values to MovieDetailsActivity, with the kind given at construction choosing one of
 * three jobs. Kind 0 inflates the details layout and gathers its required views into a
 * DetailPagerBinding. Kind 1 builds an IptvViewModelFactory over a CategoryRepository on the app
 * database. Any other value decides whether an interstitial ad is shown before the movie is
 * recorded as recently watched. The ad path reads and writes static fields in AppState and
 * AdState, so its outcome depends on calls made earlier, possibly from other screens.
 */
package app.ui.callbacks;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdState;
import config.AppConfig;
import app.ui.binding.FooterBarBinding;
import app.database.tasks.CategoryRepository;
import app.database.AppDatabaseProvider;
import app.dispatch.AppState;
import app.dispatch.PrefsHelper;
import app.ui.binding.DetailPagerBinding;
import app.util.ViewFinder;
import app.viewmodel.IptvViewModelFactory;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity;
import com.lanmelia.iptv.player.widget.ZoomImageView;

import kotlin.Unit;

public final class MovieDetailsSetupProvider implements Function0 {
    /**
     * Chooses the branch taken by invoke and is fixed at construction.
     */
    public final int kind;
    public final MovieDetailsActivity f$0;

    public MovieDetailsSetupProvider(MovieDetailsActivity movieDetailsActivity, int i) {
        this.kind = i;
        this.f$0 = movieDetailsActivity;
    }

    @Override
    public final Object invoke() {
        MovieDetailsActivity movieDetailsActivity = this.f$0;
        switch (this.kind) {
            case 0:
                // The layout is inflated with no parent and without attaching, so the returned
                // binding's root is detached until the caller places it.
                View viewInflate = movieDetailsActivity.getLayoutInflater().inflate(2131558436, null, false);
                // Before each lookup, i2 is set to the id being looked up, so the exception at the
                // end can name the first view that was not found.
                int i2 = 2131361915;
                // This view is only checked for presence. It is not kept in the binding.
                if (((AppBarLayout) ViewBindings.findChildViewById(viewInflate, 2131361915)) != null) {
                    i2 = 2131361965;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131361965);
                    if (imageView != null) {
                        i2 = 2131361971;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131361971);
                        if (imageView2 != null) {
                            i2 = 2131362015;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362015);
                            if (linearLayout != null) {
                                // These two lookups are neither null-checked nor passed to the
                                // binding, so their absence does not stop inflation.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(viewInflate, 2131362117);
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362118);
                                i2 = 2131362129;
                                // This view is also only checked for presence.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362129)) != null) {
                                    i2 = 2131362437;
                                    ZoomImageView zoomImageView = (ZoomImageView) ViewBindings.findChildViewById(viewInflate, 2131362437);
                                    if (zoomImageView != null) {
                                        i2 = 2131362454;
                                        View viewFindChild = ViewBindings.findChildViewById(viewInflate, 2131362454);
                                        if (viewFindChild != null) {
                                            // The same child view is passed as both of
                                            // FooterBarBinding's view arguments, with false as the
                                            // third argument.
                                            FooterBarBinding footerBarBinding = new FooterBarBinding((LinearLayout) viewFindChild, (LinearLayout) viewFindChild, false);
                                            i2 = 2131362482;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362482);
                                            if (frameLayout != null) {
                                                // The inflated root itself is used as the
                                                // CoordinatorLayout, so a root of any other type
                                                // would throw ClassCastException here.
                                                CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) viewInflate;
                                                i2 = 2131362902;
                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, 2131362902);
                                                if (tabLayout != null) {
                                                    i2 = 2131362931;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362931);
                                                    if (textView != null) {
                                                        i2 = 2131362948;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362948);
                                                        if (linearLayout3 != null) {
                                                            i2 = 2131362986;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362986);
                                                            if (textView2 != null) {
                                                                i2 = 2131362997;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362997);
                                                                if (textView3 != null) {
                                                                    i2 = 2131363005;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363005);
                                                                    if (textView4 != null) {
                                                                        i2 = 2131363011;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363011);
                                                                        if (textView5 != null) {
                                                                            i2 = 2131363018;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363018);
                                                                            if (textView6 != null) {
                                                                                i2 = 2131363036;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363036);
                                                                                if (textView7 != null) {
                                                                                    i2 = 2131363057;
                                                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, 2131363057);
                                                                                    if (viewPager2 != null) {
                                                                                        // This line is reached only when every checked
                                                                                        // lookup found its view. The binding takes the root
                                                                                        // and sixteen child views or bindings.
                                                                                        return new DetailPagerBinding(coordinatorLayout2, imageView, imageView2, linearLayout, zoomImageView, footerBarBinding, frameLayout, tabLayout, textView, linearLayout3, textView2, textView3, textView4, textView5, textView6, textView7, viewPager2);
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
                // Any failed lookup falls through to here. getResourceName turns the id held in i2
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
            case 1:
                // checkNotNullExpressionValue throws if getApplication returns null, before any
                // database work starts.
                Application application = movieDetailsActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                AppDatabaseProvider databaseProvider = AppDatabase.provider;
                Context applicationContext = movieDetailsActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The database comes from AppDatabase.provider using the application context. The
                // factory receives both the Application and the repository that wraps that
                // database.
                return new IptvViewModelFactory(application, new CategoryRepository(databaseProvider.getDatabase(applicationContext)));
            default:
                SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
                // A true prefs_is_premium flag or a false AppConfig.adsEnabled skips the ad
                // entirely. When PrefsHelper.defaultPrefs is null, the flag counts as false.
                if ((sharedPreferences != null ? sharedPreferences.getBoolean("prefs_is_premium", false) : false) || !AppConfig.adsEnabled) {
                    // The movie is recorded right away because no ad will run.
                    movieDetailsActivity.recordRecentlyWatched();
                    // Both static flags are reset, so a later call starts with autoPlayEnabled off
                    // and AdState.isReady on.
                    AppState.autoPlayEnabled = false;
                    AdState.isReady = true;
                } else {
                    String str = AppConfig.adIntervalSeconds;
                    // The ad is also skipped while an interval is configured and no more than that
                    // many seconds have passed since AdState.movieDetailsAdShownAt. For example,
                    // with "30" and the stamp set 12,000 ms ago, 12 <= 30, so it is skipped. An
                    // empty or "0" interval turns this check off. A non-numeric value throws
                    // NumberFormatException. The ad is also skipped when autoPlayEnabled is set or
                    // AdState.isReady is false.
                    if ((!(str.length() == 0) && !str.equals("0") && ((System.currentTimeMillis() - AdState.movieDetailsAdShownAt) / 1000) <= Integer.parseInt(str)) || AppState.autoPlayEnabled || !AdState.isReady) {
                        // This is the same recording and flag reset as the no-ads branch, used
                        // when the interval or flag checks skip the ad.
                        movieDetailsActivity.recordRecentlyWatched();
                        AppState.autoPlayEnabled = false;
                        AdState.isReady = true;
                    } else if (movieDetailsActivity.selectedTab == 2) {
                        AdState.movieDetailsAdShownAt = System.currentTimeMillis();
                        movieDetailsActivity.recordRecentlyWatched();
                        movieDetailsActivity.selectedTab = 1;
                    } else {
                        // The ad gets a MovieDetailsCallback of kind 3 and is stored in the
                        // activity's player field. This branch neither calls recordRecentlyWatched
                        // nor updates movieDetailsAdShownAt itself.
                        AdState interstitialAd = new AdState(movieDetailsActivity, new MovieDetailsCallback(movieDetailsActivity, 3));
                        movieDetailsActivity.player = interstitialAd;
                        String str2 = AppConfig.interstitialAdId;
                        // The loadingAd view from the player controls must exist, and it is passed
                        // to show together with the interstitial ad id.
                        LinearLayout loadingAd = (LinearLayout) movieDetailsActivity.getBinding().playerControls.loadingAd;
                        Intrinsics.checkNotNullExpressionValue(loadingAd, "loadingAd");
                        interstitialAd.show(str2, loadingAd);
                        // playbackPaused is set as soon as show is requested, without waiting for
                        // the ad's outcome.
                        movieDetailsActivity.playbackPaused = true;
                    }
                }
                // Every ad-decision path ends here with Unit, which is unlike the binding and
                // factory branches.
                return Unit.INSTANCE;
        }
    }
}
