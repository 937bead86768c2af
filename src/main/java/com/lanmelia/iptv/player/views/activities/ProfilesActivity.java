/*
 * Lists user profiles from UserViewModel and offers add, manage and navigation buttons, with the
 * UI locale taken from a saved language preference. attachBaseContext builds the locale-specific
 * context before onCreate runs. onCreate then applies the saved theme, shows or hides buttons from
 * the "key_manage" extra and AppConfig flags, observes the user list and wires six click handlers.
 * dismissPopupIfShowing closes the popup held in popupWindow, and onDestroy clears the static
 * ConsentLock.instance.
 */
package com.lanmelia.iptv.player.views.activities;

import app.dispatch.PrefsHelper;
import app.dispatch.FunctionObserver;

import media.bundle.InsetsPadder;

import app.viewmodel.AppViewModel;
import app.viewmodel.UserViewModel;

import app.ui.callbacks.ModelGetter;
import app.ui.callbacks.ProfilesActionClickListener;
import app.ui.callbacks.ProfilesCallback;
import app.ui.callbacks.ProfilesInitializer;
import app.ui.callbacks.ClickAction;

import app.ui.binding.ActionListBinding;

import app.ads.ConsentLock;

import config.AppConfig;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProfilesActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public final Lazy binding = LazyKt.lazy(new ProfilesInitializer(this, 0));
    public final ViewModelLazy profilesViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(UserViewModel.class), new ModelGetter(this, 15),
            new ProfilesInitializer(this, 1), new ModelGetter(this, 16));
    public final ViewModelLazy accountViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(AppViewModel.class), new ModelGetter(this, 17),
            new ProfilesInitializer(this, 2), new ModelGetter(this, 18));
    public PopupWindow popupWindow;
    /**
     * Read from the "key_manage" extra on every onCreate; when true the shareIcon button is shown.
     */
    public boolean manageMode;

    @Override
    public final void attachBaseContext(Context newBase) {
        String language;
        // getString throws ClassCastException when the stored value under that key is not a
        // String; the handler then clears all preferences through the shared editor, not only this
        // key, and falls back to "en".
        try {
            SharedPreferences prefs = PrefsHelper.defaultPrefs;
            language = prefs != null ? prefs.getString("prefs_language_selected", "en") : "en";
        } catch (ClassCastException e) {
            SharedPreferences.Editor editor = PrefsHelper.editor;
            if (editor != null) {
                SharedPreferences.Editor cleared = editor.clear();
                if (cleared != null) {
                    cleared.apply();
                }
            }
            language = "en";
        }
        Intrinsics.checkNotNull(language);
        Locale locale = new Locale(language);
        // setDefault changes the default locale for the whole process, so default-locale
        // formatting elsewhere follows this language too.
        Locale.setDefault(locale);
        Configuration config = newBase.getResources().getConfiguration();
        config.setLocale(locale);
        // The wrapped context's resources resolve strings for the chosen locale; passing it to
        // super makes this activity's resources use it.
        Context wrapped = newBase.createConfigurationContext(config);
        super.attachBaseContext(wrapped);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(getBinding().rootLayout);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362494), new InsetsPadder(20));

        AppConfig.logEvent("Profiles_Launch", "MainActivity");

        manageMode = getIntent().getBooleanExtra("key_manage", false);
        // Only reveals shareIcon; when false the button keeps its layout visibility.
        if (manageMode) {
            getBinding().shareIcon.setVisibility(View.VISIBLE);
        }

        if (!AppConfig.showAddButton) {
            ((AppCompatButton) getBinding().itemView.actionButton).setVisibility(View.GONE);
        }

        UserViewModel vm = (UserViewModel) profilesViewModel.getValue();
        // Observed with this activity as owner, so updates stop when it is destroyed; each user
        // list goes to ProfilesCallback variant 0.
        vm.watchUsers().observe(this,
                new FunctionObserver(new ProfilesCallback(this, 0), 12, false));

        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 12));

        if (!AppConfig.showSecondaryButton) {
            getBinding().menuButton.setVisibility(View.GONE);
        }

        getBinding().shareIcon.setOnClickListener(new ProfilesActionClickListener(this, 0));
        getBinding().actionButton.setOnClickListener(new ProfilesActionClickListener(this, 1));
        ((AppCompatImageView) getBinding().itemView.menuButton).setOnClickListener(
                new ProfilesActionClickListener(this, 2));
        getBinding().backButton.setOnClickListener(new ProfilesActionClickListener(this, 3));
        getBinding().menuButton.setOnClickListener(new ProfilesActionClickListener(this, 4));
        ((AppCompatButton) getBinding().itemView.actionButton).setOnClickListener(
                new ProfilesActionClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including configuration-change recreation, so the static instance
        // is cleared then as well.
        ConsentLock.instance = null;
    }

    // View Binding

    public final ActionListBinding getBinding() {
        return (ActionListBinding) binding.getValue();
    }

    // Popup

    public final boolean dismissPopupIfShowing() {
        // Returns true only when a popup exists and was showing and has now been dismissed; a null
        // or already hidden popup gives false. The field is not cleared, so the next call returns
        // false through isShowing.
        PopupWindow pw = popupWindow;
        if (pw == null) return false;
        Intrinsics.checkNotNull(pw);
        if (pw.isShowing()) {
            PopupWindow pw2 = popupWindow;
            Intrinsics.checkNotNull(pw2);
            pw2.dismiss();
            return true;
        }
        return false;
    }
}
