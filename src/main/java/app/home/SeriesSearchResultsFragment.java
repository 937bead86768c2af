/*
 * Lists the results of a series search. Two view models are created lazily through
 * SeriesViewModelFactory cases 0 and 1. LocalMediaViewModel supplies the selection that
 * folderObserver watches, and AppViewModel supplies seriesSearchResults, which reach itemObserver
 * through a FunctionObserver. onViewCreated attaches both observers to the view lifecycle owner
 * and onDestroyView passes them to removeObserver. createBinding needs both the LinearLayout and
 * the RecyclerView to exist.
 */
package app.home;

import app.dispatch.FunctionObserver;
import android.os.Bundle;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.LocalMediaViewModel;
import app.viewmodel.AppViewModel;
import app.ui.callbacks.StateObserver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LinearRecyclerHeaderBinding;

/**
 * Shows the series found by the search (AppViewModel.seriesSearchResults); each query that
 * LocalMediaViewModel.selection emits starts a new series search.
 */
public final class SeriesSearchResultsFragment extends BindingFragment<LinearRecyclerHeaderBinding> {

    /**
     * Neither view model exists until its first getValue() call, made in onViewCreated or
     * onDestroyView.
     */
    public final Lazy mediaViewModel;
    public final Lazy libraryViewModel;
    public final StateObserver folderObserver;
    public final SeriesSearchCallback itemObserver;

    public SeriesSearchResultsFragment() {
        SeriesViewModelFactory ownerFactory = new SeriesViewModelFactory(this, 0);
        this.mediaViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalMediaViewModel.class), new FragmentOwnerProvider(13, this), new FragmentOwnerProvider(14, this), ownerFactory);
        SeriesViewModelFactory factoryOwner = new SeriesViewModelFactory(this, 1);
        this.libraryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class), new FragmentOwnerProvider(15, this), new FragmentOwnerProvider(16, this), factoryOwner);
        // Both observers are kept in fields so that onDestroyView and onViewCreated are handed the same folderObserver and
        // itemObserver instances.
        this.folderObserver = new StateObserver(15, this);
        this.itemObserver = new SeriesSearchCallback(this, 0);
    }

    /**
     * The observers passed to removeObserver here are the ones onViewCreated passes to observe.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((AppViewModel) this.libraryViewModel.getValue()).seriesSearchResults.removeObserver(new FunctionObserver(3, this.itemObserver));
        ((LocalMediaViewModel) this.mediaViewModel.getValue()).selection.removeObserver(this.folderObserver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The selection observer is attached before the results observer. Both are bound to
        // getViewLifecycleOwner(), so LiveData stops calling them once the view is destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        ((LocalMediaViewModel) this.mediaViewModel.getValue()).selection.observe(getViewLifecycleOwner(), this.folderObserver);
        ((AppViewModel) this.libraryViewModel.getValue()).seriesSearchResults.observe(getViewLifecycleOwner(), new FunctionObserver(3, this.itemObserver));
    }

    @Override
    public final LinearRecyclerHeaderBinding createBinding() {
        View view = getLayoutInflater().inflate(2131558565, null, false);
        // id tracks the view being looked up, so when the LinearLayout is found but 2131362794 is
        // missing, the exception message carries that id's resource name.
        int id = 2131362202;
        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362202);
        if (layout != null) {
            id = 2131362794;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362794);
            if (recyclerView != null) {
                return new LinearRecyclerHeaderBinding((ConstraintLayout) view, layout, recyclerView);
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource, and that
        // exception would replace the NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
