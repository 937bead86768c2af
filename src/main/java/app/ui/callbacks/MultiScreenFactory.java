/*
 * Produces, on demand, one of two objects for MultiScreenActivity. Mode 0 inflates the
 * multi-screen layout and builds an IconGridBinding from its views; any other mode builds an
 * ApplicationViewModelFactory for the activity's application. The binding path looks up thirteen
 * child views in a fixed order and stops at the first one missing. It then throws an exception
 * naming that view's resource, so a layout that lacks any of those ids fails here instead of
 * later.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;
import app.ui.binding.IconGridBinding;
import kotlin.jvm.functions.Function0;
import app.util.ViewFinder;
import app.viewmodel.ApplicationViewModelFactory;

/**
 * Mode 0 builds the screen's view binding; any other mode builds ApplicationViewModelFactory for the
 * application.
 */
public final class MultiScreenFactory implements Function0 {
    public final int mode;
    public final MultiScreenActivity activity;

    public MultiScreenFactory(MultiScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Inflated with no parent and without attaching, so the new view tree is not
                // attached to anything here.
                View root = activity.getLayoutInflater().inflate(2131558438, null, false);
                // id always holds the resource id of the lookup in progress. When a lookup returns
                // null, control drops to the end with id still set to it, and the exception
                // reports that view.
                int id = 2131361971;
                AppCompatImageView backButton = (AppCompatImageView) ViewFinder.findChildViewById(root, 2131361971);
                if (backButton != null) {
                    id = 2131362095;
                    // This view and the ones at 2131362354, 2131362954 and 2131363028 are only
                    // checked for presence; none of them is passed into the binding.
                    if (((TextView) ViewFinder.findChildViewById(root, 2131362095)) != null) {
                        id = 2131362337;
                        FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(root, 2131362337);
                        if (fragmentContainer != null) {
                            id = 2131362354;
                            if (((GridLayout) ViewFinder.findChildViewById(root, 2131362354)) != null) {
                                // The root must itself be a ConstraintLayout; any other root type
                                // throws ClassCastException here.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                id = 2131362803;
                                AppCompatImageView iconGrid1 = (AppCompatImageView) ViewFinder.findChildViewById(root, 2131362803);
                                if (iconGrid1 != null) {
                                    id = 2131362804;
                                    AppCompatImageView iconGrid2 = (AppCompatImageView) ViewFinder.findChildViewById(root, 2131362804);
                                    if (iconGrid2 != null) {
                                        id = 2131362805;
                                        AppCompatImageView iconGrid3 = (AppCompatImageView) ViewFinder.findChildViewById(root, 2131362805);
                                        if (iconGrid3 != null) {
                                            id = 2131362806;
                                            AppCompatImageView iconGrid4 = (AppCompatImageView) ViewFinder.findChildViewById(root, 2131362806);
                                            if (iconGrid4 != null) {
                                                id = 2131362807;
                                                AppCompatImageView iconGrid5 = (AppCompatImageView) ViewFinder.findChildViewById(root, 2131362807);
                                                if (iconGrid5 != null) {
                                                    id = 2131362808;
                                                    AppCompatImageView iconGrid6 = (AppCompatImageView) ViewFinder.findChildViewById(root, 2131362808);
                                                    if (iconGrid6 != null) {
                                                        id = 2131362809;
                                                        ConstraintLayout lineDash = (ConstraintLayout) ViewFinder.findChildViewById(root, 2131362809);
                                                        if (lineDash != null) {
                                                            id = 2131362954;
                                                            if (((ConstraintLayout) ViewFinder.findChildViewById(root, 2131362954)) != null) {
                                                                id = 2131363028;
                                                                if (((TextView) ViewFinder.findChildViewById(root, 2131363028)) != null) {
                                                                    // Ten values go into the binding: the root plus nine
                                                                    // of the thirteen looked-up views, in this order.
                                                                    return new IconGridBinding(
                                                                            rootLayout,
                                                                            backButton,
                                                                            fragmentContainer,
                                                                            iconGrid1,
                                                                            iconGrid2,
                                                                            iconGrid3,
                                                                            iconGrid4,
                                                                            iconGrid5,
                                                                            iconGrid6,
                                                                            lineDash
                                                                    );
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
                // Example: if the view 2131362337 is absent, id was set to 2131362337 just before
                // that lookup, so the message carries that id's resource name.
                String name = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
            default: {
                Application app = activity.getApplication();
                // Fails with a null-check exception if the activity returns no application.
                Intrinsics.checkNotNullExpressionValue(app, "getApplication(...)");
                // A new factory is built on every call; nothing here keeps it.
                return new ApplicationViewModelFactory(app, 3);
            }
        }
    }
}
