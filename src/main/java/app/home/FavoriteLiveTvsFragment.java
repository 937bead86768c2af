/*
 * Shows favourite live channels from an activity-scoped AppViewModel. While the view exists, its
 * favoriteLiveTvs LiveData feeds favoritesObserver through a FunctionObserver wrapper.
 * onViewCreated registers that observer before it launches FavoriteLiveTvsLoader in the view
 * model's scope. createBinding inflates the layout and requires both its LinearLayout and its
 * RecyclerView.
 */
package app.home;

import android.os.Bundle;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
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
import app.ui.binding.LinearRecyclerBinding;
import app.ui.callbacks.ComponentFactory;
import app.viewmodel.AppViewModel;
import app.viewmodel.FavoriteLiveTvsLoader;

/**
 * Shows favourite live channels in a grid with an empty-state view.
 */
public final class FavoriteLiveTvsFragment extends BindingFragment<LinearRecyclerBinding> {

    public final Lazy viewModel;
    public final LiveTvFragmentCallback favoritesObserver;

    public FavoriteLiveTvsFragment() {
        ComponentFactory factory = new ComponentFactory(10, this);
        // FragmentScopeProvider kinds 8 and 9 return the activity's view model store and creation
        // extras. Any fragment of the same activity that asks for AppViewModel this way therefore
        // gets this same instance.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class), new FragmentScopeProvider(8, this), new FragmentScopeProvider(9, this), factory);
        // Held in a field so onDestroyView and onViewCreated wrap the same callback.
        this.favoritesObserver = new LiveTvFragmentCallback(this, 0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((AppViewModel) this.viewModel.getValue()).favoriteLiveTvs.removeObserver(new FunctionObserver(19, this.favoritesObserver));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Lazy viewModelLazy = this.viewModel;
        ((AppViewModel) viewModelLazy.getValue()).favoriteLiveTvs.observe(getViewLifecycleOwner(), new FunctionObserver(19, this.favoritesObserver));
        // The loader runs in the view model's scope, not the view's, so it is not cancelled when
        // this view is destroyed.
        AppViewModel value = (AppViewModel) viewModelLazy.getValue();
        // The loader starts on every onViewCreated call, so each new view reloads the favourites.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteLiveTvsLoader(value, null));
    }

    @Override
    public final LinearRecyclerBinding createBinding() {
        // Throws naming the first missing view, either the layout or the RecyclerView, rather than
        // returning a partial binding.
        View view = getLayoutInflater().inflate(2131558548, null, false);
        // id holds the id of the lookup in progress. If the LinearLayout is missing the message
        // names it; otherwise id moves on to the RecyclerView's.
        int id = 2131362202;
        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362202);
        if (layout != null) {
            id = 2131362786;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362786);
            if (recyclerView != null) {
                // The inflated root is cast to ConstraintLayout, so a layout with any other root
                // type throws ClassCastException here.
                return new LinearRecyclerBinding((ConstraintLayout) view, layout, recyclerView);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
