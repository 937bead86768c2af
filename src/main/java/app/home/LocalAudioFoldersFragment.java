/*
 * Reloads the audio folders through LocalMediaLibraryViewModel on every resume and observes the
 * result with a LocalMediaResultHandler. The items and layout of the resulting LocalMediaAdapter
 * are reshaped in place. Two booleans on ToggleStateViewModel drive this: liveEnabled selects one
 * of two sort comparators and the live-TV icon, and moviesEnabled selects grid or list and the
 * movies icon. onAction flips them and then calls applyFilter or refreshIconState, and both of
 * those do nothing while adapter is null.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.LocalMediaAction;
import app.ui.callbacks.LocalMediaActionListener;
import app.dispatch.FunctionObserver;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import app.ui.adapters.LocalMediaAdapter;
import app.ui.binding.PanelRecyclerBinding;
import app.ui.binding.InnerPanelBinding;
import app.viewmodel.LocalMediaLibraryViewModel;
import app.viewmodel.ToggleStateViewModel;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.model.MediaFolderItem;
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Shows the local audio folders in a RecyclerView. LocalMediaAction events flip flags on
 * ToggleStateViewModel, and the fragment then reapplies the sort order, the layout mode and the
 * host's icons.
 */
public final class LocalAudioFoldersFragment extends BindingFragment<PanelRecyclerBinding> implements LocalMediaActionListener {

    /**
     * Resolved against the owner that ownerLazy supplies, not through the plain fragment producers
     * used for the toggle view model.
     */
    public final Lazy viewModel;


    public final Lazy localMediaViewModel;

    public LocalMediaAdapter adapter;

    public LocalAudioFoldersFragment() {
        Lazy ownerLazy;
        FragmentFactoryLambda fragmentFactoryLambda = new FragmentFactoryLambda(3, this);
        // LazyThreadSafetyMode.NONE skips synchronization, so ownerLazy must be read from one
        // thread only; here it is read from fragment callbacks on the main thread.
        ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLazyInitializer(fragmentFactoryLambda, 0));
        // All three producers read the same ownerLazy, so the owner is resolved once and shared by
        // the store, the extras and the factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalMediaLibraryViewModel.class), new OwnerStoreLambda(ownerLazy, 0),new OwnerStoreLambda(ownerLazy, 1),
                new ViewModelFactoryLambda(this, ownerLazy, 0));

        // The toggle flags live in this view model rather than in the fragment, so they outlive
        // the view; that is why onResume pushes them back into the adapter.
        this.localMediaViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ToggleStateViewModel.class), new FragmentFactoryLambda(0, this),
                new FragmentFactoryLambda(1, this),
                new FragmentFactoryLambda(2, this)
        );
    }

    /**
     * Static helper that takes the fragment explicitly; getClass only forces a
     * NullPointerException if the fragment is null. It returns the folder name for either folder
     * subtype and throws NoWhenBranchMatchedException for any other MediaFolderItem.
     */
    public static final String folderNameOf(LocalAudioFoldersFragment fragment, MediaFolderItem item) {
        fragment.getClass();
        if (item instanceof MediaFolderItem.VideoFolderItem) {
            return ((MediaFolderItem.VideoFolderItem) item).getVideoFolderData().getFolderName();
        } else if (item instanceof MediaFolderItem.AudioFolderItem) {
            return ((MediaFolderItem.AudioFolderItem) item).getAudioFolderData().getFolderName();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored flags are applied before the reload, so an adapter that survived the pause
        // gets the current layout and sort at once; fresh folders then arrive through the
        // audioFolders observer.
        refreshIconState();
        applyFilter(getLocalMediaViewModel().liveEnabled);
        ((LocalMediaLibraryViewModel) viewModel.getValue()).loadAudioFolders();
    }

    /**
     * The folders observer is tied to the view lifecycle, and the inner panel is made visible at
     * once; each null check in the chain just skips that step when a part is absent.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((LocalMediaLibraryViewModel) viewModel.getValue()).audioFolders.observe(getViewLifecycleOwner(), new FunctionObserver(new LocalMediaResultHandler(this, 0), 18, false));
        PanelRecyclerBinding binding = (PanelRecyclerBinding) this.binding;
        if (binding != null) {
            InnerPanelBinding binding_inner = binding.panelInner;
            if (binding_inner != null) {
                FrameLayout frameLayout = (FrameLayout) binding_inner.rootLayout;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public PanelRecyclerBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.layout_recycler_view_container, null, false);

        // id holds the view being sought, so the exception names whichever of iconLayout,
        // include_inner_panels or recycler_view was not found, in that order.
        int id = R.id.iconLayout;
        LinearLayout iconLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.iconLayout);
        if (iconLayout != null) {
            id = R.id.include_inner_panels;
           View innerPanel = ViewFinder.findChildViewById(view, R.id.include_inner_panels);
            if (innerPanel != null) {
                // The included panel is bound on its own before recycler_view is looked up in the
                // outer layout.
                InnerPanelBinding bindingInner = InnerPanelBinding.bind(innerPanel);
                RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
                if (rv != null) {
                    return new PanelRecyclerBinding((ConstraintLayout) view, iconLayout,bindingInner, rv);
                }
                else
                    id = R.id.recycler_view;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates ToggleStateViewModel on the first call and returns the same instance afterwards
     * through the lazy.
     */
    public final ToggleStateViewModel getLocalMediaViewModel() {
        return (ToggleStateViewModel) localMediaViewModel.getValue();
    }

    /**
     * Replaces the adapter's items with a copy sorted by comparator kind 1 when enabled and kind 2
     * otherwise, then redraws. The icon is read from the view model rather than from enabled, and
     * both callers pass liveEnabled, so the two agree.
     */
    public final void applyFilter(boolean enabled) {
        LocalMediaAdapter adapter = this.adapter;
        if (adapter != null) {
            if (enabled) {
                // sortedWith returns a new list and leaves the old one as it was; the assignment
                // swaps in the sorted copy.
                adapter.items = CollectionsKt.sortedWith((Iterable) adapter.items, new CategorySortComparator(1, this));

            } else {
                adapter.items = CollectionsKt.sortedWith((Iterable) adapter.items, new CategorySortComparator(2, this));

            }
            // The whole list was replaced, so there is no per-item change to report and every row
            // is rebound.
            adapter.notifyDataSetChanged();
            boolean liveEnabled = this.getLocalMediaViewModel().liveEnabled;
            FragmentActivity host = this.getActivity();

            // Icons are only changed when the host is a LocalMediaActivity; under any other host
            // the sort still applies.
            if (host != null && (host instanceof LocalMediaActivity)) {
                LocalMediaActivity activity = (LocalMediaActivity) host;
                ImageView imageView = activity.getBinding().liveTvIcon;
                imageView.setImageResource(liveEnabled ? R.drawable.ic_active3 : R.drawable.ic_inactive4);
            }
        }

    }

    /**
     * Dispatches on the enum ordinal. Ordinal 0 toggles liveEnabled and re-sorts. Ordinal 1
     * toggles moviesEnabled and changes the layout. Ordinal 2 forces liveEnabled on, shows the
     * inner panel and reloads the folders. Any other ordinal throws NoWhenBranchMatchedException,
     * so a new LocalMediaAction constant needs a branch here.
     */
    @Override
    public void onAction(LocalMediaAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        int ordinal = action.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ToggleStateViewModel toggleState = this.getLocalMediaViewModel();
                    // The flag is set rather than toggled, and the icon is changed directly
                    // because applyFilter is not called on this path.
                    toggleState.liveEnabled = true;
                    FragmentActivity host = this.getActivity();

                    if (host != null && (host instanceof LocalMediaActivity)) {
                        LocalMediaActivity activity = (LocalMediaActivity) host;
                        ImageView liveTvIcon = activity.getBinding().liveTvIcon;
                        liveTvIcon.setImageResource(R.drawable.ic_active3);
                    }

                    PanelRecyclerBinding binding = (PanelRecyclerBinding) this.binding;
                    if (binding != null) {
                        InnerPanelBinding binding_inner = binding.panelInner;

                        if (binding_inner != null) {
                            FrameLayout frameLayout = (FrameLayout) binding_inner.rootLayout;
                            if (frameLayout != null) {
                                frameLayout.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    ((LocalMediaLibraryViewModel) this.viewModel.getValue()).loadAudioFolders();

                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                ToggleStateViewModel toggleState = this.getLocalMediaViewModel();
                // Example: if moviesEnabled is true it becomes false, and refreshIconState then
                // switches to a one-column list and the list icon.
                toggleState.moviesEnabled = !toggleState.moviesEnabled;
                this.refreshIconState();
            }
        } else {
            ToggleStateViewModel toggleState = this.getLocalMediaViewModel();
            toggleState.liveEnabled = !toggleState.liveEnabled;
            LocalAudioFoldersFragment fragment = this;
            // Toggling live from false to true re-sorts the current items with comparator kind 1
            // and shows the active icon.
            this.applyFilter(fragment.getLocalMediaViewModel().liveEnabled);
        }
    }

    /**
     * Pushes moviesEnabled into adapter.isGrid, rebinds every row, swaps the layout manager and
     * updates the movies icon. This does nothing while adapter is null, for example on a resume
     * before any folders have been delivered.
     */
    public final void refreshIconState() {
        LocalMediaAdapter adapter  = this.adapter;
        if (adapter != null) {
            adapter.isGrid = getLocalMediaViewModel().moviesEnabled;
            adapter.notifyDataSetChanged();
            boolean moviesEnabled = getLocalMediaViewModel().moviesEnabled;
            updateLayoutManager(moviesEnabled);
            FragmentActivity host = this.getActivity();

            if (host != null && (host instanceof LocalMediaActivity)) {
                LocalMediaActivity activity = (LocalMediaActivity) host;
                boolean moviesEnabled2 = getLocalMediaViewModel().moviesEnabled;
                ImageView moviesIcon = activity.getBinding().moviesIcon;
                moviesIcon.setImageResource(moviesEnabled2 ? R.drawable.ic_grid_view : R.drawable.ic_list_view);
            }

        }
    }

    /**
     * Throws through checkNotNull if the binding has been cleared. GridLayoutManager extends
     * LinearLayoutManager, which lets one variable hold either the three-column grid or the list.
     */
    public final void updateLayoutManager(boolean grid) {
        PanelRecyclerBinding binding = (PanelRecyclerBinding) this.binding;
        RecyclerView recyclerView = binding !=null ?binding.recyclerView:null;
        Intrinsics.checkNotNull(recyclerView);
        LinearLayoutManager layoutManager;
        if (grid) {
            requireContext();
            layoutManager = new GridLayoutManager(requireContext(), 3);

        } else {
            requireContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal
            // order rather than reversed.
            layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        }

        recyclerView.setLayoutManager(layoutManager);
    }


}
