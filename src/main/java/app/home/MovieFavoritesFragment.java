/*
 * Shows the user's favourite movies from AppViewModel in a grid. The view model is created lazily
 * through ComponentFactory 11 and the fragment scope providers. onViewCreated observes its
 * favoriteMovies LiveData with a FunctionObserver around a case-0 MovieFavoritesCallback, which
 * fills the grid, and then launches FavoriteMoviesLoader to load the list. createBinding inflates
 * the layout and must find both the empty-state LinearLayout and the RecyclerView.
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
import app.ui.binding.LinearRecyclerGridBinding;
import app.ui.callbacks.ComponentFactory;
import app.viewmodel.AppViewModel;
import app.viewmodel.FavoriteMoviesLoader;

public final class MovieFavoritesFragment extends BindingFragment<LinearRecyclerGridBinding> {

    /**
     * Not created until the first getValue() call, which happens in onViewCreated or
     * onDestroyView.
     */
    public final Lazy viewModel;
    public final MovieFavoritesCallback favoritesObserver;

    public MovieFavoritesFragment() {
        ComponentFactory factory = new ComponentFactory(11, this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class), new FragmentScopeProvider(10, this), new FragmentScopeProvider(11, this), factory);
        // Held in a field so onDestroyView and onViewCreated wrap the same callback.
        this.favoritesObserver = new MovieFavoritesCallback(this, 0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((AppViewModel) this.viewModel.getValue()).favoriteMovies.removeObserver(new FunctionObserver(20, this.favoritesObserver));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Lazy viewModelLazy = this.viewModel;
        ((AppViewModel) viewModelLazy.getValue()).favoriteMovies.observe(getViewLifecycleOwner(), new FunctionObserver(20, this.favoritesObserver));
        AppViewModel value = (AppViewModel) viewModelLazy.getValue();
        // The loader starts on every onViewCreated call, so each new view reloads the favourite movies.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteMoviesLoader(value, null));
    }

    @Override
    public final LinearRecyclerGridBinding createBinding() {
        View view = getLayoutInflater().inflate(2131558549, null, false);
        // id is updated before each lookup, so the exception names the first missing view. If the
        // LinearLayout is found but 2131362788 is not, the message carries that id's resource
        // name.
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
