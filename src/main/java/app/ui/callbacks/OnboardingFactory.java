/*
 * Builds parts of the onboarding screen and runs two of its actions, picked by mode. Mode 0
 * inflates the layout into a DotsPagerBinding. Mode 1 creates a NativeAdManager for the activity.
 * Mode 2 hands the manager's adState, taken from the activity's adLoader lazy value, to the view
 * model and sets displayMode to SECOND. Every other mode asks the view model to switch to FIRST.
 * The factory keeps only its mode and activity, and each call works on the activity's current
 * state.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.lanmelia.iptv.player.views.activities.OnboardingActivity;

import app.ads.NativeAdManager;
import app.dispatch.DisplayMode;
import app.viewmodel.OnboardingViewModel;
import app.db.queries.AppDataHub;
import app.ui.binding.DotsPagerBinding;
import app.ui.binding.ExtraHolder;

/**
 * Both fields are final, so an instance always performs the same mode for the same activity.
 */
public final class OnboardingFactory implements Function0 {
    public final int mode;
    public final OnboardingActivity target;

    public OnboardingFactory(OnboardingActivity onboardingActivity, int i) {
        this.mode = i;
        this.target = onboardingActivity;
    }

    @Override
    public final Object invoke() {
        // The action branches return Unit, the Kotlin value for a function that yields nothing.
        Unit unit = Unit.INSTANCE;
        OnboardingActivity onboardingActivity = this.target;
        switch (this.mode) {
            case 0:
                {
                    // Inflates the onboarding layout and binds its child views
                    View viewInflate = onboardingActivity.getLayoutInflater().inflate(2131558440, null, false);
                    // missingId is set before each lookup, so when a lookup returns null and the
                    // nesting falls through, it names the absent view. For example, a missing dots
                    // indicator leaves missingId at the id set just before that lookup.
                    int missingId = 2131361887;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131361887);
                    if (frameLayout != null) {
                        missingId = 2131361932;
                        // Unlike the language screen, this relative layout is kept and passed to
                        // the binding.
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131361932);
                        if (relativeLayout != null) {
                            missingId = 2131361947;
                            // A ConstraintLayout found by id inside the root, distinct from the
                            // root itself, which is cast later.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131361947);
                            if (constraintLayout != null) {
                                missingId = 2131361971;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131361971);
                                if (appCompatImageView2 != null) {
                                    missingId = 2131361994;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131361994);
                                    if (appCompatImageView3 != null) {
                                        missingId = 2131361962;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131361962);
                                        if (textView != null) {
                                            missingId = 2131362311;
                                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362311);
                                            if (frameLayout2 != null) {
                                                missingId = 2131362628;
                                                View childView = ViewBindings.findChildViewById(viewInflate, 2131362628);
                                                if (childView != null) {
                                                    missingId = 2131362629;
                                                    View shimmerView = ViewBindings.findChildViewById(viewInflate, 2131362629);
                                                    if (shimmerView != null) {
                                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;
                                                        // The shimmer view fills both arguments of the
                                                        // AppDataHub wrapper.
                                                        AppDataHub appDataHub = new AppDataHub(shimmerFrameLayout, shimmerFrameLayout);
                                                        missingId = 2131362630;
                                                        View includedView = ViewBindings.findChildViewById(viewInflate, 2131362630);
                                                        if (includedView != null) {
                                                            // The included sub-layout is bound by
                                                            // ExtraHolder.bind, which receives only that
                                                            // sub-view.
                                                            ExtraHolder extraHolder = ExtraHolder.bind(includedView);
                                                            missingId = 2131362693;
                                                            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(viewInflate, 2131362693);
                                                            if (dotsIndicator != null) {
                                                                // The inflated root is cast to ConstraintLayout and
                                                                // becomes the binding root.
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                                                                missingId = 2131362954;
                                                                // The view under this id is cast to ConstraintLayout
                                                                // and kept in the binding.
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362954);
                                                                if (constraintLayout3 != null) {
                                                                    missingId = 2131363055;
                                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, 2131363055);
                                                                    if (viewPager2 != null) {
                                                                        // The fourteen arguments follow the binding
                                                                        // constructor's order, so any change to
                                                                        // DotsPagerBinding must be mirrored here.
                                                                        return new DotsPagerBinding(constraintLayout2, frameLayout, relativeLayout, constraintLayout, appCompatImageView2, appCompatImageView3, textView, frameLayout2, childView, appDataHub, extraHolder, dotsIndicator, constraintLayout3, viewPager2);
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
                    // Reached only when a required view is missing; the id is resolved to its
                    // resource name for the message.
                    String resourceName = viewInflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 1:
                {
                    // Each call builds a new manager for the activity.
                    return new NativeAdManager(onboardingActivity);
                }
            case 2:
                {
                    // adLoader.getValue() resolves the activity's lazy ad manager, and its adState
                    // goes to the view model before the display mode changes, so observers of the
                    // mode change find the ad state already set.
                    onboardingActivity.getViewModel().adState = ((NativeAdManager) onboardingActivity.adLoader.getValue()).adState;
                    OnboardingViewModel viewModel = onboardingActivity.getViewModel();
                    DisplayMode displayMode = DisplayMode.SECOND;
                    // setValue on LiveData must be called on the main thread and notifies active
                    // observers at once with SECOND.
                    viewModel.displayMode.setValue(displayMode);
                    return unit;
                }
            default:
                {
                    // Goes through updateDisplayMode instead of setting the LiveData directly, as
                    // mode 2 does.
                    onboardingActivity.getViewModel().updateDisplayMode(DisplayMode.FIRST);
                    return unit;
                }
        }
    }
}
