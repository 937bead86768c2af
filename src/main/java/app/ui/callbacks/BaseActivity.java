/*
 * Gives activities a common start-up path. attachBaseContext runs first and swaps in a context
 * whose locale comes from the saved language code. onCreate then asks the subclass for a binding,
 * makes its root the content view and calls setupViews. The shared AppViewModel is built through a
 * ViewModelLazy only when getViewModel or viewModel.getValue is first called. Two static helpers
 * reconfigure a BottomSheetBehavior to fully hide or fully expand a sheet.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import contract.BindingContract;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.dispatch.PrefsHelper;
import app.viewmodel.AppViewModel;

import kotlin.jvm.internal.Reflection;

/**
 * Base class for Activities.
 * Provides locale management, bottom sheet helpers and view-binding setup.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from createBinding and set back to null in onDestroy, so it is null
     * before creation and after destruction.
     */
    public BindingContract binding;
    public final ViewModelLazy viewModel;

    public BaseActivity() {
        // ViewModelLazy takes the class, a store producer, a factory producer and an extras
        // producer, and creates AppViewModel on the first getValue; the numbers passed to the
        // getters and factory select their modes.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AppViewModel.class),
                new ComponentValueGetter(this, 3),
                new ComponentFactory(1, this),
                new ComponentValueGetter(this, 4));
    }

    /**
     * Called last in onCreate, after the binding root is the content view, so subclasses can reach
     * their views through binding here.
     */
    public abstract void setupViews();

    /**
     * Called once per onCreate; the returned binding's root becomes the content view.
     */
    public abstract BindingContract createBinding();

    public final AppViewModel getViewModel() {
        return (AppViewModel) this.viewModel.getValue();
    }

    /**
     * Making the sheet hideable and skipping the collapsed state lets state 5 (hidden) be reached
     * directly; peek height -1 is the library's automatic peek height. A null behavior is ignored.
     */
    public static void hideBottomSheet(BottomSheetBehavior bottomSheet) {
        if (bottomSheet == null) return;
        bottomSheet.setHideable(true);
        bottomSheet.setSkipCollapsed(true);
        bottomSheet.setFitToContents(true);
        bottomSheet.setPeekHeight(-1);
        bottomSheet.setDraggable(true);
        bottomSheet.setState(5);
    }

    public static void expandBottomSheet(BottomSheetBehavior bottomSheet) {
        if (bottomSheet == null) return;
        // A peek height of 0 leaves nothing showing outside the expanded state; state 3 is
        // expanded.
        bottomSheet.setPeekHeight(0);
        bottomSheet.setDraggable(true);
        bottomSheet.setState(3);
    }

    /**
     * Runs before onCreate, so the locale set here is what every resource lookup of this activity
     * sees.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        String code;
        try {
            SharedPreferences sp = PrefsHelper.defaultPrefs;
            // Uses "en" when the preference store is not yet set up or no language was saved.
            code = sp != null ? sp.getString("prefs_language_selected", "en") : "en";
        } catch (ClassCastException unused) {
            // A ClassCastException means the stored value is not a string; all preferences are
            // then cleared and English is used.
            SharedPreferences.Editor editor = PrefsHelper.editor;
            if (editor != null) {
                SharedPreferences.Editor cleared = editor.clear();
                if (cleared != null) {
                    cleared.apply();
                }
            }
            code = "en";
        }
        Locale locale = new Locale(code);
        // Also sets the JVM default, so locale-dependent formatting outside resources follows the
        // chosen language.
        Locale.setDefault(locale);
        Configuration config = newBase.getResources().getConfiguration();
        config.setLocale(locale);
        // createConfigurationContext returns a new context carrying the changed configuration;
        // handing it to super makes it this activity's base.
        Context ctx = newBase.createConfigurationContext(config);
        super.attachBaseContext(ctx);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = createBinding();
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
