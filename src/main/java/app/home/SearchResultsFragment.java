package app.home;

import app.viewmodel.FilterViewModel;
import app.ui.callbacks.LazyProvider;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerSubtitleBinding;
import app.util.ViewFinder;

/**
 * Shows filter results as a list with a text view beside it.
 */
public final class SearchResultsFragment extends BindingFragment<RecyclerSubtitleBinding> {

    /**
     * Starts as an empty string, so it is never null before being set.
     */
    public String query = "";
    public final c4.o_2 viewModel;
    public final EpisodesObserver resultsObserver;
    public final EpisodesObserver emptyObserver;

    public SearchResultsFragment() {
        LazyProvider provider = new LazyProvider(6);
        this.viewModel = u2.a_2.f(this, ma.t_2.a(FilterViewModel.class), new FragmentScopeProvider(6, this), new FragmentScopeProvider(7, this), provider);
        this.resultsObserver = new EpisodesObserver(this, 0);
        this.emptyObserver = new EpisodesObserver(this, 1);
    }

    /**
     * Only resultsObserver is passed here. emptyObserver is not.
     */
    @Override
    public final void D() {
        this.f0 = true;
        ((FilterViewModel) this.viewModel.getValue()).seriesState.j(this.resultsObserver);
    }

    @Override
    public final void M(View view) {
        // searchState and seriesState each get their own observer, both tied to the owner from
        // q().
        ma.j_2.f(view, "view");
        c4.o_2 viewModelLazy = this.viewModel;
        ((FilterViewModel) viewModelLazy.getValue()).searchState.e(q(), this.emptyObserver);
        ((FilterViewModel) viewModelLazy.getValue()).seriesState.e(q(), this.resultsObserver);
    }

    @Override
    public final v2.a_2 createBinding() {
        // Throws naming the first missing view, either the RecyclerView or the TextView, rather
        // than returning a partial binding.
        View view = j().inflate(2131558547, null, false);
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
