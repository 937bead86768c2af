/*
 * Gives AppViewModel one Function1 class whose behaviour depends on a selector fixed at
 * construction. Selectors 0 to 2 take a SortOrder and return coroutine LiveData run by a loader.
 * Selectors 3 to 5 take a search String and return a switchMap over a sort-option LiveData. The
 * rest take a List, post it to one of the view model's LiveData fields and return Unit. The
 * argument is cast without checks, so a wrong type throws ClassCastException.
 */
package app.viewmodel;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.sorting.SortOrder;

import java.util.List;

/**
 * Function1 that, depending on {@link #selector}, builds a LiveData for
 * the {@link AppViewModel} or posts a list to one of its LiveData fields.
 */
public final class FlowDispatchLambda implements Function1 {

    public final int selector;
    public final AppViewModel viewModel;

    public FlowDispatchLambda(AppViewModel appViewModel, int selector) {
        this.selector = selector;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.selector) {
            case 0:
                final SortOrder sortOrder0 = (SortOrder) p1;
                final AppViewModel viewModel0 = this.viewModel;
                // The block runs in the view model scope's context. The 5000 ms timeout keeps it
                // running that long after the last observer leaves before it is cancelled, so a
                // brief loss of observers does not restart the load.
                return CoroutineLiveDataKt.liveData(
                        ViewModelKt.getViewModelScope(viewModel0).getCoroutineContext(),
                        5000L,
                        new LiveLoader(viewModel0, sortOrder0, null)
                );
            case 1:
                final SortOrder sortOrder1 = (SortOrder) p1;
                final AppViewModel viewModel1 = this.viewModel;
                return CoroutineLiveDataKt.liveData(
                        ViewModelKt.getViewModelScope(viewModel1).getCoroutineContext(),
                        5000L,
                        new VodLoader(viewModel1, sortOrder1, null)
                );
            case 2:
                final SortOrder sortOrder2 = (SortOrder) p1;
                final AppViewModel viewModel2 = this.viewModel;
                return CoroutineLiveDataKt.liveData(
                        ViewModelKt.getViewModelScope(viewModel2).getCoroutineContext(),
                        5000L,
                        new LoadCategoriesJob(viewModel2, sortOrder2, null)
                );
            // Selectors 3, 4 and 5 pair the movies, series and TV sort options with
            // LiveTvQueryLambda selectors 0, 1 and 2. The query lambda's selector 0 reads the
            // movies DAO, 1 reads the series DAO, and 2 maps liveTvSearchQuery.
            case 3:
                final String filter3 = (String) p1;
                final AppViewModel viewModel3 = this.viewModel;
                // The returned LiveData re-runs the LiveTvQueryLambda each time moviesSortOption
                // changes, and the search string captured here stays fixed for this LiveData's
                // life.
                return Transformations.switchMap(
                        viewModel3.moviesSortOption,
                        new LiveTvQueryLambda(viewModel3, filter3, 0)
                );
            case 4:
                final String search4 = (String) p1;
                final AppViewModel viewModel4 = this.viewModel;
                return Transformations.switchMap(
                        viewModel4.seriesSortOption,
                        new LiveTvQueryLambda(viewModel4, search4, 1)
                );
            case 5:
                final String search5 = (String) p1;
                final AppViewModel viewModel5 = this.viewModel;
                return Transformations.switchMap(
                        viewModel5.tvSortOption,
                        new LiveTvQueryLambda(viewModel5, search5, 2)
                );
            // Selectors 6 to 8 post to the favourite live TV, movie and series lists, in that
            // order; postValue lets the caller run on any thread.
            case 6:
                final List seriesList = (List) p1;
                viewModel.favoriteLiveTvs.postValue(seriesList);
                return Unit.INSTANCE;
            case 7:
                final List movieList = (List) p1;
                viewModel.favoriteMovies.postValue(movieList);
                return Unit.INSTANCE;
            case 8:
                final List seriesDetails = (List) p1;
                viewModel.favoriteSeries.postValue(seriesDetails);
                return Unit.INSTANCE;
            case 9:
                final List movies = (List) p1;
                viewModel.moviesLoading.postValue(movies);
                return Unit.INSTANCE;
            // Selector 9 above posts to moviesLoading; this default catches 10 and every other
            // value and posts to seriesLoading.
            default:
                final List series = (List) p1;
                viewModel.seriesLoading.postValue(series);
                return Unit.INSTANCE;
        }
    }
}
