/*
 * Shows the series in one category. The SeriesCategory intent extra sets the title and, when it
 * has an id, AppViewModel.seriesData. A SeriesAdapter in a RecyclerView is laid out by
 * setupLayoutManager from the screen orientation and isGridLayout. Two SeriesObserver instances
 * receive pagedSeries and seriesCategoriesCache. createBinding builds a ChannelGridBinding and
 * fails with the name of the first missing view. setupViews hides the toolbar's bottom sheet and
 * attaches SeriesClickListener handlers, and onDestroy detaches the series observer.
 */
package com.lanmelia.iptv.player.views.activities;

import app.util.ViewFinder;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dispatch.PrefsHelper;

import media.bundle.InsetsPadder;

import app.viewmodel.AppViewModel;
import app.viewmodel.FetchStatsData;

import app.ui.adapters.SeriesAdapter;

import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.ClickAction;
import app.ui.callbacks.SeriesCallbacks;
import app.ui.callbacks.SeriesClickListener;
import app.ui.callbacks.SeriesLoadCoroutine;
import app.ui.callbacks.SeriesObserver;

import androidx.core.view.ViewCompat;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.IntentCompat;
import app.ui.binding.ToolbarBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EmptyStateBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.data.SeriesCategory;

import androidx.activity.EdgeToEdge;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import contract.BindingContract;

import kotlinx.coroutines.BuildersKt;

import app.ui.binding.ChannelGridBinding;

public final class SeriesActivity extends BaseActivity {

    public static final int defaultIndex;

    /**
     * Mutable, unlike SelectLiveTvActivity. onCreate forces it to false in any non-portrait
     * orientation, so landscape starts as a plain list.
     */
    public boolean isGridLayout = true;
    /**
     * Created in onCreate with SeriesCallbacks(this, 1) handling item events.
     */
    public SeriesAdapter seriesAdapter;
    public SeriesCategory category;
    /**
     * Held as fields so onDestroy can remove the same seriesObserver instance it registered.
     */
    public final SeriesObserver seriesObserver = new SeriesObserver(this, 0);
    public final SeriesObserver categoriesObserver = new SeriesObserver(this, 1);

    /**
     * Assigned in setupViews and null before then.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
        // The saved theme, or the fixed default when prefs are unavailable, is applied before
        // super.onCreate so inflation uses it.
        int themeResId = sharedPreferences == null ? 2132083389 : sharedPreferences.getInt("prefs_theme", 2132083389);
        getTheme().applyStyle(themeResId, true);
        super.onCreate(bundle);
        EdgeToEdge.enable(this);

        ChannelGridBinding binding = (ChannelGridBinding) this.binding;
        setContentView(binding != null ? binding.rootLayout : null);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362494), new InsetsPadder(23));

        // The extra key here is "category", not "key_category". A missing extra leaves category
        // null and the title empty.
        this.category = Build.VERSION.SDK_INT >= 33 ? (SeriesCategory) IntentCompat.getParcelableExtra(getIntent(), "category", SeriesCategory.class) : (SeriesCategory) getIntent().getParcelableExtra("category");

        ChannelGridBinding binding2 = (ChannelGridBinding) this.binding;
        TextView textView = binding2 != null ? binding2.titleText : null;
        Intrinsics.checkNotNull(textView);
        SeriesCategory iptvSerialCategory = this.category;
        textView.setText(iptvSerialCategory != null ? iptvSerialCategory.getCategory_name() : null);

        SeriesAdapter seriesAdapter = new SeriesAdapter(new SeriesCallbacks(this, 1));
        this.seriesAdapter = seriesAdapter;

        RecyclerView recyclerView;
        ChannelGridBinding binding3 = (ChannelGridBinding) this.binding;
        if (binding3 != null && (recyclerView = binding3.recyclerView) != null) {
            recyclerView.setAdapter(seriesAdapter);
        }

        // Portrait keeps the current flag, so the first run gets the 3-column grid. For example,
        // in landscape the flag becomes false and setupLayoutManager(false) installs a horizontal
        // LinearLayoutManager.
        if (getResources().getConfiguration().orientation == 1) {
            setupLayoutManager(this.isGridLayout);
        } else {
            this.isGridLayout = false;
            setupLayoutManager(false);
        }

        // Runs in the lifecycle scope, so the coroutine is cancelled with the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeriesLoadCoroutine(this, null));
        AppViewModel appViewModel = getViewModel();
        appViewModel.pagedSeries.observe(this, seriesObserver);
        getViewModel().seriesCategoriesCache.observe(this, categoriesObserver);
        AppViewModel viewModel = getViewModel();
        viewModel.launchIfEmpty(viewModel.seriesCategoriesCache, new FetchStatsData(viewModel, null), "loadUnlockSeriesCategoriesFromCache");
        SeriesCategory category = this.category;
        String category_id = category != null ? category.getCategory_id() : null;
        // A null category or id is skipped rather than thrown on, so seriesData keeps whatever
        // value it already had.
        if (category_id != null) {
            getViewModel().seriesData.setValue(category_id);
        }
        // Bound to this activity's lifecycle. Back presses go to ClickAction(this, 14).
        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 14));
    }

    @Override
    public final void onDestroy() {
        // Detaches seriesObserver explicitly after super.onDestroy. categoriesObserver is left to
        // LiveData's lifecycle-based removal.
        super.onDestroy();
        AppViewModel appViewModel = getViewModel();
        appViewModel.pagedSeries.removeObserver(seriesObserver);
    }

    @Override 
    public final BindingContract createBinding() {
        // Inflated with no parent and attachToRoot false; setContentView attaches the root later.
        View inflate = getLayoutInflater().inflate(2131558448, null, false);

        // Each lookup records its id first, so the first missing view is reported by name.
        int missingId = 2131361948;
        View toolbarRoot = ViewFinder.findChildViewById(inflate, 2131361948);
        if (toolbarRoot != null) {
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);
            missingId = 2131362049;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362049);
            if (relativeLayout != null) {
                missingId = 2131362202;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362202);
                if (linearLayout != null) {
                    // The root view must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    missingId = 2131362794;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, 2131362794);
                    if (recyclerView != null) {
                        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131362831);
                        missingId = 2131362954;
                        View emptyStateRoot = ViewFinder.findChildViewById(inflate, 2131362954);
                        if (emptyStateRoot != null) {
                            // The empty-state subtree gets its own EmptyStateBinding, which
                            // setupViews reaches through emptyState.
                            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateRoot);
                            missingId = 2131362978;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131362978);
                            if (textView2 != null) {
                                // Seven views are passed positionally, so the order must match
                                // ChannelGridBinding's constructor.
                                return new ChannelGridBinding(constraintLayout, toolbar, relativeLayout, linearLayout, recyclerView, emptyState, textView2);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the toolbar and content panel exist but the RecyclerView lookup returns
        // null, missingId holds the RecyclerView id and the message names that resource.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public final void setupViews() {
        ChannelGridBinding binding = (ChannelGridBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout playerToolbar = (ConstraintLayout) binding.toolbar.rootLayout;

        // The toolbar root must sit in a CoordinatorLayout with a BottomSheetBehavior, or from
        // throws IllegalArgumentException. The sheet is hidden immediately so it starts out of
        // view.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(playerToolbar);
        this.bottomSheetBehavior = behavior;
        BaseActivity.hideBottomSheet(behavior);

        ChannelGridBinding binding2 = (ChannelGridBinding) this.binding;
        Intrinsics.checkNotNull(binding2);
        // Four emptyState views get SeriesClickListener indices 1 to 4 and contentPanel gets index
        // 0. The index selects the action inside the listener.
        AppCompatImageView statusBadge = (AppCompatImageView) binding2.emptyState.H;
        SeriesClickListener seriesClickListener0 = new SeriesClickListener(this, 1);
        statusBadge.setOnClickListener(seriesClickListener0);

        ChannelGridBinding binding3 = (ChannelGridBinding) this.binding;
        Intrinsics.checkNotNull(binding3);
        View btnBack = (View) binding3.emptyState.F;
        SeriesClickListener seriesClickListener1 = new SeriesClickListener(this, 2);
        btnBack.setOnClickListener(seriesClickListener1);

        ChannelGridBinding binding4 = (ChannelGridBinding) this.binding;
        Intrinsics.checkNotNull(binding4);
        AppCompatImageView btnToggleLikes = (AppCompatImageView) binding4.emptyState.E;
        SeriesClickListener seriesClickListener2 = new SeriesClickListener(this, 3);
        btnToggleLikes.setOnClickListener(seriesClickListener2);

        ChannelGridBinding binding5 = (ChannelGridBinding) this.binding;
        Intrinsics.checkNotNull(binding5);
        AppCompatImageView btnDislike = (AppCompatImageView) binding5.emptyState.G;
        SeriesClickListener seriesClickListener3 = new SeriesClickListener(this, 4);
        btnDislike.setOnClickListener(seriesClickListener3);

        ChannelGridBinding binding6 = (ChannelGridBinding) this.binding;
        Intrinsics.checkNotNull(binding6);
        RelativeLayout topBar = binding6.contentPanel;
        SeriesClickListener seriesClickListener4 = new SeriesClickListener(this, 0);
        topBar.setOnClickListener(seriesClickListener4);

    }

    /**
     * Chooses the RecyclerView layout from the orientation and the flag. Portrait gives a 3-column
     * vertical grid or a vertical list. Landscape gives a grid of 2 horizontal rows or a
     * horizontal list. Any other orientation leaves the layout manager unchanged.
     */
    public final void setupLayoutManager(boolean isGridLayout) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == 1) {
            ChannelGridBinding binding = (ChannelGridBinding) this.binding;
            RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setLayoutManager(isGridLayout ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
            return;
        }
        // The orientation is neither portrait (1) nor landscape (2), so the method returns without
        // setting a layout manager.
        if (orientation != 2) {
            return;
        }
        ChannelGridBinding binding2 = (ChannelGridBinding) this.binding;
        RecyclerView recyclerView2 = binding2 != null ? binding2.recyclerView : null;
        Intrinsics.checkNotNull(recyclerView2);
        recyclerView2.setLayoutManager(isGridLayout ? new GridLayoutManager(this, 2, 0, false) : new LinearLayoutManager(this, 0, false));
    }

}
