package app.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.FunctionObserver;
import app.ui.binding.LinearRecyclerGridBinding;
import app.ui.callbacks.ComponentFactory;
import app.util.ViewFinder;
import app.viewmodel.AppViewModel;
import app.viewmodel.FavoriteMoviesLoader;

/**
 * Shows favourite movies in a grid with an empty-state view.
 */
public final class MovieFavoritesFragment extends BindingFragment<LinearRecyclerGridBinding> {

    public final c4.o_2 viewModel;
    public final MovieFavoritesCallback favoritesObserver;

    public MovieFavoritesFragment() {
        ComponentFactory factory = new ComponentFactory(11, this);
        this.viewModel = u2.a_2.f(this, ma.t_2.a(AppViewModel.class), new FragmentScopeProvider(10, this), new FragmentScopeProvider(11, this), factory);
        // Held in a field so D and M wrap the same callback.
        this.favoritesObserver = new MovieFavoritesCallback(this, 0);
    }

    @Override
    public final void D() {
        this.f0 = true;
        ((AppViewModel) this.viewModel.getValue()).movieVideos.j(new FunctionObserver(20, this.favoritesObserver));
    }

    @Override
    public final void M(View view) {
        ma.j_2.f(view, "view");
        c4.o_2 viewModelLazy = this.viewModel;
        ((AppViewModel) viewModelLazy.getValue()).movieVideos.e(q(), new FunctionObserver(20, this.favoritesObserver));
        AppViewModel value = (AppViewModel) viewModelLazy.getValue();
        // The loader starts on every M call, so each new view reloads the favourite movies.
        wa.z_2.s(androidx.lifecycle.h0_2.j(value), null, 0, new FavoriteMoviesLoader(value, null), 3);
    }

    @Override
    public final v2.a_2 createBinding() {
        // Throws naming the first missing view, either the layout or the RecyclerView, rather than
        // returning a partial binding.
        View view = j().inflate(2131558549, null, false);
        int id = 2131362202;
        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362202);
        if (layout != null) {
            id = 2131362788;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362788);
            if (recyclerView != null) {
                return new LinearRecyclerGridBinding((ConstraintLayout) view, layout, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
