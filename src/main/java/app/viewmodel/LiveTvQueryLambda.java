package app.viewmodel;

import androidx.lifecycle.ViewModelKt;

import app.dispatch.ResultHandler;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Transformations;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import app.sorting.SortOrder;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LiveTvQueryLambda implements Function1 {

    public final int selector;
    public final AppViewModel viewModel;
    public final String query;

    public LiveTvQueryLambda(AppViewModel appViewModel, String series, int selector) {
        this.selector = selector;
        this.viewModel = appViewModel;
        this.query = series;
    }

    @Override
    public final Object invoke(Object p1) {
        // Selector 0 gives movies and 1 gives series. Any other value maps liveTvSearchQuery through
        // ResultHandler. The argument must be a SortOrder.
        switch (this.selector) {
            case 0:
                final SortOrder sortOrder0 = (SortOrder) p1;
                // Each call builds a new box and fetcher, so every sort order change starts a
                // separate paged flow.
                // Pages of 20 rows (the first load takes three pages).
                final PagingConfig box0 = new PagingConfig(20);
                final String query0 = this.query;
                final AppViewModel viewModel0 = this.viewModel;
                final LiveTvSourceLambda sourceLambda0 = new LiveTvSourceLambda(viewModel0, query0, sortOrder0, 0);
                final Pager fetcher0 = new Pager(box0, null, sourceLambda0);
                final CoroutineScope wrapper0 = ViewModelKt.getViewModelScope(viewModel0);
                // The flow is cached in the scope wrapper for viewModel0, so it is shared across
                // collectors rather than refetched for each one.
                return FlowLiveDataConversions.asLiveData(
                        CachedPagingDataKt.cachedIn(fetcher0.getFlow(), wrapper0));
            case 1:
                final SortOrder sortOrder1 = (SortOrder) p1;
                // Pages of 20 rows (the first load takes three pages).
                final PagingConfig box1 = new PagingConfig(20);
                final String query1 = this.query;
                final AppViewModel viewModel1 = this.viewModel;
                final LiveTvSourceLambda sourceLambda1 = new LiveTvSourceLambda(viewModel1, query1, sortOrder1, 1);
                final Pager fetcher1 = new Pager(box1, null, sourceLambda1);
                final CoroutineScope wrapper1 = ViewModelKt.getViewModelScope(viewModel1);
                return FlowLiveDataConversions.asLiveData(
                        CachedPagingDataKt.cachedIn(fetcher1.getFlow(), wrapper1));
            default:
                final SortOrder sortOrder2 = (SortOrder) p1;
                final AppViewModel viewModel2 = this.viewModel;
                // Unlike cases 0 and 1, this branch derives its result from liveTvSearchQuery instead
                // of a paging source.
                return Transformations.switchMap(
                        viewModel2.liveTvSearchQuery,
                        new ResultHandler(viewModel2, query, sortOrder2, 1));
        }
    }
}
