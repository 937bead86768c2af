/*
 * Shows the live TV channels of one category passed as the "category" intent extra. onCreate
 * titles the screen with the category name, attaches a DotsAdapter to the recycler view, and picks
 * a layout manager by orientation. It then launches LiveTvsFlowCollector as a coroutine in the
 * lifecycle scope, observes the paged channels and the category cache, starts a cached category
 * load, and finally pushes the category id into the view model's liveTvData. createBinding
 * inflates the layout and fails with the missing view's resource name. setupViews hides the bottom
 * sheet and wires five click listeners. The binding and getViewModel are inherited from
 * BaseActivity.
 */
package com.lanmelia.iptv.player.views.activities;

import app.util.ViewFinder;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.callbacks.BaseActivity;
import app.dispatch.PrefsHelper;

import media.bundle.InsetsPadder;

import app.viewmodel.FetchEpgData;
import app.viewmodel.AppViewModel;

import app.ui.adapters.DotsAdapter;

import app.ui.binding.ChannelListBinding;

import app.ui.callbacks.ClickAction;
import app.ui.callbacks.LiveTvsActionHandler;
import app.ui.callbacks.LiveTvsClickListener;
import app.ui.callbacks.LiveTvsDataObserver;
import app.ui.callbacks.LiveTvsFlowCollector;

import androidx.core.view.ViewCompat;

import android.content.SharedPreferences;
import android.content.res.Resources;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.data.LiveTvCategory;

import androidx.activity.EdgeToEdge;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import contract.BindingContract;

import kotlinx.coroutines.BuildersKt;

import app.ui.binding.EmptyStateBinding;

public final class LiveTvsActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public static final int $stable = 0;

    public DotsAdapter adapter;

    /**
     * Set in setupViews from the toolbar binding's root and immediately hidden.
     */
    public BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;

    /**
     * The observers are held as fields so onDestroy can pass the same instance to removeObserver.
     * The integer argument tells the two apart.
     */
    public final LiveTvsDataObserver cacheObserver = new LiveTvsDataObserver(this, 0);
    public final LiveTvsDataObserver categoriesObserver = new LiveTvsDataObserver(this, 1);

    /**
     * Null when the intent carries no category extra; onCreate then fails at the checkNotNull on
     * the category id.
     */
    public LiveTvCategory liveTvCategory;
    /**
     * Starts true and is set false in landscape by onCreate. In portrait it is passed as useGrid,
     * so a fresh portrait screen shows the grid.
     */
    public boolean isPortrait = true;

    // Grid or list; horizontal in landscape.
    public final void updateLayoutManager(boolean useGrid) {
        // Orientation 1 is portrait and 2 is landscape; for any other value the current layout
        // manager is left unchanged.
        int i = getResources().getConfiguration().orientation;
        RecyclerView recyclerView = null;
        if (i == 1) {
            ChannelListBinding channelListBinding = (ChannelListBinding) this.binding;
            if (channelListBinding != null) {
                recyclerView = channelListBinding.recyclerView;
            }
            Intrinsics.checkNotNull(recyclerView);
            // Portrait shows either a three-column vertical grid or a vertical list.
            recyclerView.setLayoutManager(useGrid ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        } else if (i == 2) {
            ChannelListBinding channelListBinding2 = (ChannelListBinding) this.binding;
            if (channelListBinding2 != null) {
                recyclerView = channelListBinding2.recyclerView;
            }
            Intrinsics.checkNotNull(recyclerView);
            // Orientation 0 is horizontal: either a grid of two rows or a single-row horizontal
            // list, neither reversed.
            recyclerView.setLayoutManager(useGrid ? new GridLayoutManager(this, 2, 0, false) : new LinearLayoutManager(this, 0, false));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        // The theme is applied before super.onCreate so it governs every view inflated afterwards.
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        ChannelListBinding channelListBinding = (ChannelListBinding) this.binding;
        String categoryId = null;
        setContentView(channelListBinding != null ? channelListBinding.rootLayout : null);
        View view = findViewById(2131362494);
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPadder(5));
        // On API 33 and later the typed lookup is used. Older versions read the untyped extra and
        // cast it, which throws ClassCastException if the extra is some other Parcelable.
        if (Build.VERSION.SDK_INT >= 33) {
            this.liveTvCategory = (LiveTvCategory) IntentCompat.getParcelableExtra(getIntent(), "category", LiveTvCategory.class);
        } else {
            this.liveTvCategory = (LiveTvCategory) getIntent().getParcelableExtra("category");
        }
        ChannelListBinding channelListBinding1 = (ChannelListBinding) this.binding;
        TextView textView = channelListBinding1 != null ? channelListBinding1.titleText : null;
        // The title view is required here. The category name may be null, which leaves the title
        // empty.
        Intrinsics.checkNotNull(textView);
        LiveTvCategory liveTvCategory2 = this.liveTvCategory;
        textView.setText(liveTvCategory2 != null ? liveTvCategory2.getCategory_name() : null);
        // The adapter is stored in a field and attached to the recycler view before any layout
        // manager is set.
        DotsAdapter dotsAdapter = new DotsAdapter(new LiveTvsActionHandler(this, 2));
        this.adapter = dotsAdapter;
        ChannelListBinding channelListBinding2 = (ChannelListBinding) this.binding;
        if (channelListBinding2 != null) {
            RecyclerView recyclerView = channelListBinding2.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(dotsAdapter);
            }
        }
        // Example: a landscape start sets isPortrait false and calls updateLayoutManager(false),
        // giving a one-row horizontal list, so onCreate never chooses the two-row grid.
        if (getResources().getConfiguration().orientation == 1) {
            updateLayoutManager(this.isPortrait);
        } else {
            this.isPortrait = false;
            updateLayoutManager(false);
        }
        // Runs in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveTvsFlowCollector(this, null));
        // Both observers are bound to this activity's lifecycle; only pagedLiveTvs is also
        // detached explicitly in onDestroy.
        getViewModel().pagedLiveTvs.observe(this, this.cacheObserver);
        getViewModel().liveTvCategoriesCache.observe(this, this.categoriesObserver);
        AppViewModel viewModel = getViewModel();
        // The load targets liveTvCategoriesCache, which categoriesObserver above is already
        // watching.
        viewModel.launchLoad(viewModel.liveTvCategoriesCache, new FetchEpgData(viewModel, null), "loadUnlockLiveTvsCategoriesFromCache");
        LiveTvCategory liveTvCategory3 = this.liveTvCategory;
        if (liveTvCategory3 != null) {
            categoryId = liveTvCategory3.getCategory_id();
        }
        // A missing category or category id throws here, after the observers and loads above have
        // already been started.
        Intrinsics.checkNotNull(categoryId);
        getViewModel().liveTvData.setValue(categoryId);
        getViewModel().liveTvSearchQuery.setValue("");
        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the same observer instance that onCreate attached to pagedLiveTvs.
        getViewModel().pagedLiveTvs.removeObserver(this.cacheObserver);
    }

    // Inflates the layout and binds its required views.
    @Override
    public final BindingContract createBinding() {
        // The layout is inflated without a parent. Its root must be a ConstraintLayout, because it
        // is cast below.
        View inflate = getLayoutInflater().inflate(2131558432, null, false);
        // missingId is set to each required ID just before its lookup, so when a lookup fails the
        // exception names that view. Example: if the recycler view is absent, missingId is
        // 2131362786 and its resource name ends the message.
        int missingId = 2131361948;
        View bottomSheetView = ViewFinder.findChildViewById(inflate, 2131361948);
        if (bottomSheetView != null) {
            ToolbarBinding bottomSheet = ToolbarBinding.bind(bottomSheetView);
            missingId = 2131362049;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362049);
            if (relativeLayout != null) {
                missingId = 2131362125;
                // The coordinator layout must exist but is not kept in the binding.
                if ((CoordinatorLayout) ViewFinder.findChildViewById(inflate, 2131362125) != null) {
                    missingId = 2131362202;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362202);
                    if (linearLayout != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        missingId = 2131362786;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, 2131362786);
                        if (recyclerView != null) {
                            // This text view is optional: it is neither null-checked nor passed to
                            // the binding, and missingId is not set for it.
                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131362831);
                            missingId = 2131362954;
                            View controlsView = ViewFinder.findChildViewById(inflate, 2131362954);
                            if (controlsView != null) {
                                EmptyStateBinding controls = EmptyStateBinding.bind(controlsView);
                                missingId = 2131362978;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131362978);
                                if (textView2 != null) {
                                    // Reached only when all seven required lookups succeed.
                                    return new ChannelListBinding(constraintLayout, bottomSheet, relativeLayout, linearLayout, recyclerView, controls, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the ID has no resource name, and
        // that exception replaces this NullPointerException.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        BindingContract binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // are CoordinatorLayout params carrying a BottomSheetBehavior.
        this.bottomSheetBehavior = BottomSheetBehavior.from((ConstraintLayout) ((ChannelListBinding) binding).toolbar.rootLayout);
        hideBottomSheet(this.bottomSheetBehavior);
        BindingContract binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((AppCompatImageView) ((ChannelListBinding) binding1).emptyState.H).setOnClickListener(new LiveTvsClickListener(this, 0));
        BindingContract binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((View) ((ChannelListBinding) binding2).emptyState.F).setOnClickListener(new LiveTvsClickListener(this, 1));
        BindingContract binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((AppCompatImageView) ((ChannelListBinding) binding3).emptyState.E).setOnClickListener(new LiveTvsClickListener(this, 2));
        BindingContract binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((AppCompatImageView) ((ChannelListBinding) binding4).emptyState.G).setOnClickListener(new LiveTvsClickListener(this, 3));
        BindingContract binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((ChannelListBinding) binding5).contentPanel.setOnClickListener(new LiveTvsClickListener(this, 4));
    }
}
