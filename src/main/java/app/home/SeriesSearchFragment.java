package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerCaptionBinding;
import app.ui.callbacks.LazyProvider;
import app.ui.callbacks.StateObserver;
import app.util.ViewFinder;
import app.viewmodel.FilterViewModel;

/**
 * Shows the favourites state from the filter view model as a list with a caption.
 */
public final class SeriesSearchFragment extends BindingFragment<RecyclerCaptionBinding> {

    public final c4.o_2 viewModel;
    public final StateObserver seriesObserver;

    public SeriesSearchFragment() {
        LazyProvider provider = new LazyProvider(9);
        this.viewModel = u2.a_2.f(this, ma.t_2.a(FilterViewModel.class), new FragmentOwnerProvider(23, this), new FragmentOwnerProvider(24, this), provider);
        // Kept in a field so D and M pass the same observer instance.
        this.seriesObserver = new StateObserver(18, this);
    }

    @Override
    public final void D() {
        this.f0 = true;
        FilterViewModel filterViewModel = (FilterViewModel) this.viewModel.getValue();
        StateObserver observer = this.seriesObserver;
        // This is the same observer instance that M passes to e.
        filterViewModel.favoritesState.j(observer);
    }

    @Override
    public final void M(View view) {
        ma.j_2.f(view, "view");
        FilterViewModel filterViewModel = (FilterViewModel) this.viewModel.getValue();
        l0.Q_2 owner = q();
        StateObserver observer = this.seriesObserver;
        // The observer is tied to the owner from q() rather than to the fragment itself.
        filterViewModel.favoritesState.e(owner, observer);
    }

    @Override
    public final v2.a_2 createBinding() {
        // Throws naming the first missing view, either the RecyclerView or the TextView, rather
        // than returning a partial binding.
        View view = j().inflate(2131558567, null, false);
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
