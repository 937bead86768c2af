package app.viewmodel;

import androidx.lifecycle.h0_2;

import app.dispatch.ResultHandler;
import app.paging.flow.FetchFlowBlock;
import app.paging.flow.FlowFetcher;
import app.paging.flow.FlowKt;
import app.paging.flow.ResultBox;
import functions.Function1;
import scope.CoroutineScopeWrapper;
import sorting.SortOrder;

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
        // Selector 0 gives movies and 1 gives series. Any other value maps errorMessage through
        // ResultHandler. The argument must be a SortOrder.
        switch (this.selector) {
            case 0:
                final SortOrder sortOrder0 = (SortOrder) p1;
                // Each call builds a new box and fetcher, so every sort order change starts a
                // separate paged flow.
                final ResultBox box0 = new ResultBox();
                final String query0 = this.query;
                final AppViewModel viewModel0 = this.viewModel;
                final LiveTvSourceLambda sourceLambda0 = new LiveTvSourceLambda(viewModel0, query0, sortOrder0, 0);
                final FetchFlowBlock fetchBlock0 = new FetchFlowBlock(sourceLambda0, null);
                final FlowFetcher fetcher0 = new FlowFetcher(fetchBlock0, null, box0);
                final CoroutineScopeWrapper wrapper0 = h0_2.j(viewModel0);
                // The flow is cached in the scope wrapper for viewModel0, so it is shared across
                // collectors rather than refetched for each one.
                return h0_2.a(
                        FlowKt.cachedIn(fetcher0.flow, wrapper0));
            case 1:
                final SortOrder sortOrder1 = (SortOrder) p1;
                final ResultBox box1 = new ResultBox();
                final String query1 = this.query;
                final AppViewModel viewModel1 = this.viewModel;
                final LiveTvSourceLambda sourceLambda1 = new LiveTvSourceLambda(viewModel1, query1, sortOrder1, 1);
                final FetchFlowBlock fetchBlock1 = new FetchFlowBlock(sourceLambda1, null);
                final FlowFetcher fetcher1 = new FlowFetcher(fetchBlock1, null, box1);
                final CoroutineScopeWrapper wrapper1 = h0_2.j(viewModel1);
                return h0_2.a(
                        FlowKt.cachedIn(fetcher1.flow, wrapper1));
            default:
                final SortOrder sortOrder2 = (SortOrder) p1;
                final AppViewModel viewModel2 = this.viewModel;
                // Unlike cases 0 and 1, this branch derives its result from errorMessage instead
                // of a paging source.
                return h0_2.n(
                        viewModel2.errorMessage,
                        new ResultHandler(viewModel2, query, sortOrder2, 1));
        }
    }
}
