/*
 * Shows the user's favorite series as a three-column grid. Once the view exists, it observes
 * AppViewModel.favoriteSeries with the kind 0 SeriesListCallback and then starts
 * FavoriteSeriesLoader in the view model's coroutine scope. Each emitted list goes to that
 * callback, which toggles the empty-state layout and installs a fresh adapter. createBinding
 * supplies the layout that the callback reaches through binding.
 */
package app.home;

import android.os.Bundle;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Lazy;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.FunctionObserver;
import app.ui.binding.LinearRecyclerListBinding;
import app.ui.callbacks.ComponentFactory;
import app.viewmodel.AppViewModel;
import app.viewmodel.FavoriteSeriesLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FavoriteSeriesFragment extends BindingFragment<LinearRecyclerListBinding> {
    public final Lazy viewModel;
    /**
     * The kind 0 SeriesListCallback wrapped by the observer registered in onViewCreated and by the
     * one removed in onDestroyView.
     */
    public final SeriesListCallback adapter;

    public FavoriteSeriesFragment() {
        ComponentFactory factoryProducer = new ComponentFactory(12, this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class), new FragmentFactoryLambda(12, this), new FragmentFactoryLambda(13, this), factoryProducer);
        this.adapter = new SeriesListCallback(this, 0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((AppViewModel) this.viewModel.getValue()).favoriteSeries.removeObserver(new FunctionObserver(21, this.adapter));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observing with the view lifecycle owner ties delivery to this view, so no updates arrive
        // while the view is destroyed.
        Lazy viewModelLazy = this.viewModel;
        ((AppViewModel) viewModelLazy.getValue()).favoriteSeries.observe(getViewLifecycleOwner(), new FunctionObserver(21, this.adapter));
        AppViewModel value = (AppViewModel) viewModelLazy.getValue();
        // The load runs in viewModelScope, which is cancelled when the view model is cleared, not
        // when this view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteSeriesLoader(value, null));
    }

    @Override
    public final LinearRecyclerListBinding createBinding() {
        View tryInflate = getLayoutInflater().inflate(2131558550, null, false);
        // missingId holds the ID of the lookup in progress, so the exception below names the first
        // required view that is absent.
        int missingId = 2131362202;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(tryInflate, 2131362202);
        if (linearLayout != null) {
            missingId = 2131362794;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(tryInflate, 2131362794);
            if (recyclerView != null) {
                return new LinearRecyclerListBinding((ConstraintLayout) tryInflate, linearLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(tryInflate.getResources().getResourceName(missingId)));
    }
}
