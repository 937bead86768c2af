/*
 * Hosts a content area whose fragment is chosen from a grid of icon buttons, running full screen
 * with the screen kept on. onCreate applies the saved theme, sets the lazily built IconGridBinding
 * as content and shows either the footer or the fragment frame, depending on the
 * LiveTvListViewModel's isFresh flag. showFragment clears that flag and swaps the fragment in the
 * frame unless one of the same class is already shown. openSelectLiveTv starts the live TV picker
 * through a result launcher registered when the activity is constructed, with results handled by a
 * ConsentListener.
 */
package com.lanmelia.iptv.player.views.activities;

import androidx.fragment.app.FragmentManager;
import android.util.Log;
import app.dispatch.PrefsHelper;
import app.dispatch.ViewTaskRunnable;

import media.bundle.InsetsPadder;

import app.viewmodel.ConsentListener;
import app.viewmodel.LiveTvListViewModel;
import app.viewmodel.SetupViewModel;

import app.ui.callbacks.ClickAction;
import app.ui.callbacks.ComponentValueGetter;
import app.ui.callbacks.ModelGetter;
import app.ui.callbacks.MultiScreenClickListener;
import app.ui.callbacks.MultiScreenFactory;


import androidx.core.view.ViewCompat;

import kotlin.Lazy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;

import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;
import com.lanmelia.iptv.player.data.LiveTvCategory;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ViewFinder;

import app.ui.binding.IconGridBinding;

import kotlin.jvm.internal.Reflection;

public final class MultiScreenActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Built on the first getBinding call, so inflation happens during onCreate and not at
     * construction.
     */
    public final Lazy binding = LazyKt.lazy(new MultiScreenFactory(this, 0));
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SetupViewModel.class), new ComponentValueGetter(this, 28),
            new MultiScreenFactory(this, 1), new ComponentValueGetter(this, 29));
    /**
     * Resolved on the first getViewModel call; because a ViewModel outlives configuration changes,
     * isFresh and isLoading survive rotation.
     */
    public final ViewModelLazy mainViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(LiveTvListViewModel.class), new ModelGetter(this, 1),
            new ModelGetter(this, 0), new ModelGetter(this, 2));
    /**
     * registerForActivityResult must be called before the activity is started, which is why it
     * runs as a field initializer.
     */
    public final ActivityResultLauncher intentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ConsentListener(3, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Flags and mask are the same value, so only the fullscreen and keep-screen-on bits
        // change.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getBinding().rootLayout);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362494), new InsetsPadder(13));

        // Since isFresh lives in the view model, once any fragment has been shown a recreated
        // activity shows the frame again instead of the footer.
        if (getViewModel().isFresh) {
            getBinding().footer.setVisibility(View.VISIBLE);
            getBinding().frame.setVisibility(View.GONE);
        } else {
            getBinding().footer.setVisibility(View.GONE);
            getBinding().frame.setVisibility(View.VISIBLE);
        }

        getBinding().iconView1.setOnClickListener(new MultiScreenClickListener(this, 2));
        getBinding().iconView2.setOnClickListener(new MultiScreenClickListener(this, 3));
        getBinding().iconView3.setOnClickListener(new MultiScreenClickListener(this, 4));
        getBinding().iconView4.setOnClickListener(new MultiScreenClickListener(this, 5));
        getBinding().iconView5.setOnClickListener(new MultiScreenClickListener(this, 6));
        getBinding().iconView6.setOnClickListener(new MultiScreenClickListener(this, 0));
        getBinding().backButton.setOnClickListener(new MultiScreenClickListener(this, 1));

        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 7));
    }

    // --- ViewModels ---

    public final LiveTvListViewModel getViewModel() {
        return (LiveTvListViewModel) mainViewModel.getValue();
    }

    // --- View Binding ---

    public final IconGridBinding getBinding() {
        return (IconGridBinding) binding.getValue();
    }

    // --- Fragment Management ---

    public final void showFragment(Fragment fragment) {
        // Posted on the main thread with a 300 ms delay, before the duplicate check, so it runs
        // even when the fragment is not replaced.
        new Handler(getMainLooper()).postDelayed(new ViewTaskRunnable(6, this), 300L);

        // Cleared before the duplicate check, so tapping the already shown screen still ends the
        // fresh state.
        getViewModel().isFresh = false;

        Fragment currentFragment = getSupportFragmentManager().findFragmentById(2131362337);
        // Compares exact runtime classes: a new instance of the type already shown is dropped and
        // the existing fragment keeps its state.
        if (currentFragment != null && currentFragment.getClass() == fragment.getClass()) {
            Log.i("MultiScreenActivity",
                    "Fragment already added: " + fragment.getClass().getSimpleName());
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces whatever is in the container, with no tag and no back stack entry, so Back does
        // not return to the earlier fragment.
        transaction.replace(2131362337, fragment, null);
        // commit is asynchronous and throws IllegalStateException if called after the activity
        // state is saved.
        transaction.commit();
    }

    // --- Navigation (Intent Launching) ---

    public final void markPendingResult() {
        // Stored in the view model, so the flag survives activity recreation.
        getViewModel().isLoading = true;
    }

    public final void openSelectLiveTv() {
        // Sends a fixed category built from "all", "All", 0 and false as the "key_category" extra;
        // the result is handled by the ConsentListener given to intentLauncher.
        Intent intent = new Intent(this, SelectLiveTvActivity.class)
                .putExtra("key_category",
                        new LiveTvCategory("all", "All", 0, false));
        intentLauncher.launch(intent);
    }
}
