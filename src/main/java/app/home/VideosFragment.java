package app.home;

import android.os.Bundle;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerCaptionBinding;
import app.ui.callbacks.LazyProvider;
import app.ui.callbacks.StateObserver;
import app.viewmodel.FilterViewModel;

/**
 * Shows the videos of the movie or series (the "Videos" details tab) from the filter view model as
 * a list with a caption.
 */
public final class VideosFragment extends BindingFragment<RecyclerCaptionBinding> {

    public final Lazy viewModel;
    public final StateObserver seriesObserver;

    public VideosFragment() {
        LazyProvider provider = new LazyProvider(9);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilterViewModel.class), new FragmentOwnerProvider(23, this), new FragmentOwnerProvider(24, this), provider);
        // Kept in a field so onDestroyView and onViewCreated pass the same observer instance.
        this.seriesObserver = new StateObserver(18, this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        FilterViewModel filterViewModel = (FilterViewModel) this.viewModel.getValue();
        StateObserver observer = this.seriesObserver;
        // This is the same observer instance that onViewCreated passes to observe.
        filterViewModel.videos.removeObserver(observer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FilterViewModel filterViewModel = (FilterViewModel) this.viewModel.getValue();
        LifecycleOwner owner = getViewLifecycleOwner();
        StateObserver observer = this.seriesObserver;
        // The observer is tied to the owner from getViewLifecycleOwner() rather than to the fragment itself.
        filterViewModel.videos.observe(owner, observer);
    }

    @Override
    public final RecyclerCaptionBinding createBinding() {
        // Throws naming the first missing view, either the RecyclerView or the TextView, rather
        // than returning a partial binding.
        View view = getLayoutInflater().inflate(2131558567, null, false);
        int id = 2131362797;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362797);
        if (recyclerView != null) {
            id = 2131363007;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131363007);
            if (textView != null) {
                return new RecyclerCaptionBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
