/*
 * Shows FilterViewModel's backdrops LiveData in a recycler view under a header text view, with the
 * views bound in createBinding. The observer is registered with the view lifecycle owner in
 * onViewCreated and removed in onDestroyView.
 */
package app.home;

import android.os.Bundle;
import kotlin.jvm.internal.Reflection;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FilterViewModel;
import app.ui.callbacks.LazyProvider;
import app.ui.callbacks.StateObserver;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.RecyclerHeaderBinding;

/**
 * Shows the backdrop images of the movie or series (the "Photos" details tab) in a recycler with a
 * header, following FilterViewModel's backdrops.
 */
public final class PhotosFragment extends BindingFragment<RecyclerHeaderBinding> {
    /**
     * FilterViewModel resolved on first use. Its store and extras come from ViewModelInitializer
     * indices 27 and 28, and its factory from LazyProvider index 8.
     */
    public final Lazy viewModel;
    /**
     * A single StateObserver instance, so onDestroyView can remove the same object onViewCreated
     * registered.
     */
    public final StateObserver imagesObserver;

    public PhotosFragment() {
        LazyProvider lazyProvider = new LazyProvider(8);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilterViewModel.class), new ViewModelInitializer(27, this), new ViewModelInitializer(28, this), lazyProvider);
        this.imagesObserver = new StateObserver(10, this);
    }

    @Override
    public final RecyclerHeaderBinding createBinding() {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        View inflate = getLayoutInflater().inflate(2131558560, null, false);
        // i tracks the ID being checked so the exception can name the missing view.
        int i = 2131362781;
        RecyclerView view = (RecyclerView) ViewFinder.findChildViewById(inflate, 2131362781);
        if (view != null) {
            i = 2131363007;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131363007);
            if (textView != null) {
                return new RecyclerHeaderBinding((ConstraintLayout) inflate, view, textView);
            }
        }
        // Reached only if the recycler or the header text is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((FilterViewModel) this.viewModel.getValue()).backdrops.removeObserver(this.imagesObserver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((FilterViewModel) this.viewModel.getValue()).backdrops.observe(getViewLifecycleOwner(), this.imagesObserver);
    }
}
