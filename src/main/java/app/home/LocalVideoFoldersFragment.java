/*
 * Lists local video folders in a RecyclerView that the user can switch between list and grid and
 * sort by folder name. Two flags on ToggleStateViewModel drive this: liveEnabled selects ascending
 * order and moviesEnabled selects the grid. onViewCreated observes
 * LocalMediaLibraryViewModel.videoFolders through MediaFoldersCallback, and onResume reapplies
 * both flags before reloading the folders. onAction applies the actions received through
 * LocalMediaActionListener. sortItems and applyGridState also update the host's icons when the
 * host is a LocalMediaActivity.
 */
package app.home;

import kotlin.LazyKt;

import kotlin.NoWhenBranchMatchedException;

import app.dispatch.FunctionObserver;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.InnerPanelBinding;
import app.ui.callbacks.LocalMediaAction;
import app.ui.callbacks.LocalMediaActionListener;
import app.ui.adapters.LocalMediaAdapter;
import app.ui.binding.LinearRecyclerWrapperBinding;
import app.viewmodel.LocalMediaLibraryViewModel;
import app.viewmodel.ToggleStateViewModel;

import com.lanmelia.iptv.player.model.MediaFolderItem;
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LocalVideoFoldersFragment extends BindingFragment<LinearRecyclerWrapperBinding> implements LocalMediaActionListener {
    /**
     * Starts null; sortItems and applyGridState do nothing while it is null.
     */
    public LocalMediaAdapter adapter;
    public final Lazy mediaViewModel;
    public final Lazy sortViewModel;

    public LocalVideoFoldersFragment() {
        // LocalMediaLibraryViewModel is scoped to this fragment itself through OwnerProvider kind 0.
        OwnerProvider ownerProducer = new OwnerProvider(0, this);
        // One unsynchronized lazy owner is shared by the store, extras and factory lambdas below,
        // so the owner is resolved once; it must be used from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLazyInitializer(ownerProducer, 2));
        this.mediaViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalMediaLibraryViewModel.class), new OwnerStoreLambda(ownerLazy, 4), new OwnerStoreLambda(ownerLazy, 5), new ViewModelFactoryLambda(this, ownerLazy, 1));
        // Holds the sort and grid flags read through getSortViewModel.
        this.sortViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ToggleStateViewModel.class), new FragmentOwnerProvider(27, this), new FragmentOwnerProvider(28, this), new FragmentOwnerProvider(29, this));
    }

    public final ToggleStateViewModel getSortViewModel() {
        return (ToggleStateViewModel) this.sortViewModel.getValue();
    }

    /**
     * Replaces adapter.items with a new sorted list rather than sorting in place, then redraws
     * everything. Example: folders named "b", "a", "c" become "a", "b", "c" when ascending is true
     * and "c", "b", "a" when it is false.
     */
    public final void sortItems(boolean ascending) {
        LocalMediaAdapter localMediaAdapter = this.adapter;
        if (localMediaAdapter != null) {
            localMediaAdapter.items = ascending ? CollectionsKt.sortedWith(localMediaAdapter.items, new FolderNameComparator(this, 1)) : CollectionsKt.sortedWith(localMediaAdapter.items, new FolderNameComparator(this, 2));
            localMediaAdapter.notifyDataSetChanged();
            FragmentActivity activity = getActivity();
            // The icon is changed only when the host is a LocalMediaActivity; other hosts just get
            // the reordered list.
            if (activity != null && (activity instanceof LocalMediaActivity)) {
                ((LocalMediaActivity) activity).getBinding().sortIcon.setImageResource(ascending ? 2131231470 : 2131231471);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Grid mode and sort order are reapplied to the current items before loadVideoFolders
        // starts a new load.
        applyGridState();
        sortItems(getSortViewModel().liveEnabled);
        ((LocalMediaLibraryViewModel) this.mediaViewModel.getValue()).loadVideoFolders();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Folder lists reach MediaFoldersCallback through an observer tied to the view lifecycle
        // owner. Afterwards the inner panel's container is shown, and each null step is skipped,
        // so a missing binding or panel is ignored.
        Intrinsics.checkNotNullParameter(view, "view");
        ((LocalMediaLibraryViewModel) this.mediaViewModel.getValue()).videoFolders.observe(getViewLifecycleOwner(), new FunctionObserver(new MediaFoldersCallback(this, 0), 5, false));
        LinearRecyclerWrapperBinding binding = (LinearRecyclerWrapperBinding) this.binding;
        if (binding != null) {
            InnerPanelBinding innerBinding = binding.panelInner;
            if (innerBinding != null) {
                FrameLayout frameLayout = (FrameLayout) innerBinding.container;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Copies moviesEnabled into adapter.isGrid and installs the matching layout manager, so the
     * item views and the layout change together.
     */
    public final void applyGridState() {
        LocalMediaAdapter localMediaAdapter = this.adapter;
        if (localMediaAdapter != null) {
            localMediaAdapter.isGrid = getSortViewModel().moviesEnabled;
            localMediaAdapter.notifyDataSetChanged();
            setListLayout(getSortViewModel().moviesEnabled);
            FragmentActivity activity = getActivity();
            if (activity != null && (activity instanceof LocalMediaActivity)) {
                ((LocalMediaActivity) activity).getBinding().viewModeIcon.setImageResource(getSortViewModel().moviesEnabled ? 2131231247 : 2131231204);
            }
        }
    }

    @Override
    public final void onAction(LocalMediaAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Dispatch depends on enum order: ordinal 0 flips the sort direction, 1 flips grid mode, 2
        // refreshes, and any other ordinal throws NoWhenBranchMatchedException, so reordering
        // LocalMediaAction changes which branch runs.
        int ordinal = action.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // Refresh resets the order to ascending and sets the icon directly without calling
                // sortItems, then shows the panel and reloads the folders.
                getSortViewModel().liveEnabled = true;
                FragmentActivity activity = getActivity();
                if (activity != null && (activity instanceof LocalMediaActivity)) {
                    ((LocalMediaActivity) activity).getBinding().sortIcon.setImageResource(2131231470);
                }
                LinearRecyclerWrapperBinding binding = (LinearRecyclerWrapperBinding) this.binding;
                if (binding != null) {
                    InnerPanelBinding innerBinding = binding.panelInner;
                    if (innerBinding != null) {
                        FrameLayout frameLayout = (FrameLayout) innerBinding.container;
                        if (frameLayout != null) {
                            frameLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                ((LocalMediaLibraryViewModel) this.mediaViewModel.getValue()).loadVideoFolders();
                return;
            }
            // Grid mode is flipped before applyGridState reads it.
            getSortViewModel().moviesEnabled = !getSortViewModel().moviesEnabled;
            applyGridState();
            return;
        }
        // Example: with liveEnabled true, this sets it to false, and sortItems re-sorts the items
        // in descending order.
        getSortViewModel().liveEnabled = !getSortViewModel().liveEnabled;
        sortItems(getSortViewModel().liveEnabled);
    }

    @Override
    public final LinearRecyclerWrapperBinding createBinding() {
        // missingId names the view being looked up, so the exception reports the first absent one;
        // the inner panel view is additionally wrapped by InnerPanelBinding.bind.
        View tryInflate = getLayoutInflater().inflate(2131558569, null, false);
        int missingId = 2131362202;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(tryInflate, 2131362202);
        if (linearLayout != null) {
            missingId = 2131362486;
            View panelView = ViewFinder.findChildViewById(tryInflate, 2131362486);
            if (panelView != null) {
                InnerPanelBinding panelBinding = InnerPanelBinding.bind(panelView);
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(tryInflate, 2131362796);
                if (recyclerView != null) {
                    return new LinearRecyclerWrapperBinding((ConstraintLayout) tryInflate, linearLayout, panelBinding, recyclerView);
                }
                // For the RecyclerView the ID is set after the failed lookup, which still reports
                // the right view.
                missingId = 2131362796;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(tryInflate.getResources().getResourceName(missingId)));
    }

    /**
     * checkNotNull throws if the binding or its RecyclerView is gone, so this may only run while
     * the view exists. true gives a three-column grid, and false gives a vertical, non-reversed
     * list.
     */
    public final void setListLayout(boolean isGrid) {
        LinearRecyclerWrapperBinding binding = (LinearRecyclerWrapperBinding) this.binding;
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        Intrinsics.checkNotNull(recyclerView);
        requireContext();
        LinearLayoutManager layoutManager = isGrid ? new GridLayoutManager(requireContext(), 3) : new LinearLayoutManager(requireContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Accepts video and audio folder items only; any other item, including null, reaches
     * NoWhenBranchMatchedException, and a null fragment fails with NullPointerException at
     * getClass.
     */
    public static final String getItemFolderName(LocalVideoFoldersFragment fragment, MediaFolderItem item) {
        String folderName;
        fragment.getClass();
        if (item instanceof MediaFolderItem.VideoFolderItem) {
            folderName = ((MediaFolderItem.VideoFolderItem) item).getVideoFolderData().getFolderName();
        } else if (item instanceof MediaFolderItem.AudioFolderItem) {
            folderName = ((MediaFolderItem.AudioFolderItem) item).getAudioFolderData().getFolderName();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return folderName;
    }
}
