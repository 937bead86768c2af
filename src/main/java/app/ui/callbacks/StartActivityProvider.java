/*
 * Supplies objects for a StartActivity, building a new one on each invoke. Action 0 inflates a
 * layout and checks every required child view before wrapping them all in one binding, and it
 * throws naming the first missing view. Action 1 builds a view model factory around a repository
 * backed by the app's database and a profile repository. Any other action builds a native ad
 * manager bound to the activity.
 */
package app.ui.callbacks;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.StartActivity;

/**
 * Lazily supplies the StartActivity's view binding, view model factory or ad manager, chosen by action.
 */
public final class StartActivityProvider implements Function0 {
    /**
     * Selects what invoke builds: 0 is the screen binding, 1 the view model factory, and any other
     * value the ad manager.
     */
    public final int action;
    public final StartActivity activity;

    public StartActivityProvider(StartActivity startActivity, int i) {
        this.action = i;
        this.activity = startActivity;
    }

    @Override
    public final Object invoke() {
        StartActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // The layout is inflated without a parent, which returns the layout's own root and
                // leaves attaching it to the caller.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_updated, null, false);
                // i2 always holds the ID being checked. When a lookup returns null, control falls
                // out of the nested checks with i2 still naming that view, and the exception at
                // the end reports it.
                int i2 = R.id.ad_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ad_container);
                bindFailed:
                {
                    if (frameLayout != null) {
                        i2 = R.id.buttonContainer;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.buttonContainer);
                        if (relativeLayout != null) {
                            i2 = R.id.container;
                            View find = ViewBindings.findChildViewById(inflate, R.id.container);
                            if (find != null) {
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) find;
                                // The container view is wrapped in a ShimmerBinding using itself
                                // as both views and 20 as the extra argument. The message
                                // placeholder below is wrapped the same way.
                                app.ui.binding.ShimmerBinding formApiContentView = new app.ui.binding.ShimmerBinding(shimmerFrameLayout, 20, shimmerFrameLayout);
                                i2 = R.id.content;

                                View content = ViewBindings.findChildViewById(inflate, R.id.content);
                                if (content != null) {
                                    i2 = R.id.contentFrame;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.contentFrame);
                                    if (linearLayout != null) {
                                        i2 = R.id.crDevice;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.crDevice);
                                        if (frameLayout2 != null) {
                                            i2 = R.id.crDeviceCopy;
                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.crDeviceCopy);
                                            if (frameLayout3 != null) {
                                                i2 = R.id.errorText;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.errorText);
                                                if (appCompatImageView != null) {
                                                    i2 = R.id.mLogin;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.mLogin);
                                                    if (textView != null) {
                                                        i2 = R.id.mUsername;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.mUsername);
                                                        if (textView2 != null) {
                                                            i2 = R.id.main;
                                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.main);
                                                            if (lottieAnimationView != null) {
                                                                // The inflated root is cast to ConstraintLayout
                                                                // here, so a layout with a different root type fails
                                                                // with ClassCastException instead of the
                                                                // missing-view error.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                i2 = R.id.messageLayout;
                                                                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.messageLayout);
                                                                if (frameLayout4 != null) {
                                                                    i2 = R.id.messagePlaceHolder;
                                                                    View find2 = ViewBindings.findChildViewById(inflate, R.id.messagePlaceHolder);
                                                                    if (find2 != null) {
                                                                        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) find2;
                                                                        app.ui.binding.ShimmerBinding bind = new app.ui.binding.ShimmerBinding(shimmerFrameLayout2, 20, shimmerFrameLayout2);
                                                                        i2 = R.id.promoContainer;
                                                                        View find3 = ViewBindings.findChildViewById(inflate, R.id.promoContainer);
                                                                        if (find3 != null) {
                                                                            // Views required inside the included promo layout
                                                                            int innerId = 2131361977;
                                                                            TextView promoText = (TextView) ViewBindings.findChildViewById(find3, 2131361977);
                                                                            if (promoText != null) {
                                                                                innerId = 2131361999;
                                                                                TextView promoText2 = (TextView) ViewBindings.findChildViewById(find3, 2131361999);
                                                                                if (promoText2 != null) {
                                                                                    innerId = 2131362358;
                                                                                    // The guideline, the image and the last two text
                                                                                    // views are checked only for presence and are not
                                                                                    // kept. A layout without them still fails the bind.
                                                                                    if ((Guideline) ViewBindings.findChildViewById(find3, 2131362358) != null) {
                                                                                        innerId = 2131362383;
                                                                                        if ((AppCompatImageView) ViewBindings.findChildViewById(find3, 2131362383) != null) {
                                                                                            ConstraintLayout promoRoot = (ConstraintLayout) find3;
                                                                                            innerId = 2131362999;
                                                                                            if ((TextView) ViewBindings.findChildViewById(find3, 2131362999) != null) {
                                                                                                innerId = 2131363004;
                                                                                                if ((TextView) ViewBindings.findChildViewById(find3, 2131363004) != null) {
                                                                                                    // The promo root is passed twice, as the root and as
                                                                                                    // a child view, together with the two kept text
                                                                                                    // views and the extra argument 7.
                                                                                                    app.ui.binding.FooterContentBinding bind2 = new app.ui.binding.FooterContentBinding(promoRoot, promoText, promoText2, promoRoot, 7);
                                                                                                    i2 = R.id.redirect;
                                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.redirect);
                                                                                                    if (progressBar != null) {
                                                                                                        i2 = R.id.scr_device;
                                                                                                        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.scr_device);
                                                                                                        if (appCompatCheckBox != null) {
                                                                                                            i2 = R.id.textCr;
                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textCr);
                                                                                                            if (textView3 != null) {
                                                                                                                i2 = R.id.textCrDevice;
                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textCrDevice);
                                                                                                                if (textView4 != null) {
                                                                                                                    i2 = R.id.textCrDeviceCopy;
                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textCrDeviceCopy);
                                                                                                                    if (textView5 != null) {
                                                                                                                        // All twenty views were found, so the binding is
                                                                                                                        // returned with the root first. This is the only
                                                                                                                        // normal return for action 0.
                                                                                                                        return new app.ui.binding.LoginSettingsBinding(constraintLayout, frameLayout, relativeLayout, formApiContentView, content, linearLayout, frameLayout2, frameLayout3, appCompatImageView, textView, textView2, lottieAnimationView, frameLayout4, bind, bind2, progressBar, appCompatCheckBox, textView3, textView4, textView5);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // Reached when the promo block passed but a later
                                                                                                    // outer view is missing. The break skips the inner
                                                                                                    // throw, so the outer throw reports i2, which names
                                                                                                    // the outer view.
                                                                                                    break bindFailed;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // Only a missing promo child reaches this throw, and
                                                                            // innerId names that child.
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(find3.getResources().getResourceName(innerId)));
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
                // Reached by any missing outer view, either by falling out of the nesting or
                // through the labeled break. i2 names the missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                app.database.AppDatabaseProvider databaseProvider = AppDatabase.provider;
                // The database comes from the application context, not the activity, and
                // checkNotNullExpressionValue throws when that context is null.
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppDatabase database = databaseProvider.getDatabase(applicationContext);
                api.ProfileRepository profileRepository = api.RepositoryProvider.create();
                config.UserRepository adActions = new config.UserRepository(database, profileRepository);
                // The repository combines the database with a new profile repository from
                // RepositoryProvider.create(). The factory is built with code 1.
                return new app.viewmodel.ViewModelFactory(1, adActions);
            default:
                // Each call returns a new ad manager tied to this activity.
                return new app.ads.NativeAdManager(activity);
        }
    }
}
