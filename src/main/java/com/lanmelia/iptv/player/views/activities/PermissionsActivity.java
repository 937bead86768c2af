/*
 * Runs the runtime-permission step, then sends the user on to profile creation or a premium
 * screen. onCreate applies the saved theme, logs two events and creates one PermissionRequester
 * per instance with the view model's required permissions. It then observes four view-model
 * states, granted, rationale, denied and settings, each through its own
 * PermissionsActivityObserver variant. System permission results are forwarded to the requester,
 * and pause and resume set the paused state of the AdState held in appOpenManager when one is
 * present. navigateAfterPermissions picks the next screen from the premium preference, the
 * parental lock flag and the paywall config, then finishes this activity.
 */
package com.lanmelia.iptv.player.views.activities;

import app.dispatch.PrefsHelper;
import app.dispatch.AppState;
import app.dispatch.FunctionObserver;
import app.dispatch.ClickDispatcher;

import app.viewmodel.PermissionsViewModel;

import app.ui.callbacks.ClickAction;
import app.ui.callbacks.ModelGetter;
import app.ui.callbacks.PermissionsActivityFunction;
import app.ui.callbacks.PermissionsActivityObserver;

import callbacks.LoginCallback;

import media.bundle.InsetsPadder;

import app.db.queries.PermissionRequester;

import app.ads.BannerAdActivity;

import app.ads.AdState;

import app.ui.binding.FramedPanelBinding;

import config.AppConfig;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Reflection;

public final class PermissionsActivity extends BannerAdActivity {

    public static final int DEFAULT_INDEX = 0;
    public final Lazy binding = LazyKt.lazy(new PermissionsActivityFunction(this, 0));
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(PermissionsViewModel.class), new ModelGetter(this, 10),
            new ModelGetter(this, 9), new ModelGetter(this, 11));
    public AdState appOpenManager;
    /**
     * Kept only in this instance and not in saved state, so a recreated activity builds a new
     * requester.
     */
    public boolean permissionsRequested;
    public final Lazy secondaryBinding = LazyKt.lazy(new PermissionsActivityFunction(this, 3));
    public PermissionRequester permissionRequester;
    public final LoginCallback callback = new LoginCallback(8, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362494), new InsetsPadder(17));

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }

        // Both events are logged on every onCreate, including after a configuration change.
        AppConfig.logEvent("Permission_Launch", "MainActivity");
        AppConfig.logEvent("permissions_screen", "PermissionsActivity");

        if (!permissionsRequested) {
            // Called only to create the view model; its result is discarded, and
            // getRequiredPermissions is called statically.
            getViewModel();
            String[] permissions = PermissionsViewModel.getRequiredPermissions();
            // Results for this request arrive through onRequestPermissionsResult below, which
            // hands them to this requester.
            permissionRequester = new PermissionRequester(this, permissions);
            permissionsRequested = true;
        }

        getViewModel().grantedState.observe(this,
                new FunctionObserver(new PermissionsActivityObserver(this, 2), 10, false));
        getViewModel().rationaleState.observe(this,
                new FunctionObserver(new PermissionsActivityObserver(this, 3), 10, false));
        getViewModel().deniedState.observe(this,
                new FunctionObserver(new PermissionsActivityObserver(this, 4), 10, false));
        getViewModel().settingsState.observe(this,
                new FunctionObserver(new PermissionsActivityObserver(this, 5), 10, false));

        ((TextView) getBinding().searchView.shareIcon).setText(
                Html.fromHtml(getString(2132017822), 0));

        ((AppCompatButton) getBinding().searchView.menuButton).setOnClickListener(
                new ClickDispatcher(4, this));

        AppCompatButton btnAllow = (AppCompatButton) getBinding().detailsView.menuButton;
        PrefsHelper.setDebounceClick(btnAllow, new PermissionsActivityFunction(this, 4));

        AppCompatButton btnLetsGo = (AppCompatButton) getBinding().toolbar.actionButton;
        PrefsHelper.setDebounceClick(btnLetsGo, new PermissionsActivityFunction(this, 5));

        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 10));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AdState.initialized is static, so the value set here stays for the whole process, beyond
        // this activity.
        if (!AdState.initialized) {
            AdState.initialized = true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // appOpenManager is a public field that may be null; in that case pause and resume do
        // nothing.
        AdState manager = appOpenManager;
        if (manager != null) {
            manager.setPaused(true);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester requester = permissionRequester;
        // The guard covers a result that arrives before onCreate has created the requester.
        if (requester != null) {
            requester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdState manager = appOpenManager;
        if (manager != null) {
            manager.setPaused(false);
        }
    }

    // ViewModel

    public final PermissionsViewModel getViewModel() {
        return (PermissionsViewModel) viewModel.getValue();
    }

    // View Binding

    public final FramedPanelBinding getBinding() {
        return (FramedPanelBinding) binding.getValue();
    }

    // Business Logic

    public final void navigateAfterPermissions() {
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        // Counts as not premium when prefs are not initialized or the key is missing.
        boolean isPremium = prefs != null && prefs.getBoolean("prefs_is_premium", false);

        // Example: not premium, no parental lock and paywall enabled leads to PremiumActivity with
        // the add-profile extra; if any one of those conditions flips, AddProfileActivity opens
        // directly.
        if ((isPremium || AppState.parentalLock) ||
                !AppConfig.paywallEnabled) {
            Intent profilesIntent = new Intent(this, AddProfileActivity.class);
            startActivity(profilesIntent);
            AppConfig.logEvent("add_profile_screen", "AddProfileActivity");
        } else {
            Intent premiumIntent = new Intent(this, PremiumActivity.class)
                    .putExtra("key_start_add_profile_activity", true);
            startActivity(premiumIntent);
        }
        // Removes this screen from the task, so Back from the next screen does not return to the
        // permission step.
        finish();
    }
}
