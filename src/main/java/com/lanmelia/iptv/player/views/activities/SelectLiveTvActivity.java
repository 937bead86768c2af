/*
 * Lets the user pick a live TV channel from one category and returns it to the caller. The
 * category arrives as a Parcelable intent extra: its name fills the title and its id is pushed
 * into AppViewModel.liveTvData. AppViewModel's pagedLiveTvs and liveTvCategoriesCache feed two
 * SelectLiveTvObserver instances, and a coroutine runs in the lifecycle scope. createBinding and
 * setupViews override BaseActivity hooks. onCreate reads the inherited binding field after
 * super.onCreate, so the binding must exist by then. returnSelectedTv finishes with the chosen
 * LiveTv as the result, unless the bottom sheet is expanded.
 */
package com.lanmelia.iptv.player.views.activities;

import app.util.ViewFinder;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dispatch.PrefsHelper;

import media.bundle.InsetsPadder;

import app.viewmodel.AppViewModel;
import app.viewmodel.FetchEpgData;

import app.ui.adapters.DotsAdapter;

import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.ClickAction;
import app.ui.callbacks.LiveTvFlowCoroutine;
import app.ui.callbacks.MediaTextWatcher;
import app.ui.callbacks.SelectLiveTvCategoryCallback;
import app.ui.callbacks.SelectLiveTvClickListener;
import app.ui.callbacks.SelectLiveTvObserver;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.IntentCompat;
import app.ui.binding.ToolbarBinding;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;

import androidx.activity.EdgeToEdge;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import contract.BindingContract;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import app.ui.binding.CommentFormBinding;

public final class SelectLiveTvActivity extends BaseActivity {
    public static final int defaultIndex;
    /**
     * Created in onCreate, with item callbacks routed through SelectLiveTvCategoryCallback. It
     * stays null until then.
     */
    public DotsAdapter liveTvAdapter;
    /**
     * Always true here, so the list is always a grid; only the span count and scroll direction
     * change with orientation.
     */
    public final boolean isGridLayout = true;
    /**
     * Null when the intent has no "key_category" extra. In that case onCreate throws at the
     * category-id check.
     */
    public LiveTvCategory category;

    /**
     * Both observers are kept as fields so the same instance can be passed to removeObserver.
     * onDestroy does this only for liveTvsObserver.
     */
    public final SelectLiveTvObserver liveTvsObserver = new SelectLiveTvObserver(this, 0);
    public final SelectLiveTvObserver categoriesObserver = new SelectLiveTvObserver(this, 1);

    public Job searchJob;
    /**
     * Assigned in setupViews. returnSelectedTv checks for null, so it is safe to call before
     * setupViews has run.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
        // Same theme fallback as the other activities. It must run before super.onCreate so the
        // layout inflates with the chosen style.
        int themeResId = sharedPreferences == null ? 2132083389 : sharedPreferences.getInt("prefs_theme", 2132083389);
        getTheme().applyStyle(themeResId, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // The binding field is inherited from BaseActivity as a BindingContract and is cast to
        // CommentFormBinding at every use.
        CommentFormBinding binding = (CommentFormBinding) this.binding;
        setContentView(binding != null ? binding.rootLayout : null);


        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362494), new InsetsPadder(22));


        // On API 33 and later the category comes from IntentCompat.getParcelableExtra. With no extra the category stays
        // null and the title text is set to null, which TextView shows as empty.
        if (Build.VERSION.SDK_INT >= 33) {
            this.category = (LiveTvCategory) IntentCompat.getParcelableExtra(getIntent(), "key_category", LiveTvCategory.class);
        } else {
            this.category = (LiveTvCategory) getIntent().getParcelableExtra("key_category");
        }


        CommentFormBinding binding2 = (CommentFormBinding) this.binding;
        TextView textView = binding2 != null ? binding2.statusText : null;
        // Intrinsics.checkNotNull throws NullPointerException if the binding or its statusText is
        // missing.
        Intrinsics.checkNotNull(textView);
        LiveTvCategory iptvCategory = this.category;
        textView.setText(iptvCategory != null ? iptvCategory.getCategory_name() : null);


        DotsAdapter dotsAdapter = new DotsAdapter(new SelectLiveTvCategoryCallback(this, 0));
        this.liveTvAdapter = dotsAdapter;

        RecyclerView recyclerView;
        CommentFormBinding binding3 = (CommentFormBinding) this.binding;
        if (binding3 != null && (recyclerView = binding3.commentList) != null) {
            recyclerView.setAdapter(dotsAdapter);
        }

        // Orientation 1 is portrait, which gets a 3-column grid scrolling vertically. Orientation
        // 2 is landscape, where GridLayoutManager(this, 2, 0, false) gives two rows scrolling
        // horizontally. Any other orientation leaves the RecyclerView without a layout manager.
        int orientation = getResources().getConfiguration().orientation;
        boolean isGridLayout = this.isGridLayout;
        if (orientation == 1) {
            CommentFormBinding binding4 = (CommentFormBinding) this.binding;
            RecyclerView recyclerView2 = binding4 != null ? binding4.commentList : null;
            Intrinsics.checkNotNull(recyclerView2);
            recyclerView2.setLayoutManager(isGridLayout ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        } else if (orientation == 2) {
            CommentFormBinding binding5 = (CommentFormBinding) this.binding;
            RecyclerView recyclerView3 = binding5 != null ? binding5.commentList : null;
            Intrinsics.checkNotNull(recyclerView3);
            recyclerView3.setLayoutManager(isGridLayout ? new GridLayoutManager(this, 2, 0, false) : new LinearLayoutManager(this, 0, false));
        }

        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveTvFlowCoroutine(this, null));

        AppViewModel appViewModel = getViewModel();
        // Both observers are bound to this activity as LifecycleOwner and receive updates only
        // while it is started.
        appViewModel.pagedLiveTvs.observe(this, liveTvsObserver);
        getViewModel().liveTvCategoriesCache.observe(this, categoriesObserver);
        AppViewModel viewModel = getViewModel();
        viewModel.launchIfEmpty(viewModel.liveTvCategoriesCache, new FetchEpgData(viewModel, null), "loadUnlockLiveTvsCategoriesFromCache");
        LiveTvCategory category = this.category;
        String category_id = category != null ? category.getCategory_id() : null;
        // A missing category or a null category id is fatal here: checkNotNull throws
        // NullPointerException before liveTvData is set. SeriesActivity skips this step instead.
        Intrinsics.checkNotNull(category_id);
        getViewModel().liveTvData.setValue(category_id);
        // Registered with this activity as LifecycleOwner, so the back callback is dropped on
        // destroy. Back presses go to ClickAction(this, 13).
        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 13));
        getViewModel().liveTvSearchQuery.setValue("");
    }

    @Override
    public final void onDestroy() {
        // The explicit removal runs after super.onDestroy. LiveData also drops lifecycle-bound
        // observers such as categoriesObserver once the owner reaches DESTROYED.
        super.onDestroy();
        AppViewModel appViewModel = getViewModel();
        appViewModel.pagedLiveTvs.removeObserver(liveTvsObserver);
    }

    @Override 
    public final BindingContract createBinding() {
        // Inflated with no parent and attachToRoot false. setContentView in onCreate attaches the
        // root later.
        View inflate = getLayoutInflater().inflate(2131558447, null, false);
        // Each lookup records its id first, so the first missing view is reported by name.
        int missingId = 2131361867;
        View dislikeButton = ViewFinder.findChildViewById(inflate, 2131361867);
        if (dislikeButton != null) {
            missingId = 2131361948;
            View toolbarRoot = ViewFinder.findChildViewById(inflate, 2131361948);
            if (toolbarRoot != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);
                missingId = 2131361971;
                AppCompatImageView header = (AppCompatImageView) ViewFinder.findChildViewById(inflate, 2131361971);
                if (header != null) {
                    missingId = 2131361974;
                    AppCompatImageView playButton = (AppCompatImageView) ViewFinder.findChildViewById(inflate, 2131361974);
                    if (playButton != null) {
                        missingId = 2131362008;
                        AppCompatImageView searchPanel = (AppCompatImageView) ViewFinder.findChildViewById(inflate, 2131362008);
                        if (searchPanel != null) {
                            missingId = 2131362049;
                            RelativeLayout lockedContainer = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362049);
                            if (lockedContainer != null) {
                                missingId = 2131362125;
                                // This CoordinatorLayout must be present, but it is not kept or
                                // passed into the binding.
                                if ((CoordinatorLayout) ViewFinder.findChildViewById(inflate, 2131362125) != null) {
                                    missingId = 2131362202;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131362202);
                                    if (linearLayout != null) {
                                        missingId = 2131362326;
                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, 2131362326);
                                        if (frameLayout != null) {
                                            missingId = 2131362416;
                                            AppCompatEditText commentInput = (AppCompatEditText) ViewFinder.findChildViewById(inflate, 2131362416);
                                            if (commentInput != null) {
                                                // The inflated root must be a ConstraintLayout; any
                                                // other root type throws ClassCastException here.
                                                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                missingId = 2131362786;
                                                RecyclerView commentList = (RecyclerView) ViewFinder.findChildViewById(inflate, 2131362786);
                                                if (commentList != null) {
                                                    missingId = 2131362817;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131362817);
                                                    if (constraintLayout != null) {
                                                        missingId = 2131362954;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131362954);
                                                        if (constraintLayout2 != null) {
                                                            missingId = 2131362978;
                                                            TextView statusText = (TextView) ViewFinder.findChildViewById(inflate, 2131362978);
                                                            if (statusText != null) {
                                                                // The fourteen views are passed positionally, so
                                                                // this order must match CommentFormBinding's
                                                                // constructor.
                                                                return new CommentFormBinding(rootLayout, dislikeButton, toolbar, header, playButton, searchPanel, lockedContainer, linearLayout, frameLayout, commentInput, commentList, constraintLayout, constraintLayout2, statusText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the dislike button exists but the toolbar lookup returns null, missingId
        // still holds the toolbar id and the message names that resource. getResourceName throws
        // Resources.NotFoundException for an unknown id.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public final void setupViews() {
        CommentFormBinding binding = (CommentFormBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout playerToolbar = (ConstraintLayout) binding.toolbar.rootLayout;

        // BottomSheetBehavior.from throws IllegalArgumentException unless the toolbar root's
        // layout params carry a BottomSheetBehavior inside a CoordinatorLayout. The sheet is
        // hidden as soon as it is obtained, so it starts out of view.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(playerToolbar);
        this.bottomSheetBehavior = behavior;
        BaseActivity.hideBottomSheet(behavior);


        CommentFormBinding binding3 = (CommentFormBinding) this.binding;
        Intrinsics.checkNotNull(binding3);
        View statusBadge = binding3.header;
        // Five views get SelectLiveTvClickListener with indices 0 to 4. The index, not the view,
        // selects the action inside the listener.
        SelectLiveTvClickListener selectLiveTvClickListener0 = new SelectLiveTvClickListener(this, 0);
        statusBadge.setOnClickListener(selectLiveTvClickListener0);
        

        CommentFormBinding binding4 = (CommentFormBinding) this.binding;
        Intrinsics.checkNotNull(binding4);
        View btnBack = binding4.searchPanel;
        SelectLiveTvClickListener selectLiveTvClickListener1 = new SelectLiveTvClickListener(this, 1);
        btnBack.setOnClickListener(selectLiveTvClickListener1);
        

        CommentFormBinding binding5 = (CommentFormBinding) this.binding;
        Intrinsics.checkNotNull(binding5);
        View main = binding5.dislikeButton;
        SelectLiveTvClickListener selectLiveTvClickListener2 = new SelectLiveTvClickListener(this, 2);
        main.setOnClickListener(selectLiveTvClickListener2);
        

        CommentFormBinding binding6 = (CommentFormBinding) this.binding;
        Intrinsics.checkNotNull(binding6);
        View clickableArea = binding6.lockedContainer;
        SelectLiveTvClickListener selectLiveTvClickListener3 = new SelectLiveTvClickListener(this, 3);
        clickableArea.setOnClickListener(selectLiveTvClickListener3);
        

        TextView textView;
        CommentFormBinding binding7 = (CommentFormBinding) this.binding;
        // commentInput is an AppCompatEditText held as a TextView. Its edits go to
        // MediaTextWatcher(this, 2), the same class SearchActivity uses with a different index.
        if (binding7 != null && (textView = binding7.commentInput) != null) {
            TextWatcher textWatcher = new MediaTextWatcher(this, 2);
            textView.addTextChangedListener(textWatcher);
        }

        CommentFormBinding binding8 = (CommentFormBinding) this.binding;
        View clickableArea2 = binding8 != null ? binding8.playButton : null;
        Intrinsics.checkNotNull(clickableArea2);
        SelectLiveTvClickListener selectLiveTvClickListener4 = new SelectLiveTvClickListener(this, 4);
        clickableArea2.setOnClickListener(selectLiveTvClickListener4);
    }

    public final void returnSelectedTv(LiveTv iptvLiveTV) {
        BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
        // State 3 is STATE_EXPANDED. While the sheet is expanded, a selection only hides the sheet
        // and returns no result. The next selection, made after the sheet is hidden, delivers the
        // channel.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 3) {
            BaseActivity.hideBottomSheet(bottomSheetBehavior);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_live_tv", iptvLiveTV);
        // -1 is RESULT_OK. The caller reads the chosen channel from the "key_live_tv" extra.
        setResult(-1, intent);
        finish();
    }

}
