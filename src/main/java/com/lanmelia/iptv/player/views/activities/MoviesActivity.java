/*
 * Shows the movies of one category, passed in the launching intent, as a list whose shape follows
 * the screen orientation and the grid flag. onCreate applies the saved theme, reads the category,
 * sets the title, attaches the adapter and picks a layout manager. It then starts a
 * lifecycle-scoped coroutine, attaches two observers to the view model's pagedMovies and
 * moviesCategoriesCache data, starts the cached-categories load and writes the category id into
 * moviesData. createBinding builds the ChannelPanelBinding that onCreate, setupViews and
 * updateLayoutManager cast and read, and setupViews wires the bottom sheet and five click
 * listeners.
 */
package com.lanmelia.iptv.player.views.activities;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dispatch.PrefsHelper;

import media.bundle.InsetsPadder;

import app.viewmodel.AppViewModel;
import app.viewmodel.FetchVodData;

import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.ClickAction;
import app.ui.callbacks.MoviesClickListener;
import app.ui.callbacks.MoviesCallback;
import app.ui.callbacks.MoviesFlowCoroutine;
import app.ui.callbacks.MoviesObserver;

import androidx.core.view.ViewCompat;


import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.IntentCompat;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.EmptyStateBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.data.MovieCategory;

import androidx.activity.EdgeToEdge;

import app.ui.adapters.MovieAdapter;

import contract.BindingContract;

import kotlinx.coroutines.BuildersKt;

import app.ui.binding.ChannelPanelBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewFinder;

public final class MoviesActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public MovieAdapter adapter;
    public MovieCategory category;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * In onCreate, categoriesObserver is attached to pagedMovies and moviesObserver to
     * moviesCategoriesCache; onDestroy removes only the first explicitly.
     */
    public final MoviesObserver categoriesObserver = new MoviesObserver(this, 0);
    public final MoviesObserver moviesObserver = new MoviesObserver(this, 1);
    /**
     * Starts true, but onCreate forces it to false in any non-portrait orientation before the
     * first layout manager is set, so landscape opens as a horizontal linear list.
     */
    public boolean gridEnabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        // The style id comes from the "prefs_theme" preference, falling back to the default when
        // prefs are not initialized or the key is absent; it is applied before super.onCreate and
        // setContentView so views inflated later use it.
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // binding is the base class field, cast to the ChannelPanelBinding type that createBinding
        // returns; a null binding gives a null content view.
        ChannelPanelBinding rootBinding = (ChannelPanelBinding) binding;
        setContentView(rootBinding != null ? rootBinding.rootLayout : null);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362494), new InsetsPadder(12));
        // API 33 and later use the typed IntentCompat lookup, older versions the untyped one;
        // category stays null if the extra is absent.
        category = Build.VERSION.SDK_INT >= 33 ? (MovieCategory) IntentCompat.getParcelableExtra(getIntent(), "category", MovieCategory.class)
                : (MovieCategory) getIntent().getParcelableExtra("category");
        ChannelPanelBinding titleBinding = (ChannelPanelBinding) binding;
        TextView titleText = titleBinding != null ? titleBinding.titleText : null;
        // Throws NullPointerException when the binding or its title view is missing, instead of
        // skipping the title.
        Intrinsics.checkNotNull(titleText);
        // With no category the title is set to null, which a TextView shows as empty text.
        titleText.setText(category != null ? category.getCategory_name() : null);

        adapter = new MovieAdapter(new MoviesCallback(this, 2));
        ChannelPanelBinding listBinding = (ChannelPanelBinding) binding;
        // Guarded, so a missing binding or RecyclerView skips the adapter instead of throwing like
        // the title lookup above.
        if (listBinding != null && listBinding.recyclerView != null) {
            listBinding.recyclerView.setAdapter(adapter);
        }

        // Example: in portrait with gridEnabled true this sets a three-column vertical grid; in
        // landscape gridEnabled becomes false and a horizontal LinearLayoutManager is set.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateLayoutManager(gridEnabled);
        } else {
            gridEnabled = false;
            updateLayoutManager(false);
        }

        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed; it adds no extra context and uses the default start mode.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoviesFlowCoroutine(this, null));

        getViewModel().pagedMovies.observe(this, categoriesObserver);
        getViewModel().moviesCategoriesCache.observe(this, moviesObserver);

        AppViewModel viewModel = getViewModel();
        // moviesCategoriesCache is passed as the target, the same LiveData moviesObserver was
        // attached to just above, so the observer is in place before the load starts.
        viewModel.launchInto(viewModel.moviesCategoriesCache, new FetchVodData(viewModel, null),
                "loadUnlockMoviesCategoriesFromCache");
        String categoryId = category != null ? category.getCategory_id() : null;
        // Unlike the title, a missing category id is fatal: checkNotNull throws before moviesData
        // is set.
        Intrinsics.checkNotNull(categoryId);
        getViewModel().moviesData.setValue(categoryId);

        // Registered with this activity as lifecycle owner, so the back callback is removed when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getViewModel().pagedMovies.removeObserver(categoriesObserver);
    }

    @Override
    public final BindingContract createBinding() {
        // Inflated without a parent; onCreate later uses the binding's rootLayout, this same view
        // cast to ConstraintLayout, as the content view.
        View root = getLayoutInflater().inflate(2131558437, null, false);
        // missingId is updated before each required lookup, so the exception below names the first
        // required view that was not found.
        int missingId = 2131361948;
        View toolbarView = ViewFinder.findChildViewById(root, 2131361948);
        if (toolbarView != null) {
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            missingId = 2131362049;
            RelativeLayout contentPanel = (RelativeLayout) ViewFinder.findChildViewById(root, 2131362049);
            if (contentPanel != null) {
                missingId = 2131362202;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131362202);
                if (linearLayout != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    missingId = 2131362788;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, 2131362788);
                    if (recyclerView != null) {
                        // looked up but not part of the binding
                        TextView optionalText = (TextView) ViewFinder.findChildViewById(root, 2131362831);
                        missingId = 2131362954;
                        View emptyStateView = ViewFinder.findChildViewById(root, 2131362954);
                        if (emptyStateView != null) {
                            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
                            missingId = 2131362978;
                            TextView titleText = (TextView) ViewFinder.findChildViewById(root, 2131362978);
                            if (titleText != null) {
                                return new ChannelPanelBinding(rootLayout, toolbar, contentPanel, linearLayout,
                                        recyclerView, emptyState, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; getResourceName turns missingId into
        // a readable resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        BindingContract current = binding;
        // setupViews needs the binding to exist already; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(current);
        ChannelPanelBinding panel = (ChannelPanelBinding) current;
        // BottomSheetBehavior.from throws IllegalArgumentException unless the toolbar root's
        // layout params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from((ConstraintLayout) panel.toolbar.rootLayout);
        hideBottomSheet(bottomSheetBehavior);

        ((AppCompatImageView) panel.emptyState.iconView3).setOnClickListener(new MoviesClickListener(this, 0));
        ((View) panel.emptyState.actionButton).setOnClickListener(new MoviesClickListener(this, 1));
        ((AppCompatImageView) panel.emptyState.menuButton).setOnClickListener(new MoviesClickListener(this, 2));
        ((AppCompatImageView) panel.emptyState.shareIcon).setOnClickListener(new MoviesClickListener(this, 3));
        panel.contentPanel.setOnClickListener(new MoviesClickListener(this, 4));
    }

    /**
     * Reads the current orientation rather than gridEnabled, so callers pass the flag they want;
     * any orientation other than portrait or landscape leaves the current layout manager
     * unchanged.
     */
    public final void updateLayoutManager(boolean grid) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ChannelPanelBinding panel = (ChannelPanelBinding) binding;
            RecyclerView recyclerView = panel != null ? panel.recyclerView : null;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setLayoutManager(grid ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ChannelPanelBinding panel = (ChannelPanelBinding) binding;
            RecyclerView recyclerView = panel != null ? panel.recyclerView : null;
            Intrinsics.checkNotNull(recyclerView);
            // Orientation 0 is RecyclerView.HORIZONTAL, so in landscape the grid has two rows and
            // scrolls sideways, and the list scrolls sideways too.
            recyclerView.setLayoutManager(grid ? new GridLayoutManager(this, 2, 0, false) : new LinearLayoutManager(this, 0, false));
        }
    }
}
