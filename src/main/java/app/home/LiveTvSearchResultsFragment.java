/*
 * Lists the live channels found by search in a panel with an icon row and a recycler. Both view
 * models are resolved lazily, with factory producers from SeriesViewModelFactory. The observers
 * are created once in the constructor and attached to the view lifecycle each time a view is
 * created.
 */
package app.home;

import app.dispatch.FunctionObserver;
import android.os.Bundle;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import app.ui.binding.LinearRecyclerPanelBinding;
import app.ui.callbacks.StateObserver;
import app.viewmodel.AppViewModel;
import app.viewmodel.LocalMediaViewModel;

import com.lanmelia.iptv.player.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Shows the live channels found by the search, in a recycler panel driven by two view models.
 * LocalMediaViewModel.selection goes to stateObserver
 * and AppViewModel.liveTvSearchResults goes to seriesCallback.
 */
public final class LiveTvSearchResultsFragment extends BindingFragment<LinearRecyclerPanelBinding> {

    public final Lazy viewModel;

    public final SeriesCallback seriesCallback;

    public final Lazy seriesViewModel;

    public final StateObserver stateObserver;

    public LiveTvSearchResultsFragment() {

        // Kind 0 yields ApplicationViewModelFactory for LocalMediaViewModel; kind 1 below yields
        // IptvViewModelFactory over a database-backed CategoryRepository for AppViewModel.
        SeriesViewModelFactory connectionStateListener = new SeriesViewModelFactory(this, 0);
        // The factory's requireActivity runs only at the first getValue, after the fragment is
        // attached, not during construction.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalMediaViewModel.class),
                new FragmentOwnerProvider(5, this),
                new FragmentOwnerProvider(6, this),
                connectionStateListener);

        SeriesViewModelFactory connectionStateListener2 = new SeriesViewModelFactory(this, 1);
        this.seriesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class),
                new FragmentOwnerProvider(7, this),
                new FragmentOwnerProvider(8, this),
                connectionStateListener2);

        this.stateObserver = new StateObserver(13, this);

        this.seriesCallback = new SeriesCallback(this, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((AppViewModel) this.seriesViewModel.getValue()).favoriteLiveTvs.removeObserver( new FunctionObserver(1, seriesCallback));
        ((LocalMediaViewModel) this.viewModel.getValue()).selection.removeObserver(stateObserver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both subscriptions use the view lifecycle owner, so LiveData detaches them on its own
        // when the view is destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        ((LocalMediaViewModel) this.viewModel.getValue()).selection.observe(getViewLifecycleOwner(), stateObserver);
        ((AppViewModel) this.seriesViewModel.getValue()).liveTvSearchResults.observe(getViewLifecycleOwner(), new FunctionObserver(1, seriesCallback));
    }

    @Override
    public LinearRecyclerPanelBinding createBinding() {
        // Inflated without a parent; the root has to be a ConstraintLayout for the cast when the
        // binding is built.
        View view = this.getLayoutInflater().inflate(R.layout.layout_recycler_panel, null, false);

        // id is advanced before each lookup so the exception names whichever required view is
        // absent: iconLayout first, then seriesRecyclerView.
        int id = R.id.iconLayout;
        LinearLayout iconLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.iconLayout);
        if (iconLayout != null) {
            id = R.id.seriesRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.seriesRecyclerView);
            if (recyclerView != null)
                return new LinearRecyclerPanelBinding((ConstraintLayout) view, iconLayout, recyclerView);
        }

        // getResourceName turns the numeric id into its full resource name for the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
