package app.ui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.dispatch.PrefsHelper;
import app.viewmodel.AppViewModel;

/**
 * Base class for Activities.
 * Provides locale management, bottom sheet helpers and view-binding setup.
 */
public abstract class BaseActivity extends j.i_2 {

    /**
     * Assigned in onCreate and cleared in onDestroy, so it is null before creation and after
     * destruction.
     */
    public v2.a_2 binding;
    public final c4.o_2 viewModel;

    public BaseActivity() {
        this.viewModel = new c4.o_2(
                ma.t_2.a(AppViewModel.class),
                new ComponentValueGetter(this, 3),
                new ComponentFactory(1, this),
                new ComponentValueGetter(this, 4));
    }

    public abstract void setupViews();

    public abstract v2.a_2 createBinding();

    /**
     * The cast matches the AppViewModel class passed to the holder in the constructor.
     */
    public final AppViewModel getViewModel() {
        return (AppViewModel) this.viewModel.getValue();
    }

    /**
     * A null behavior makes this a no-op. The same is true for expandBottomSheet.
     */
    public static void hideBottomSheet(BottomSheetBehavior bottomSheet) {
        if (bottomSheet == null) return;
        bottomSheet.H(true);
        bottomSheet.l0 = true;
        bottomSheet.G(true);
        bottomSheet.I(-1);
        bottomSheet.m0 = true;
        bottomSheet.J(5);
    }

    public static void expandBottomSheet(BottomSheetBehavior bottomSheet) {
        if (bottomSheet == null) return;
        bottomSheet.I(0);
        bottomSheet.m0 = true;
        bottomSheet.J(3);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String code;
        try {
            SharedPreferences sp = PrefsHelper.defaultPrefs;
            code = sp != null ? sp.getString("prefs_language_selected", "en") : null;
        } catch (ClassCastException unused) {
            SharedPreferences.Editor editor = PrefsHelper.prefsEditor;
            if (editor != null) {
                SharedPreferences.Editor cleared = editor.clear();
                if (cleared != null) {
                    cleared.apply();
                }
            }
            code = "en";
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration config = newBase.getResources().getConfiguration();
        config.setLocale(locale);
        Context ctx = newBase.createConfigurationContext(config);
        super.attachBaseContext(ctx);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate and before setupViews, so subclasses can rely on binding
        // inside setupViews.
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
