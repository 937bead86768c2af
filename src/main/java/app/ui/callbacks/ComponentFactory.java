/*
 * Builds one object on demand from a captured target, picking the recipe by an integer kind when
 * `invoke` runs through the Kotlin `Function0` contract. Most kinds build view models or
 * view-model factories, usually wiring a `CategoryRepository` over the app database taken from the
 * target's application. Six kinds inflate a screen layout from the target activity and check its
 * child views, returning a binding or throwing `NullPointerException` that names the first missing
 * view. The rest finish an activity, or adapt an array, callable, loader or database config, or
 * fetch an application-scoped view model. Any other kind returns the target unchanged, and the
 * class keeps no state beyond its two final fields.
 */
package app.ui.callbacks;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.lanmelia.iptv.player.app.MyApplication;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.FavoriteActivity;
import com.lanmelia.iptv.player.views.activities.ListOrderActivity;
import com.lanmelia.iptv.player.views.activities.MediaFilesActivity;
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;
import com.lanmelia.iptv.player.views.activities.ParentalControlActivity;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;
import com.lanmelia.iptv.player.views.activities.YoutubePlayerActivity;
import com.lanmelia.iptv.player.views.fragments.LiveTvCategoriesFragment;
import com.lanmelia.iptv.player.views.fragments.MoviesCategoriesFragment;
import com.lanmelia.iptv.player.views.fragments.SeriesCategoriesFragment;
import com.lanmelia.iptv.player.views.fragments.UpdatePasswordFragment;

import app.viewmodel.UserViewModel;
import app.viewmodel.IptvViewModelFactory;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ApplicationViewModelFactory;
import app.viewmodel.AppStateViewModel;
import app.database.tasks.CategoryRepository;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.CheckboxGridBinding;
import app.ui.binding.SearchListBinding;
import app.ui.binding.ImageOnlyBinding;
import app.ui.binding.InfoCardBinding;
import app.ui.binding.YoutubePlayerBinding;
import app.home.FavoriteLiveTvsFragment;
import app.home.MovieFavoritesFragment;
import app.home.FavoriteSeriesFragment;
import app.home.QuadGridPlayerFragment;
import app.home.TriPlayerLargeTopFragment;
import app.home.TriPlayerLargeBottomFragment;
import app.home.QuadPlayerFragment;
import app.home.TriPlayerFragment;
import app.home.DualPlayerFragment;

import config.UserRepository;
import kotlin.Unit;
import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import loaders.ResultLoader;
import sqlite.DatabaseConfig;
import sqlite.FrameworkOpenHelper;
import handlers.DatabaseErrorHandler;
import cursors.CursorFactory;

import java.io.File;
import java.util.concurrent.Callable;

// Deferred factory: depending on kind, builds a view model, factory, view binding or helper from target.
public final class ComponentFactory implements Function0 {
    /**
     * Chooses the branch of `invoke`. The kinds used are 0 through 27, and any other value,
     * including a negative one, falls to the default branch. The kind must match the runtime type
     * of `target`, since each branch casts it; a mismatch shows up only when `invoke` runs, as a
     * `ClassCastException`.
     */
    public final int kind;
    /**
     * The single input for whichever recipe `kind` selects: an activity, fragment, repository,
     * array, callable, loader, config or application object. Branches that call a method on it
     * fail with a `NullPointerException` when it is null, while the default branch hands it back
     * as is.
     */
    public final Object target;

    /**
     * Stores both values without checking that they fit together, so a wrong pairing is only found
     * by the cast inside `invoke`. The instance is immutable, so calling `invoke` again repeats
     * the same recipe on the same target.
     */
    public ComponentFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the recipe for `kind` each time it is called. Nothing is cached here, so every call to
     * a construction branch makes a new binding, factory or helper. The exception is kind 27,
     * whose result comes from a shared view-model store.
     */
    @Override
    public final Object invoke() {
        // Each case returns or throws directly, so there is no fall-through between cases. The
        // result type is `Object` because `Function0` is used raw, and callers must cast it to
        // what their kind produces.
        switch (this.kind) {
            case 0:
                // Wraps the target, which must be a `UserRepository`, in a fresh `UserViewModel`.
                return new UserViewModel((UserRepository) this.target);
            case 1:
                // Reads the activity's application twice; both reads return the same application
                // object. The first becomes the factory's application and the second opens the
                // database through `AppDatabase.provider`.
                BaseActivity activity = (BaseActivity) this.target;
                Application application = activity.getApplication();
                // Kotlin's null check on a platform return value: if `getApplication()` yields
                // null, this throws at once with that expression text instead of failing later
                // inside the factory.
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                Application application2 = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                // Builds a new `CategoryRepository` over the database obtained for this
                // application, then wraps it with the application in an `IptvViewModelFactory`.
                return new IptvViewModelFactory(application, new CategoryRepository(AppDatabase.provider.getDatabase(application2)));
            case 2:
                // Inflate the favorites screen and bind its required views
                View inflate = ((FavoriteActivity) this.target).getLayoutInflater().inflate(2131558429, (ViewGroup) null, false);
                // `i4` always holds the ID of the view being looked up at that moment. When any
                // lookup in the nested ifs returns null, control drops straight to the throw below
                // with `i4` still naming that view. For example, if the image view is found but
                // the tab layout is not, `i4` is 2131362902 when the exception is built.
                int i4 = 2131361971;
                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, 2131361971);
                if (imageView != null) {
                    // The inflated root must itself be a `ConstraintLayout`, or this cast throws
                    // before the remaining lookups run. The root becomes the binding's root view.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i4 = 2131362902;
                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, 2131362902);
                    if (tabLayout != null) {
                        i4 = 2131362954;
                        // This view and the text view below are only checked for presence and are
                        // not passed to the binding. A layout without them still fails with the
                        // missing-view exception.
                        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131362954)) != null) {
                            i4 = 2131363028;
                            if (((TextView) ViewFinder.findChildViewById(inflate, 2131363028)) != null) {
                                i4 = 2131363057;
                                ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(inflate, 2131363057);
                                if (viewPager2 != null) {
                                    // Returns the binding only after all five lookups succeed. It
                                    // carries the root, the image view, the tab layout and the
                                    // pager, in that order.
                                    return new TabPagerBinding(constraintLayout, imageView, tabLayout, viewPager2);
                                }
                            }
                        }
                    }
                }
                // `getResourceName` turns the numeric ID into its full resource name, so the
                // message names the view rather than a bare number. An ID unknown to the resources
                // would raise `Resources.NotFoundException` here instead.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            case 3:
                // Inflate the list order screen and bind its sort option check boxes
                View inflate2 = ((ListOrderActivity) this.target).getLayoutInflater().inflate(2131558431, (ViewGroup) null, false);
                // Same failure tracking as the favorites case. `i6` is set before each lookup, so
                // the throw at the end reports the first missing view.
                int i6 = 2131361971;
                AppCompatImageView imageView2 = (AppCompatImageView) ViewFinder.findChildViewById(inflate2, 2131361971);
                if (imageView2 != null) {
                    i6 = 2131362056;
                    // The 24 check boxes are looked up in ascending ID order and passed to the
                    // binding in that same order. A check box's constructor position therefore
                    // follows its ID, and inserting or reordering one shifts every later argument.
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362056);
                    if (checkBox != null) {
                        i6 = 2131362057;
                        AppCompatCheckBox checkBox2 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362057);
                        if (checkBox2 != null) {
                            i6 = 2131362058;
                            AppCompatCheckBox checkBox3 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362058);
                            if (checkBox3 != null) {
                                i6 = 2131362059;
                                AppCompatCheckBox checkBox4 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362059);
                                if (checkBox4 != null) {
                                    i6 = 2131362060;
                                    AppCompatCheckBox checkBox5 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362060);
                                    if (checkBox5 != null) {
                                        i6 = 2131362061;
                                        AppCompatCheckBox checkBox6 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362061);
                                        if (checkBox6 != null) {
                                            i6 = 2131362062;
                                            AppCompatCheckBox checkBox7 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362062);
                                            if (checkBox7 != null) {
                                                i6 = 2131362063;
                                                AppCompatCheckBox checkBox8 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362063);
                                                if (checkBox8 != null) {
                                                    i6 = 2131362064;
                                                    AppCompatCheckBox checkBox9 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362064);
                                                    if (checkBox9 != null) {
                                                        i6 = 2131362065;
                                                        AppCompatCheckBox checkBox10 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362065);
                                                        if (checkBox10 != null) {
                                                            i6 = 2131362066;
                                                            AppCompatCheckBox checkBox11 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362066);
                                                            if (checkBox11 != null) {
                                                                i6 = 2131362067;
                                                                AppCompatCheckBox checkBox12 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362067);
                                                                if (checkBox12 != null) {
                                                                    i6 = 2131362068;
                                                                    AppCompatCheckBox checkBox13 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362068);
                                                                    if (checkBox13 != null) {
                                                                        i6 = 2131362069;
                                                                        AppCompatCheckBox checkBox14 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362069);
                                                                        if (checkBox14 != null) {
                                                                            i6 = 2131362070;
                                                                            AppCompatCheckBox checkBox15 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362070);
                                                                            if (checkBox15 != null) {
                                                                                i6 = 2131362071;
                                                                                AppCompatCheckBox checkBox16 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362071);
                                                                                if (checkBox16 != null) {
                                                                                    i6 = 2131362075;
                                                                                    AppCompatCheckBox checkBox17 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362075);
                                                                                    if (checkBox17 != null) {
                                                                                        i6 = 2131362076;
                                                                                        AppCompatCheckBox checkBox18 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362076);
                                                                                        if (checkBox18 != null) {
                                                                                            i6 = 2131362077;
                                                                                            AppCompatCheckBox checkBox19 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362077);
                                                                                            if (checkBox19 != null) {
                                                                                                i6 = 2131362078;
                                                                                                AppCompatCheckBox checkBox20 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362078);
                                                                                                if (checkBox20 != null) {
                                                                                                    i6 = 2131362079;
                                                                                                    AppCompatCheckBox checkBox21 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362079);
                                                                                                    if (checkBox21 != null) {
                                                                                                        i6 = 2131362080;
                                                                                                        AppCompatCheckBox checkBox22 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362080);
                                                                                                        if (checkBox22 != null) {
                                                                                                            i6 = 2131362081;
                                                                                                            AppCompatCheckBox checkBox23 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362081);
                                                                                                            if (checkBox23 != null) {
                                                                                                                i6 = 2131362082;
                                                                                                                AppCompatCheckBox checkBox24 = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate2, 2131362082);
                                                                                                                if (checkBox24 != null) {
                                                                                                                    // Casts the root only after every check box is
                                                                                                                    // found, so a missing check box is reported before a
                                                                                                                    // root of the wrong type would be.
                                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                                                                                                                    // `i6` is not updated before these two presence
                                                                                                                    // checks. The else branch and the assignment after
                                                                                                                    // the inner if set it explicitly, so the message
                                                                                                                    // names the layout or text view that is missing
                                                                                                                    // rather than the last check box.
                                                                                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(inflate2, 2131362954)) != null) {
                                                                                                                        if (((TextView) ViewFinder.findChildViewById(inflate2, 2131363028)) != null) {
                                                                                                                            // All 24 check boxes plus the root and image view go
                                                                                                                            // into the binding. The two views checked just
                                                                                                                            // before are required but not kept.
                                                                                                                            return new CheckboxGridBinding(constraintLayout2, imageView2, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15, checkBox16, checkBox17, checkBox18, checkBox19, checkBox20, checkBox21, checkBox22, checkBox23, checkBox24);
                                                                                                                        }
                                                                                                                        i6 = 2131363028;
                                                                                                                    } else {
                                                                                                                        i6 = 2131362954;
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
                // Reached from any failed lookup in this case, with `i6` already naming the
                // missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i6)));
            case 4:
                // Inflate the media files screen and bind its search list views
                View inflate3 = ((MediaFilesActivity) this.target).getLayoutInflater().inflate(2131558435, (ViewGroup) null, false);
                // For the first four image views the ID is set before each lookup. From the linear
                // layout onward, the ID is set in each else branch instead; both styles leave `i8`
                // naming the first view that was not found.
                int i8 = 2131361858;
                AppCompatImageView imageView3 = (AppCompatImageView) ViewFinder.findChildViewById(inflate3, 2131361858);
                if (imageView3 != null) {
                    i8 = 2131361870;
                    AppCompatImageView imageView4 = (AppCompatImageView) ViewFinder.findChildViewById(inflate3, 2131361870);
                    if (imageView4 != null) {
                        i8 = 2131361971;
                        AppCompatImageView imageView5 = (AppCompatImageView) ViewFinder.findChildViewById(inflate3, 2131361971);
                        if (imageView5 != null) {
                            i8 = 2131361974;
                            AppCompatImageView imageView6 = (AppCompatImageView) ViewFinder.findChildViewById(inflate3, 2131361974);
                            if (imageView6 != null) {
                                // If this lookup fails, `i8` still holds the previous image view's
                                // ID until the matching else branch replaces it with 2131362202.
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate3, 2131362202);
                                if (linearLayout != null) {
                                    // Presence check only: this image view, the relative layout
                                    // and the inner constraint layout must exist but are not
                                    // stored in the binding.
                                    if (((AppCompatImageView) ViewFinder.findChildViewById(inflate3, 2131362392)) != null) {
                                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(inflate3, 2131362416);
                                        if (appCompatEditText != null) {
                                            // The root must be a `ConstraintLayout`. It is cast
                                            // after the edit text is found and before the progress
                                            // bar lookup.
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate3;
                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate3, 2131362703);
                                            if (progressBar != null) {
                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate3, 2131362787);
                                                if (recyclerView != null) {
                                                    if (((RelativeLayout) ViewFinder.findChildViewById(inflate3, 2131362817)) != null) {
                                                        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate3, 2131362954)) != null) {
                                                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate3, 2131363028);
                                                            if (textView != null) {
                                                                // Ten views go into the binding: the root, four
                                                                // image views, the linear layout, the edit text, the
                                                                // progress bar, the recycler view and the title text
                                                                // view.
                                                                return new SearchListBinding(constraintLayout3, imageView3, imageView4, imageView5, imageView6, linearLayout, appCompatEditText, progressBar, recyclerView, textView);
                                                            }
                                                            i8 = 2131363028;
                                                        } else {
                                                            i8 = 2131362954;
                                                        }
                                                    } else {
                                                        i8 = 2131362817;
                                                    }
                                                } else {
                                                    i8 = 2131362787;
                                                }
                                            } else {
                                                i8 = 2131362703;
                                            }
                                        } else {
                                            i8 = 2131362416;
                                        }
                                    } else {
                                        i8 = 2131362392;
                                    }
                                } else {
                                    i8 = 2131362202;
                                }
                            }
                        }
                    }
                }
                // Reached with `i8` holding the ID of whichever view was missing, whether it was
                // set before the lookup or in an else branch.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i8)));
            // Finishes the target activity and yields no value, so this kind acts only through its
            // side effect.
            case 5:
                ((MusicPlayerActivity) this.target).finish();
                // `Unit.INSTANCE` is Kotlin's no-result value; returning it satisfies `invoke`'s
                // `Object` return type without a meaningful result.
                return Unit.INSTANCE;
            case 6:
                // Inflate the parental control screen and bind its required views
                View inflate4 = ((ParentalControlActivity) this.target).getLayoutInflater().inflate(2131558441, (ViewGroup) null, false);
                // The bottom navigation view is checked first, before any ID variable exists. If
                // it is missing, control skips the whole block and reaches the throw at the end
                // with its own ID.
                if (((BottomNavigationView) ViewFinder.findChildViewById(inflate4, 2131361946)) != null) {
                    int i10 = 2131361971;
                    AppCompatImageView imageView7 = (AppCompatImageView) ViewFinder.findChildViewById(inflate4, 2131361971);
                    if (imageView7 != null) {
                        // The root cast happens only after the image view is found. If the image
                        // view is missing, `i10` still holds the image view ID when the inner
                        // throw runs.
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate4;
                        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate4, 2131362954)) != null) {
                            i10 = 2131363028;
                            if (((TextView) ViewFinder.findChildViewById(inflate4, 2131363028)) != null) {
                                // Only the root and the image view are kept. The bottom
                                // navigation, inner layout and text view are required but serve
                                // only as presence checks.
                                return new ImageOnlyBinding(constraintLayout4, imageView7);
                            }
                        } else {
                            i10 = 2131362954;
                        }
                    }
                    // Covers three failures: a missing image view, a missing inner layout or a
                    // missing text view, each with `i10` set to match.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i10)));
                }
                // Only reached when the bottom navigation view is absent, so the ID is fixed here
                // rather than tracked.
                int i11 = 2131361946;
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i11)));
            // Same as kind 5 but for the player activity: finishes it and returns `Unit.INSTANCE`.
            case 7:
                ((PlayerActivity) this.target).finish();
                return Unit.INSTANCE;
            case 8:
                // Inflate the premium screen and bind its required views
                View inflate5 = ((PremiumActivity) this.target).getLayoutInflater().inflate(2131558444, (ViewGroup) null, false);
                // These two lookups, and those at 336, 337 and 355, have no null check, so their
                // absence never leads to the missing-view exception. Only the views with a
                // matching `if` are required.
                AppCompatImageView imageView8 = (AppCompatImageView) ViewFinder.findChildViewById(inflate5, 2131361913);
                AppCompatImageView imageView9 = (AppCompatImageView) ViewFinder.findChildViewById(inflate5, 2131361914);
                // `i13` tracks the required view being looked up, the same way as in the other
                // inflating cases.
                int i13 = 2131361945;
                if (((LinearLayout) ViewFinder.findChildViewById(inflate5, 2131361945)) != null) {
                    i13 = 2131361976;
                    AppCompatImageView imageView10 = (AppCompatImageView) ViewFinder.findChildViewById(inflate5, 2131361976);
                    if (imageView10 != null) {
                        i13 = 2131362002;
                        AppCompatButton button = (AppCompatButton) ViewFinder.findChildViewById(inflate5, 2131362002);
                        if (button != null) {
                            Guideline guideline = (Guideline) ViewFinder.findChildViewById(inflate5, 2131362359);
                            Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(inflate5, 2131362361);
                            i13 = 2131362365;
                            AppCompatImageView imageView11 = (AppCompatImageView) ViewFinder.findChildViewById(inflate5, 2131362365);
                            if (imageView11 != null) {
                                i13 = 2131362367;
                                if (((TextView) ViewFinder.findChildViewById(inflate5, 2131362367)) != null) {
                                    i13 = 2131362369;
                                    if (((LinearLayout) ViewFinder.findChildViewById(inflate5, 2131362369)) != null) {
                                        i13 = 2131362462;
                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findChildViewById(inflate5, 2131362462);
                                        if (constraintLayout5 != null) {
                                            // The root cast to `ConstraintLayout` comes after the
                                            // inner layout lookup, so a missing inner layout is
                                            // reported before a wrongly typed root.
                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) inflate5;
                                            i13 = 2131362730;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate5, 2131362730);
                                            if (linearLayout3 != null) {
                                                i13 = 2131362731;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate5, 2131362731);
                                                if (linearLayout4 != null) {
                                                    AppCompatImageView imageView12 = (AppCompatImageView) ViewFinder.findChildViewById(inflate5, 2131362729);
                                                    i13 = 2131362733;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(inflate5, 2131362733);
                                                    if (linearLayout5 != null) {
                                                        i13 = 2131362736;
                                                        if (((LinearLayout) ViewFinder.findChildViewById(inflate5, 2131362736)) != null) {
                                                            i13 = 2131362737;
                                                            if (((LinearLayout) ViewFinder.findChildViewById(inflate5, 2131362737)) != null) {
                                                                i13 = 2131362738;
                                                                if (((LinearLayout) ViewFinder.findChildViewById(inflate5, 2131362738)) != null) {
                                                                    i13 = 2131362893;
                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(inflate5, 2131362893);
                                                                    if (appCompatTextView != null) {
                                                                        i13 = 2131362981;
                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate5, 2131362981);
                                                                        if (textView2 != null) {
                                                                            i13 = 2131362998;
                                                                            if (((TextView) ViewFinder.findChildViewById(inflate5, 2131362998)) != null) {
                                                                                i13 = 2131363002;
                                                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate5, 2131363002);
                                                                                if (textView3 != null) {
                                                                                    i13 = 2131363012;
                                                                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate5, 2131363012);
                                                                                    if (textView4 != null) {
                                                                                        i13 = 2131363013;
                                                                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate5, 2131363013);
                                                                                        if (textView5 != null) {
                                                                                            i13 = 2131363024;
                                                                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate5, 2131363024);
                                                                                            if (textView6 != null) {
                                                                                                i13 = 2131363029;
                                                                                                if (((TextView) ViewFinder.findChildViewById(inflate5, 2131363029)) != null) {
                                                                                                    i13 = 2131363037;
                                                                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate5, 2131363037);
                                                                                                    if (textView7 != null) {
                                                                                                        i13 = 2131363038;
                                                                                                        TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate5, 2131363038);
                                                                                                        if (textView8 != null) {
                                                                                                            i13 = 2131363039;
                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate5, 2131363039)) != null) {
                                                                                                                i13 = 2131363085;
                                                                                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewFinder.findChildViewById(inflate5, 2131363085);
                                                                                                                if (constraintLayout7 != null) {
                                                                                                                    i13 = 2131363086;
                                                                                                                    if (((LinearLayout) ViewFinder.findChildViewById(inflate5, 2131363086)) != null) {
                                                                                                                        // Returns only once every required view is present.
                                                                                                                        // The binding takes the root, the image view, the
                                                                                                                        // button, a second image view, the inner layout,
                                                                                                                        // three linear layouts, the text views and the final
                                                                                                                        // inner layout, in that order; the other required
                                                                                                                        // views are checked but not stored.
                                                                                                                        return new InfoCardBinding(constraintLayout6, imageView10, button, imageView11, constraintLayout5, linearLayout3, linearLayout4, linearLayout5, appCompatTextView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, constraintLayout7);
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
                // Shared exit for every failed required lookup in this case, with `i13` naming the
                // missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i13)));
            case 9:
                // Inflate the YouTube player screen and bind its required views
                View inflate6 = ((YoutubePlayerActivity) this.target).getLayoutInflater().inflate(2131558454, (ViewGroup) null, false);
                // Casts the root to `ConstraintLayout` before any child lookup. In this case, a
                // root of the wrong type therefore fails before a missing child can be reported.
                ConstraintLayout constraintLayout8 = (ConstraintLayout) inflate6;
                // Unlike the other cases, the ID variable is assigned only on the failure paths,
                // because there are just two lookups to report.
                int i24;
                // Kept as a plain `View` without a type check. Any widget with this ID satisfies
                // the binding, as long as it exists.
                View childView = ViewFinder.findChildViewById(inflate6, 2131362689);
                if (childView != null) {
                    YouTubePlayerView youTubePlayerView = (YouTubePlayerView) ViewFinder.findChildViewById(inflate6, 2131363089);
                    if (youTubePlayerView != null) {
                        // The binding holds the root, that child view and the player view.
                        return new YoutubePlayerBinding(constraintLayout8, childView, youTubePlayerView);
                    }
                    i24 = 2131363089;
                } else {
                    i24 = 2131362689;
                }
                // `i24` names whichever of the two lookups failed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i24)));
            case 10:
                // Kinds 10, 11 and 12 differ only in the fragment type they cast to. Each builds
                // an `IptvViewModelFactory` from the hosting activity's application and a
                // repository opened from the application context.
                FavoriteLiveTvsFragment fragment = (FavoriteLiveTvsFragment) this.target;
                // `requireActivity` and `requireContext` throw `IllegalStateException` when the
                // fragment is not attached. This kind must therefore run while the fragment has a
                // host, not before attach or after detach.
                Application application3 = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application3, "getApplication(...)");
                // The database is opened from the application context, not the fragment's own
                // context, so the repository does not depend on the fragment's lifetime.
                Context applicationContext = fragment.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // A new repository and a new factory are made on every call. Sharing of the
                // underlying database depends on what `AppDatabase.provider.getDatabase` returns.
                return new IptvViewModelFactory(application3, new CategoryRepository(AppDatabase.provider.getDatabase(applicationContext)));
            case 11:
                MovieFavoritesFragment fragment2 = (MovieFavoritesFragment) this.target;
                Application application4 = fragment2.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application4, "getApplication(...)");
                Context applicationContext2 = fragment2.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                return new IptvViewModelFactory(application4, new CategoryRepository(AppDatabase.provider.getDatabase(applicationContext2)));
            case 12:
                FavoriteSeriesFragment fragment3 = (FavoriteSeriesFragment) this.target;
                Application application5 = fragment3.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application5, "getApplication(...)");
                Context applicationContext3 = fragment3.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                return new IptvViewModelFactory(application5, new CategoryRepository(AppDatabase.provider.getDatabase(applicationContext3)));
            // Kinds 13 to 18 are identical apart from the fragment type. Each passes the host
            // activity's application and the same second argument, 3, to
            // `ApplicationViewModelFactory`.
            case 13:
                QuadGridPlayerFragment fragment8 = (QuadGridPlayerFragment) this.target;
                Application application6 = fragment8.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application6, "getApplication(...)");
                // As in the favorites cases, `requireActivity` throws if the fragment is not
                // attached when this runs.
                return new ApplicationViewModelFactory(application6, 3);
            case 14:
                TriPlayerLargeTopFragment fragment9 = (TriPlayerLargeTopFragment) this.target;
                Application application7 = fragment9.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application7, "getApplication(...)");
                return new ApplicationViewModelFactory(application7, 3);
            case 15:
                TriPlayerLargeBottomFragment fragment10 = (TriPlayerLargeBottomFragment) this.target;
                Application application8 = fragment10.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application8, "getApplication(...)");
                return new ApplicationViewModelFactory(application8, 3);
            case 16:
                QuadPlayerFragment fragment11 = (QuadPlayerFragment) this.target;
                Application application9 = fragment11.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application9, "getApplication(...)");
                return new ApplicationViewModelFactory(application9, 3);
            case 17:
                TriPlayerFragment fragment12 = (TriPlayerFragment) this.target;
                Application application10 = fragment12.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application10, "getApplication(...)");
                return new ApplicationViewModelFactory(application10, 3);
            case 18:
                DualPlayerFragment fragment13 = (DualPlayerFragment) this.target;
                Application application11 = fragment13.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application11, "getApplication(...)");
                return new ApplicationViewModelFactory(application11, 3);
            case 19:
                // Kinds 19, 20 and 21 mirror kind 1, but go through `requireActivity`. Both the
                // factory's application and the database's context come from the host activity's
                // application.
                LiveTvCategoriesFragment fragment4 = (LiveTvCategoriesFragment) this.target;
                Application application12 = fragment4.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application12, "getApplication(...)");
                // The second read returns the same application as the first. It is used only to
                // open the database behind the new `CategoryRepository`.
                Application application13 = fragment4.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application13, "getApplication(...)");
                return new IptvViewModelFactory(application12, new CategoryRepository(AppDatabase.provider.getDatabase(application13)));
            case 20:
                MoviesCategoriesFragment fragment5 = (MoviesCategoriesFragment) this.target;
                Application application14 = fragment5.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application14, "getApplication(...)");
                Application application15 = fragment5.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application15, "getApplication(...)");
                return new IptvViewModelFactory(application14, new CategoryRepository(AppDatabase.provider.getDatabase(application15)));
            case 21:
                SeriesCategoriesFragment fragment6 = (SeriesCategoriesFragment) this.target;
                Application application16 = fragment6.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application16, "getApplication(...)");
                Application application17 = fragment6.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application17, "getApplication(...)");
                return new IptvViewModelFactory(application16, new CategoryRepository(AppDatabase.provider.getDatabase(application17)));
            case 22:
                // Only the fragment's application context is used here, and `requireContext`
                // throws if the fragment is detached.
                UpdatePasswordFragment fragment7 = (UpdatePasswordFragment) this.target;
                Context applicationContext4 = fragment7.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                // Unlike the other repository kinds, no `Application` is passed. The factory gets
                // the integer 0 and a fresh `CategoryRepository`.
                return new ViewModelFactory(0, new CategoryRepository(AppDatabase.provider.getDatabase(applicationContext4)));
            case 23:
                // The target must be an object array: a primitive array fails the cast. The
                // returned list is backed by that array, so writes through `set` show in the array
                // and vice versa, and adding or removing throws `UnsupportedOperationException`.
                return ArraysKt.asList((Object[]) this.target);
            case 24:
                // Runs the callable on the calling thread and returns its result unchanged.
                try {
                    return ((Callable) this.target).call();
                } catch (Exception e) {
                    // Any exception from `call`, checked or not, leaves `invoke` as the same
                    // object, not wrapped. Writing `throw` before the call tells the compiler this
                    // path ends, even though `rethrow` never actually returns.
                    throw rethrow(e);
                }
            case 25:
                // Delegates to the loader and returns whatever `load` produces, on the calling
                // thread.
                return ((ResultLoader) this.target).load();
            case 26:
                // Turns a database config into an open helper. The file location depends on
                // whether a name is given and whether the no-backup directory is requested.
                DatabaseConfig databaseConfig = (DatabaseConfig) this.target;
                // The null start is always replaced, since both branches assign a helper before it
                // is used.
                FrameworkOpenHelper frameworkOpenHelper = null;
                // A null name or a cleared `useNoBackupDir` flag both take this branch, and the
                // name is passed to the helper exactly as given, null included. The no-backup path
                // is taken only when a name exists and the flag is set.
                if (databaseConfig.name == null || !databaseConfig.useNoBackupDir) {
                    DatabaseErrorHandler databaseErrorHandler = new DatabaseErrorHandler(26);
                    String str = databaseConfig.name;
                    boolean allowDataLoss = databaseConfig.allowDataLoss;
                    Context context = databaseConfig.context;
                    CursorFactory cursorFactory = databaseConfig.cursorFactory;
                    frameworkOpenHelper = new FrameworkOpenHelper(context, str, databaseErrorHandler, cursorFactory, allowDataLoss);
                } else {
                    // Builds an absolute path under the app's no-backup directory, whose files
                    // Android's automatic backup leaves out. For a config named `cache.db`, the
                    // helper receives the no-backup directory's path followed by `/cache.db`.
                    Context context2 = databaseConfig.context;
                    // Fails with a `NullPointerException` naming `context` if the config carries
                    // no context, before the directory is requested.
                    Intrinsics.checkNotNullParameter(context2, "context");
                    // `getNoBackupFilesDir` creates the directory if needed. The null check only
                    // guards the platform return value.
                    File noBackupFilesDir = context2.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                    String str2 = databaseConfig.name;
                    // The name is joined as a child of the directory. A name that already holds
                    // separators ends up in a subpath of that directory.
                    String absolutePath = new File(noBackupFilesDir, str2).getAbsolutePath();
                    // Both branches build the error handler, cursor factory and data-loss flag
                    // from the same config. They differ only in the name or path passed on.
                    DatabaseErrorHandler databaseErrorHandler2 = new DatabaseErrorHandler(26);
                    CursorFactory cursorFactory2 = databaseConfig.cursorFactory;
                    boolean allowDataLoss2 = databaseConfig.allowDataLoss;
                    Context context3 = databaseConfig.context;
                    frameworkOpenHelper = new FrameworkOpenHelper(context3, absolutePath, databaseErrorHandler2, cursorFactory2, allowDataLoss2);
                }
                // Write-ahead logging is applied after construction in both branches, so it
                // reflects the config whichever path was chosen, before the helper is handed out.
                frameworkOpenHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                // Returns the helper exactly as configured here.
                return frameworkOpenHelper;
            case 27:
                // The provider is built on the application object as the store owner. Every call
                // returns the AppStateViewModel kept in that single store, not a new instance per
                // screen, for as long as the store lives.
                return (AppStateViewModel) new ViewModelProvider((MyApplication) this.target).get(AppStateViewModel.class);
            // Kinds outside 0 to 27 make this an identity supplier: the target comes back uncast
            // and untouched, null included.
            default:
                return this.target;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // `T` is inferred at the call site as an unchecked type, so the compiler requires no
        // `throws` clause. The cast is erased at run time, so the original throwable propagates as
        // is. The `RuntimeException` return type exists only so callers can write `throw
        // rethrow(e)`; the method never returns normally.
        throw (T) thrown;
    }
}
