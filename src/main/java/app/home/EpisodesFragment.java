package app.home;

import android.os.Bundle;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.util.ViewFinder;
import contract.BindingContract;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FilterViewModel;
import app.ui.callbacks.LazyProvider;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerSubtitleBinding;

/**
 * Shows the series' episodes (the "Episodes" details tab) as a list with a text view beside it.
 */
public final class EpisodesFragment extends BindingFragment<RecyclerSubtitleBinding> {

    /**
     * The series cover, handed to the episode rows. Starts as an empty string, so it is never null
     * before being set.
     */
    public String cover = "";
    public final Lazy viewModel;
    public final EpisodesObserver episodesObserver;
    public final EpisodesObserver coverObserver;

    public EpisodesFragment() {
        LazyProvider provider = new LazyProvider(6);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilterViewModel.class), new FragmentScopeProvider(6, this), new FragmentScopeProvider(7, this), provider);
        this.episodesObserver = new EpisodesObserver(this, 0);
        this.coverObserver = new EpisodesObserver(this, 1);
    }

    /**
     * Only episodesObserver is passed here. coverObserver is not.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((FilterViewModel) this.viewModel.getValue()).episodes.removeObserver(this.episodesObserver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // seriesCover and episodes each get their own observer, both tied to the owner from
        // getViewLifecycleOwner().
        Intrinsics.checkNotNullParameter(view, "view");
        Lazy viewModelLazy = this.viewModel;
        ((FilterViewModel) viewModelLazy.getValue()).seriesCover.observe(getViewLifecycleOwner(), this.coverObserver);
        ((FilterViewModel) viewModelLazy.getValue()).episodes.observe(getViewLifecycleOwner(), this.episodesObserver);
    }

    @Override
    public final RecyclerSubtitleBinding createBinding() {
        // Throws naming the first missing view, either the RecyclerView or the TextView, rather
        // than returning a partial binding.
        View view = getLayoutInflater().inflate(2131558547, null, false);
        int id = 2131362779;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362779);
        if (recyclerView != null) {
            id = 2131363007;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131363007);
            if (textView != null) {
                return new RecyclerSubtitleBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
