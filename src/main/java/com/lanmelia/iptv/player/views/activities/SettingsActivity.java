/*
 * Builds the settings screen and ties its controls to shared preferences. attachBaseContext runs
 * first and swaps in a context that uses the saved language. onCreate applies the stored theme,
 * inflates the lazy binding and hides an options bottom sheet. It then attaches listeners to four
 * action views, two switches and three format checkboxes, and only after that loads each control's
 * stored value. The format checkboxes share one list, so every listener on them is built with all
 * three boxes and this activity.
 */
package com.lanmelia.iptv.player.views.activities;

import app.dispatch.CheckedChangeDispatcher;
import app.dispatch.PrefsHelper;

import app.ui.callbacks.ClickAction;
import app.ui.callbacks.ModelGetter;
import app.ui.callbacks.PrefToggleListener;
import app.ui.callbacks.SettingsClickListener;
import app.ui.callbacks.SettingsFactory;

import app.viewmodel.AppViewModel;

import media.bundle.InsetsPadder;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.activity.EdgeToEdge;

import app.options.StreamFormat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.binding.SettingsBinding;

public final class SettingsActivity extends AppCompatActivity {
    public static final int classInitMarker = 0;
    public static final int initialValue = 0;
    /**
     * Created on the first getBinding() call; onCreate makes that call before setContentView, so
     * the layout exists from then on.
     */
    public final Lazy binding = LazyKt.lazy(new SettingsFactory(this, 1));
    /**
     * Resolves AppViewModel only on the first getValue(), so building it in the constructor needs
     * no ready lifecycle.
     */
    public final ViewModelLazy viewModel;
    public final Integer[] channelLimitOptions;
    public final Integer[] updateIntervalOptions;
    /**
     * Stays null until onCreate sets it; configureBottomSheet accepts null and then does nothing.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    public SettingsActivity() {
        SettingsFactory factory = new SettingsFactory(this, 2);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppViewModel.class), new ModelGetter(this, 27), factory, new ModelGetter(this, 28));
        // Channel limit choices; the stored fallback of 10 used in onCreate is one of them.
        this.channelLimitOptions = new Integer[]{5, 10, 20, 30, 40, 50};
        // Update interval choices; the stored fallback of 1 is the first entry.
        this.updateIntervalOptions = new Integer[]{1, 2, 3, 4, 5, 6, 7};
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        String language = "en";
        // This runs before onCreate; if the preferences are not open yet (null), the language
        // stays "en".
        try {
            SharedPreferences prefs = PrefsHelper.defaultPrefs;
            language = prefs != null ? prefs.getString("prefs_language_selected", "en") : "en";
        } catch (ClassCastException exception) {
            SharedPreferences.Editor editor = PrefsHelper.editor;
            if (editor != null) {
                SharedPreferences.Editor cleared = editor.clear();
                if (cleared != null) {
                    cleared.apply();
                }
            }
        }

        // getString can return null only if null was stored; this check throws before a Locale is
        // built from it.
        Intrinsics.checkNotNull(language);
        Locale locale = new Locale(language);
        // Changes the process-wide default locale, not just this activity's.
        Locale.setDefault(locale);
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context context = newBase.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(context, "createConfigurationContext(...)");
        // Passing the new context to super makes every resource lookup in this activity use the
        // chosen locale.
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = this.getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        // The stored style must be applied before super.onCreate and inflation so the views pick
        // it up; without a stored value the fallback style is used.
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setContentView(this.getBinding().root);
        View mainView = this.findViewById(2131362494);
        InsetsPadder padder = new InsetsPadder(25);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, padder);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout)this.getBinding().bottomSheet.sheetContainer);
        this.bottomSheetBehavior = behavior;
        // The sheet starts hidden, and every later hide goes through the same settings.
        configureBottomSheet(behavior);
        ((RecyclerView)this.getBinding().bottomSheet.optionsList).setLayoutManager(new LinearLayoutManager(this));
        // The second argument picks which of the four actions the shared listener type runs.
        this.getBinding().firstActionView.setOnClickListener(new SettingsClickListener(this, 0));
        this.getBinding().secondActionView.setOnClickListener(new SettingsClickListener(this, 1));
        this.getBinding().thirdActionView.setOnClickListener(new SettingsClickListener(this, 2));
        this.getBinding().fourthActionView.setOnClickListener(new SettingsClickListener(this, 3));
        // Kinds 0 and 1 pick which preference each switch writes.
        this.getBinding().activeSubtitleSwitch.setOnCheckedChangeListener(new PrefToggleListener(0));
        this.getBinding().autoClearCacheSwitch.setOnCheckedChangeListener(new PrefToggleListener(1));
        List<AppCompatCheckBox> formatBoxes = CollectionsKt.listOf(new AppCompatCheckBox[]{this.getBinding().firstFormatCheckBox, this.getBinding().secondFormatCheckBox, this.getBinding().thirdFormatCheckBox});

        for (AppCompatCheckBox box : formatBoxes) {
            box.setOnCheckedChangeListener(new CheckedChangeDispatcher(formatBoxes, 5, this));
        }

        // The listeners above are already attached, so restoring a checked state here fires them,
        // just as a user tap would.
        CompoundButton subtitleSwitch = this.getBinding().activeSubtitleSwitch;
        SharedPreferences subtitlePrefs = PrefsHelper.defaultPrefs;
        subtitleSwitch.setChecked(subtitlePrefs != null ? subtitlePrefs.getBoolean("prefs_active_subtitle", false) : false);
        CompoundButton cacheSwitch = this.getBinding().autoClearCacheSwitch;
        SharedPreferences cachePrefs = PrefsHelper.defaultPrefs;
        cacheSwitch.setChecked(cachePrefs != null ? cachePrefs.getBoolean("prefs_auto_clear_cache", false) : false);
        // Shown as plain text; with nothing stored this reads "10", and the interval below reads
        // "1".
        this.getBinding().channelLimitText.setText(String.valueOf(PrefsHelper.getInt("prefs_channel_limit", 10)));
        this.getBinding().updateIntervalText.setText(String.valueOf(PrefsHelper.getInt("prefs_auto_update_interval", 1)));
        // Each enum ordinal checks one box: 0 the first, 1 the second, 2 the third.
        switch (((StreamFormat)PrefsHelper.getEnum("prefs_stream_format", StreamFormat.DEFAULT, StreamFormat.class)).ordinal()) {
            case 0:
                this.getBinding().firstFormatCheckBox.setChecked(true);
                break;
            case 1:
                this.getBinding().secondFormatCheckBox.setChecked(true);
                break;
            case 2:
                this.getBinding().thirdFormatCheckBox.setChecked(true);
                break;
            default:
                // Reached only for an ordinal above 2, so a new StreamFormat constant needs its
                // own checkbox and case here.
                throw new NoWhenBranchMatchedException();
        }

        // Tied to this activity's lifecycle, so the back handler is dropped when the activity is
        // destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 16));
    }

    /** Same as configureBottomSheet: hides the options sheet (the settings click handler's name). */
    public static void hideBottomSheet(BottomSheetBehavior behavior) {
        configureBottomSheet(behavior);
    }

    /**
     * Turns on hideable, skip-collapsed, fit-to-contents and dragging, then changes the state last
     * so those flags are in place when it applies; a null behavior is ignored.
     */
    public static void configureBottomSheet(BottomSheetBehavior behavior) {
        if (behavior != null) {
            behavior.setHideable(true);
            behavior.setSkipCollapsed(true);
            behavior.setFitToContents(true);
            behavior.setPeekHeight(-1);
            behavior.setDraggable(true);
            behavior.setState(5);
        }

    }

    /**
     * The first call inflates the binding through the lazy factory; later calls return the same
     * instance.
     */
    public final SettingsBinding getBinding() {
        return (SettingsBinding)this.binding.getValue();
    }
}
