package app.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingContract;
import app.lazy.FragmentNativeAdBinding;
import app.lifecycle.ViewModelLazyFactory;
import app.ui.binding.LinearRecyclerPanelBinding;
import app.ui.callbacks.StateObserver;
import app.util.ViewFinder;
import app.viewmodel.AppViewModel;
import app.viewmodel.LocalMediaViewModel;

import com.lanmelia.iptv.player.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Recycler panel driven by two view models. LocalMediaViewModel.selection goes to stateObserver
 * and AppViewModel.searchResults goes to seriesCallback.
 */
public final class SeriesGridFragment extends BindingFragment<LinearRecyclerPanelBinding> {

    public final FragmentNativeAdBinding viewModel;

    public final SeriesCallback seriesCallback;

    public final FragmentNativeAdBinding seriesViewModel;

    public final StateObserver stateObserver;

    public SeriesGridFragment() {

        // The listener is passed as the view-model factory producer. It runs only when the lazy is
        // first read, not in this constructor.
        ConnectionStateListener connectionStateListener = new ConnectionStateListener(this, 0);
        viewModel = ViewModelLazyFactory.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalMediaViewModel.class),
                new FragmentOwnerProvider(5, this),
                new FragmentOwnerProvider(6, this),
                connectionStateListener);

        ConnectionStateListener connectionStateListener2 = new ConnectionStateListener(this, 1);
        this.seriesViewModel = ViewModelLazyFactory.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class),
                new FragmentOwnerProvider(7, this),
                new FragmentOwnerProvider(8, this),
                connectionStateListener2);

        // Observers are kept in fields so the same instance passed to observe can later be passed
        // to removeObserver, which matches by identity.
        this.stateObserver = new StateObserver(13, this);

        this.seriesCallback = new SeriesCallback(this, 0);
    }

    @Override
    public void onStart() {
        // Setting mCalled satisfies the Fragment super-call check without calling super.onStart().
        mCalled = true;

        ((AppViewModel) this.seriesViewModel.getValue()).seriesCast.removeObserver( new ObserverWrapper(1, seriesCallback));
        ((LocalMediaViewModel) this.viewModel.getValue()).selection.removeObserver(stateObserver);
    }

    @Override
    public void onViewCreated(View view) {
        // Observers are tied to the view lifecycle owner. LiveData detaches them when the view is
        // destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        ((LocalMediaViewModel) this.viewModel.getValue()).selection.observe(getViewLifecycleOwner(), stateObserver);
        ((AppViewModel) this.seriesViewModel.getValue()).searchResults.observe(getViewLifecycleOwner(), new ObserverWrapper(1, seriesCallback));
    }

    @Override
    public BindingContract createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.layout_recycler_panel, null, false);

        // id follows the lookup in progress, so the exception names the missing child.
        int id = R.id.iconLayout;
        LinearLayout iconLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.iconLayout);
        if (iconLayout != null) {
            id = R.id.seriesRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.seriesRecyclerView);
            if (recyclerView != null)
                return new LinearRecyclerPanelBinding((ConstraintLayout) view, iconLayout, recyclerView);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
