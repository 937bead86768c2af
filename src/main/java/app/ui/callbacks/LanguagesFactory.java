/*
 * One Function0 that serves the language-picker screen in three ways, chosen by the mode fixed at
 * construction. Mode 0 inflates the screen and returns a ListScreenBinding. Mode 1 simply calls
 * navigateNext. Any other mode reads the current selection from the activity's view model: it
 * saves it and moves on, or shows a toast when the selection is empty. Each call reads the
 * activity's state at that moment and keeps nothing itself.
 */
package app.ui.callbacks;

import app.util.ViewFinder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanmelia.iptv.player.views.activities.LanguagesActivity;

import app.dispatch.PrefsHelper;
import app.db.queries.AppDataHub;
import app.ui.binding.ListScreenBinding;

/**
 * Any mode other than 0 or 1 falls into the default branch, so any other integer acts as the
 * save-and-continue action.
 */
public final class LanguagesFactory implements Function0 {
    public final int mode;
    public final LanguagesActivity target;

    public LanguagesFactory(LanguagesActivity languagesActivity, int i) {
        this.mode = i;
        this.target = languagesActivity;
    }

    @Override
    public final Object invoke() {
        // The two action branches return Unit, the Kotlin value for a function that yields
        // nothing.
        Unit unit = Unit.INSTANCE;
        LanguagesActivity languagesActivity = this.target;
        switch (this.mode) {
            case 0:
                {
                    // Inflates the language screen and binds its child views
                    View viewInflate = languagesActivity.getLayoutInflater().inflate(2131558430, null, false);
                    // missingId is updated before each lookup so that a null result leaves it
                    // naming the absent view. For example, if the image view lookup returns null,
                    // missingId still holds the id set just before it, and the exception at the
                    // end reports that resource's name.
                    int missingId = 2131361887;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(viewInflate, 2131361887);
                    if (frameLayout != null) {
                        missingId = 2131361932;
                        // The relative layout, the toolbar and the last text view are only checked
                        // for presence; they are not passed to the binding.
                        if (((RelativeLayout) ViewFinder.findChildViewById(viewInflate, 2131361932)) != null) {
                            missingId = 2131361969;
                            TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, 2131361969);
                            if (textView != null) {
                                missingId = 2131361971;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(viewInflate, 2131361971);
                                if (appCompatImageView != null) {
                                    missingId = 2131362311;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(viewInflate, 2131362311);
                                    if (frameLayout2 != null) {
                                        // The inflated root itself is cast to ConstraintLayout and
                                        // becomes the binding's root.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                        missingId = 2131362628;
                                        View childView = ViewFinder.findChildViewById(viewInflate, 2131362628);
                                        if (childView != null) {
                                            missingId = 2131362629;
                                            View shimmerView = ViewFinder.findChildViewById(viewInflate, 2131362629);
                                            if (shimmerView != null) {
                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;
                                                // The shimmer view is passed as both arguments of
                                                // the AppDataHub wrapper.
                                                AppDataHub appDataHub = new AppDataHub(shimmerFrameLayout, shimmerFrameLayout);
                                                missingId = 2131362783;
                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewInflate, 2131362783);
                                                if (recyclerView != null) {
                                                    missingId = 2131362954;
                                                    if (((Toolbar) ViewFinder.findChildViewById(viewInflate, 2131362954)) != null) {
                                                        missingId = 2131363028;
                                                        if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131363028)) != null) {
                                                            // The arguments follow the binding constructor's
                                                            // order, so a change to ListScreenBinding must be
                                                            // mirrored here.
                                                            return new ListScreenBinding(constraintLayout, frameLayout, textView, appCompatImageView, frameLayout2, childView, appDataHub, recyclerView);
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
                    // Reached only when a required view is missing; the numeric id is turned into
                    // its resource name for the message.
                    String resourceName = viewInflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 1:
                {
                    languagesActivity.navigateNext();
                    return unit;
                }
            default:
                {
                    // The selection is taken from the view model's moviesState LiveData at click
                    // time and turned into text.
                    String returnValue = String.valueOf(
                            languagesActivity.getViewModel().moviesState.getValue());
                    // An empty string counts as no selection; the toast is shown and the screen
                    // stays open.
                    if (returnValue.length() > 0) {
                        SharedPreferences.Editor editor = PrefsHelper.editor;
                        if (editor != null) {
                            // Written under the same key that BaseActivity.attachBaseContext
                            // reads, so the new language applies when the next activity attaches
                            // its context.
                            SharedPreferences.Editor updated = editor.putString("prefs_language_selected", returnValue);
                            if (updated != null) {
                                // apply writes to disk asynchronously, so navigateNext runs
                                // without waiting for the write.
                                updated.apply();
                            }
                        }
                        languagesActivity.navigateNext();
                    } else {
                        String string = languagesActivity.getString(2132017753);
                        ViewFinder.showToast(languagesActivity, string, 0, 4);
                    }
                    return unit;
                }
        }
    }
}
