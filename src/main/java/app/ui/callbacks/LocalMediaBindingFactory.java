/*
 * Lazily supplies one of two objects for LocalMediaActivity, picked by type. Type 0 inflates the
 * activity's layout and looks up each required child view, returning an ImageTabsBinding or
 * throwing if any is missing. Other types build an ApplicationViewModelFactory over the
 * application.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ImageTabsBinding;
import app.util.ViewFinder;
import app.viewmodel.ApplicationViewModelFactory;

import com.google.android.material.tabs.TabLayout;
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;

public final class LocalMediaBindingFactory implements Function0 {
    public final int type;
    public final LocalMediaActivity activity;

    public LocalMediaBindingFactory(LocalMediaActivity localMediaActivity, int i) {
        this.type = i;
        this.activity = localMediaActivity;
    }

    @Override // Function0
    public final Object invoke() {
        Activity activity = this.activity;
        switch (this.type) {
            case 0:
                LocalMediaToggleHandler localMediaToggleHandler = LocalMediaActivity.pendingCallback;
                // Inflated with no parent and not attached, so the root comes back standalone with
                // no container layout params.
                View viewInflate = activity.getLayoutInflater().inflate(2131558433, (ViewGroup) null, false);
                // i always holds the ID of the view being checked, so when a lookup returns null
                // the ID left in i is the one the error names.
                int i = 2131361858;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(viewInflate, 2131361858);
                if (appCompatImageView != null) {
                    i = 2131361866;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(viewInflate, 2131361866);
                    if (appCompatImageView2 != null) {
                        i = 2131361870;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(viewInflate, 2131361870);
                        if (appCompatImageView3 != null) {
                            i = 2131361887;
                            // For example, if this lookup fails, i is 2131361887 and the exception
                            // message carries that resource's name.
                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(viewInflate, 2131361887);
                            if (frameLayout != null) {
                                i = 2131361932;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(viewInflate, 2131361932);
                                if (relativeLayout != null) {
                                    i = 2131361971;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(viewInflate, 2131361971);
                                    if (appCompatImageView4 != null) {
                                        // The root itself must be a ConstraintLayout; any other
                                        // root type throws ClassCastException here.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                        i = 2131362902;
                                        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(viewInflate, 2131362902);
                                        if (tabLayout != null) {
                                            i = 2131362954;
                                            // This view and the TextView below are only checked
                                            // for presence; neither is passed to the binding.
                                            if (((ConstraintLayout) ViewFinder.findChildViewById(viewInflate, 2131362954)) != null) {
                                                i = 2131363028;
                                                if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131363028)) != null) {
                                                    i = 2131363057;
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(viewInflate, 2131363057);
                                                    if (viewPager2 != null) {
                                                        // The binding gets the root plus eight children, and
                                                        // the layout holds ten child lookups in all.
                                                        return new ImageTabsBinding(constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, frameLayout, relativeLayout, appCompatImageView4, tabLayout, viewPager2);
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
                // Reached only when some lookup returned null; getResourceName turns the ID in i
                // into a readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            default:
                LocalMediaToggleHandler localMediaToggleHandler2 = LocalMediaActivity.pendingCallback;
                Application application = activity.getApplication();
                // Fails fast if the activity has no Application yet, before the factory is built.
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new ApplicationViewModelFactory(application, 0);
        }
    }
}
