package app.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.FunctionObserver;
import app.ui.binding.LinearRecyclerBinding;
import app.ui.callbacks.ComponentFactory;
import app.util.ViewFinder;
import app.viewmodel.AppViewModel;
import app.viewmodel.FavoriteLiveTvsLoader;

/**
 * Shows favourite live channels in a grid with an empty-state view.
 */
public final class LiveTvFragment2 extends BindingFragment<LinearRecyclerBinding> {

    public final c4.o_2 viewModel;
    public final LiveTvFragmentCallback favoritesObserver;

    public LiveTvFragment2() {
        ComponentFactory factory = new ComponentFactory(10, this);
        this.viewModel = u2.a_2.f(this, ma.t_2.a(AppViewModel.class), new FragmentScopeProvider(8, this), new FragmentScopeProvider(9, this), factory);
        // Held in a field so D and M wrap the same callback.
        this.favoritesObserver = new LiveTvFragmentCallback(this, 0);
    }

    @Override
    public final void D() {
        this.f0 = true;
        ((AppViewModel) this.viewModel.getValue()).seriesCast.j(new FunctionObserver(19, this.favoritesObserver));
    }

    @Override
    public final void M(View view) {
        ma.j_2.f(view, "view");
        c4.o_2 viewModelLazy = this.viewModel;
        ((AppViewModel) viewModelLazy.getValue()).seriesCast.e(q(), new FunctionObserver(19, this.favoritesObserver));
        AppViewModel value = (AppViewModel) viewModelLazy.getValue();
        // The loader starts on every M call, so each new view reloads the favourites.
        wa.z_2.s(androidx.lifecycle.h0_2.j(value), null, 0, new FavoriteLiveTvsLoader(value, null), 3);
    }

    @Override
    public final v2.a_2 createBinding() {
        // Throws naming the first missing view, either the layout or the RecyclerView, rather than
        // returning a partial binding.
        View view = j().inflate(2131558548, null, false);
        int id = 2131362202;
        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362202);
        if (layout != null) {
            id = 2131362786;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362786);
            if (recyclerView != null) {
                return new LinearRecyclerBinding((ConstraintLayout) view, layout, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
