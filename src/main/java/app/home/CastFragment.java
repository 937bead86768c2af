/*
 * Shows cast members as a three-column grid. FilterViewModel is created lazily on first use. The
 * two observers are registered against the view lifecycle once the view exists and are removed
 * again in onDestroyView. Each non-empty delivery makes CastObserver call showCast, which installs
 * a new layout manager and adapter.
 */
package app.home;

import android.os.Bundle;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.CastAdapter;
import kotlin.Lazy;
import app.ui.binding.RecyclerTitleBinding;
import app.ui.callbacks.LazyProvider;
import app.viewmodel.FilterViewModel;

import com.lanmelia.iptv.player.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Cast grid with a text view. It is fed by two FilterViewModel streams: movieCast through
 * CastObserver kind 0 and seriesCast through kind 1.
 */
public final class CastFragment extends BindingFragment<RecyclerTitleBinding> {

    public final Lazy viewModel;


    public final CastObserver castObserver;

    public final CastObserver tmdbCastObserver;


    public CastFragment() {

        LazyProvider lazyProvider = new LazyProvider(5);
        // Only a lazy is stored here; FilterViewModel is built on the first getValue in
        // onViewCreated, with the two lambdas as store and extras producers and lazyProvider as
        // the factory producer, in AndroidX parameter order.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilterViewModel.class),
                new FragmentFactoryLambda(4, this),
                new FragmentFactoryLambda(5, this),
                lazyProvider);

        // Kept in fields so that removeObserver receives the same instances that were passed to
        // observe, because LiveData matches observers by identity.
        this.castObserver = new CastObserver(this,0);

        this.tmdbCastObserver = new CastObserver(this,1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        FilterViewModel filterViewModel = (FilterViewModel) this.viewModel.getValue();
        filterViewModel.movieCast.removeObserver(castObserver);
        filterViewModel = (FilterViewModel) this.viewModel.getValue();
        filterViewModel.seriesCast.removeObserver( tmdbCastObserver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FilterViewModel filterViewModel = (FilterViewModel) this.viewModel.getValue();
        // With the view lifecycle owner, deliveries stop once the view is destroyed, and a
        // recreated view subscribes again here and receives the latest value.
        filterViewModel.movieCast.observe(this.getViewLifecycleOwner(), castObserver);
        filterViewModel = (FilterViewModel) this.viewModel.getValue();
        filterViewModel.seriesCast.observe(this.getViewLifecycleOwner(), tmdbCastObserver);
    }

    @Override
    public RecyclerTitleBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.layout_recycler_grid, null, false);

        int id = R.id.recyclerView;
        // id always holds the view being looked up, so the exception reports the first required
        // child that is absent, for example textView when recyclerView was found.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.textView;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.textView);
            if (textView != null)
                return new RecyclerTitleBinding((ConstraintLayout) view, recyclerView, textView);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Builds a fresh grid and CastAdapter on every call; checkNotNull throws if binding was
     * already cleared in onDestroy.
     */
    public final void showCast(ArrayList castList) {
        RecyclerTitleBinding binding = (RecyclerTitleBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.getClass();

        // The result is discarded; the call only throws early if the fragment is not attached to a
        // context.
        this.requireContext();
        GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        CastAdapter adapter = new CastAdapter(castList);
        recyclerView.setAdapter(adapter);

    }

}
