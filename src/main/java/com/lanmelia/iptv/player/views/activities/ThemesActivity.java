/*
 * Shows a list of themes in a RecyclerView and marks the stored one as selected. It builds six
 * entries with the same ids either way. When the user is not premium and premium themes are
 * locked, the last four entries get different flag and int arguments. A ThemeAdAdapter shows the
 * list, with a native ad requested only for non-premium users when native ads are enabled. The
 * apply button goes through a debounced click handler.
 */
package com.lanmelia.iptv.player.views.activities;

import app.dispatch.PrefsHelper;
import app.dispatch.ArgumentDispatchLambda;

import media.bundle.InsetsPadder;

import app.ui.callbacks.ClickAction;
import app.ui.callbacks.ThemesActivityFactory;
import app.ui.callbacks.ThemesResultHandler;

import config.AppConfig;

import androidx.core.view.ViewCompat;

import androidx.appcompat.app.ActionBar;

import kotlin.Lazy;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.LazyKt;
import com.lanmelia.iptv.player.data.Themes;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ads.NativeAdManager;

import app.ui.adapters.ThemeAdAdapter;

import app.ui.binding.ThemesBinding;

public final class ThemesActivity extends AppCompatActivity {
    public static final int initialValue = 0;

    /**
     * Index 0 builds the binding and index 1 the native ad loader; each is built on first access.
     */
    public final Lazy binding = LazyKt.lazy(new ThemesActivityFactory(this, 0));
    /**
     * Built only if the ad request below runs, because nothing else reads it.
     */
    public final Lazy adLoader = LazyKt.lazy(new ThemesActivityFactory(this, 1));
    public Integer selectedTheme;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = this.getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        // The style is applied before super.onCreate so the inflated list uses the current theme.
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);
        EdgeToEdge.enable(this);
        View mainView = this.findViewById(2131362494);
        InsetsPadder padder = new InsetsPadder(27);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, padder);
        // Logged on every creation, including recreation after a configuration change.
        AppConfig.logEvent("Themes_Launch", "MainActivity");
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        this.getBinding().rvThemes.setLayoutManager(new LinearLayoutManager(this));
        SharedPreferences listPrefs = PrefsHelper.defaultPrefs;
        ArrayList<Themes> themesList;
        // Missing preferences count as not premium; only then, with lockPremiumThemes on, do the
        // last four entries take the locked arguments.
        if ((listPrefs != null ? !listPrefs.getBoolean("prefs_is_premium", false) : true) && AppConfig.lockPremiumThemes) {
            themesList = new ArrayList<>();
            String name = this.getString(2132017791);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            // The first two entries are identical in both branches, so they never change with
            // premium status.
            themesList.add(new Themes(2132083389, name, 2131231481, 2131231253, false, true, 16, null));
            name = this.getString(2132017792);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083388, name, 2131231478, 2131231255, false, false, 48, null));
            name = this.getString(2132017793);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            // Compared with the unlocked branch, only the fifth argument (true rather than false)
            // and the int (32 rather than 48) differ.
            themesList.add(new Themes(2132083390, name, 2131231479, 2131231256, true, false, 32, null));
            name = this.getString(2132017794);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083392, name, 2131231482, 2131231258, true, false, 32, null));
            name = this.getString(2132017795);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083391, name, 2131231480, 2131231257, true, false, 32, null));
            name = this.getString(2132017796);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083387, name, 2131231477, 2131231254, true, false, 32, null));
        } else {
            themesList = new ArrayList<>();
            String name = this.getString(2132017791);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083389, name, 2131231481, 2131231253, false, true, 16, null));
            name = this.getString(2132017792);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083388, name, 2131231478, 2131231255, false, false, 48, null));
            name = this.getString(2132017793);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083390, name, 2131231479, 2131231256, false, false, 48, null));
            name = this.getString(2132017794);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083392, name, 2131231482, 2131231258, false, false, 48, null));
            name = this.getString(2132017795);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083391, name, 2131231480, 2131231257, false, false, 48, null));
            name = this.getString(2132017796);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            themesList.add(new Themes(2132083387, name, 2131231477, 2131231254, false, false, 48, null));
        }

        // Each theme id is compared with the stored one; when nothing is stored the fallback
        // matches the first entry, so that one shows as selected.
        for (Themes themes : themesList) {
            int themeId = themes.getTheme();
            SharedPreferences selectedPrefs = PrefsHelper.defaultPrefs;
            themes.setSelected(themeId == (selectedPrefs != null ? selectedPrefs.getInt("prefs_theme", 2132083389) : 2132083389));
        }

        ThemesResultHandler resultHandler = new ThemesResultHandler(this, 0);
        ThemeAdAdapter adapter = new ThemeAdAdapter(resultHandler);
        SharedPreferences adPrefs = PrefsHelper.defaultPrefs;
        // The same condition gates the ad request below, so the adapter's mode and the ad load
        // always agree.
        if ((adPrefs != null ? !adPrefs.getBoolean("prefs_is_premium", false) : true) && AppConfig.nativeAdsEnabled) {
            adapter.setAdItems(null, themesList);
        } else {
            // The "no_ad" marker makes the adapter show the themes without an ad.
            adapter.setAdItems("no_ad", themesList);
        }

        this.getBinding().rvThemes.setAdapter(adapter);
        SharedPreferences loadPrefs = PrefsHelper.defaultPrefs;
        if ((loadPrefs != null ? !loadPrefs.getBoolean("prefs_is_premium", false) : true) && AppConfig.nativeAdsEnabled) {
            ((NativeAdManager)this.adLoader.getValue()).loadNativeAd(AppConfig.nativeAdConfig, "Main Screen", new ArgumentDispatchLambda(this, 6, adapter));
        }

        LinearLayout applyButton = this.getBinding().btnApply;
        Intrinsics.checkNotNullExpressionValue(applyButton, "btnApply");
        // The debounce keeps rapid repeated taps on apply from all running the apply action.
        PrefsHelper.setDebounceClick(applyButton, new ThemesActivityFactory(this, 2));
        // Back presses go to ClickAction kind 17, which is tied to this activity's lifecycle.
        this.getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 17));
    }

    public final ThemesBinding getBinding() {
        return (ThemesBinding)this.binding.getValue();
    }
}
