/*
 * Holds the binding with an icon row and a movies recycler, plus two lazily created view models
 * whose factories come from MediaViewModelFactory. The observers are created once in the
 * constructor and registered against the view lifecycle each time a view is created.
 * MovieSearchCallback builds the grid itself; this class does not touch the recycler after binding
 * it.
 */
package app.home;

import app.dispatch.FunctionObserver;
import android.os.Bundle;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.LocalMediaViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import app.ui.binding.LinearRecyclerFooterBinding;
import app.ui.callbacks.StateObserver;
import app.viewmodel.AppViewModel;

import com.lanmelia.iptv.player.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Movie grid fed by LocalMediaViewModel.selection through stateObserver and
 * AppViewModel.movieSearchResults through movieCallback.
 */
public final class MovieSearchResultsFragment extends BindingFragment<LinearRecyclerFooterBinding> {
    public final Lazy viewModel;

    public final Lazy movieViewModel;

    public final StateObserver stateObserver;

    public final MovieSearchCallback movieCallback;

    public MovieSearchResultsFragment() {
        // Kind 0 supplies ApplicationViewModelFactory and kind 1 supplies IptvViewModelFactory. Both call
        // requireActivity, which is safe only because the lazies defer them past construction.
        MediaViewModelFactory viewmodelFactory = new MediaViewModelFactory(this,0);
        // Only a lazy is stored; LocalMediaViewModel is first built by the getValue call in
        // onViewCreated.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalMediaViewModel.class),
                new FragmentOwnerProvider(9,this),
                new FragmentOwnerProvider(10,this),
                viewmodelFactory
        );

        MediaViewModelFactory viewmodelFactory2 = new MediaViewModelFactory(this,1);
        this.movieViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class),
                new FragmentOwnerProvider(11,this),
                new FragmentOwnerProvider(12,this),
                viewmodelFactory2

        );

        this.stateObserver = new StateObserver(14,this);

        // Kind 0 so that list deliveries rebuild the grid; MovieSearchCallback makes its own
        // kind-1 instance for clicks.
        this.movieCallback = new MovieSearchCallback(this,0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AppViewModel) this.movieViewModel.getValue()).movieSearchResults.removeObserver(( new FunctionObserver(2, movieCallback)));
        ((LocalMediaViewModel) this.viewModel.getValue()).selection.removeObserver( stateObserver);
    }

    /**
     * Uses the view lifecycle owner, so a recreated view registers stateObserver again and
     * LiveData replays the latest search results to the new wrapper.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ((LocalMediaViewModel) this.viewModel.getValue()).selection.observe(this.getViewLifecycleOwner(), stateObserver);
        ((AppViewModel) this.movieViewModel.getValue()).movieSearchResults.observe(this.getViewLifecycleOwner(),new FunctionObserver(2,movieCallback));
    }

    @Override
    public LinearRecyclerFooterBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.layout_recycler_footer, null, false);

        // id follows the lookup, so the exception names iconLayout if that is absent, and
        // otherwise moviesRecyclerView.
        int id = R.id.iconLayout;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.iconLayout);
        if (linearLayout != null) {
            id = R.id.moviesRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.moviesRecyclerView);
            if (recyclerView != null)
                return new LinearRecyclerFooterBinding((ConstraintLayout) view, linearLayout, recyclerView);
        }

        // getResourceName turns the numeric id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
