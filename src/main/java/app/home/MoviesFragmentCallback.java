package app.home;

import androidx.lifecycle.ViewModelProvider;

import com.lanmelia.iptv.player.views.fragments.MoviesFragment;

import app.sorting.SortOrder;
import app.viewmodel.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks of the movies tab. Mode 3 receives the order picked in the category sort dialog
 * (StateObserver kind 12) and stores it in the catalogue view model's moviesSortPref, which
 * re-sorts sortedMoviesCategories. The view model is the one the tab already holds in its
 * activity's store.
 */
public final class MoviesFragmentCallback implements Function1 {
    public final MoviesFragment fragment;
    public final int mode;

    public MoviesFragmentCallback(MoviesFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item) {
        SortOrder sortOrder = (SortOrder) item;
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        AppViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(AppViewModel.class);
        viewModel.moviesSortPref.setValue(sortOrder);
        return Unit.INSTANCE;
    }
}
