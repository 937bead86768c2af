/*
 * Creates a SeriesPagingSource for the captured search text and sort order. It reads the movie DAO
 * for selector 0 and the series DAO for every other selector. LiveTvQueryLambda hands it to a
 * Pager, which calls invoke whenever it needs a fresh source.
 */
package app.viewmodel;

import app.catalog.SeriesPagingSource;
import app.database.tasks.CategoryRepository;
import kotlin.jvm.functions.Function0;
import app.sorting.SortOrder;

public final class LiveTvSourceLambda implements Function0 {

    public final int selector;
    public final AppViewModel viewModel;
    public final String query;
    public final SortOrder filter;

    public LiveTvSourceLambda(AppViewModel appViewModel, String series, SortOrder sortOrder, int selector) {
        this.selector = selector;
        this.viewModel = appViewModel;
        this.query = series;
        this.filter = sortOrder;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                final CategoryRepository repository0 = viewModel.repository;
                String search0 = query;
                // getClass throws NullPointerException on a null search text, and the call two
                // lines down does the same for a null sort order, so neither value reaches the
                // paging source.
                search0.getClass();
                SortOrder sortOrder0 = filter;
                sortOrder0.getClass();
                return new SeriesPagingSource(repository0.getDatabase().movieDao(), search0, sortOrder0);
            default:
                final CategoryRepository repository1 = viewModel.repository;
                String search1 = query;
                search1.getClass();
                SortOrder sortOrder1 = filter;
                sortOrder1.getClass();
                return new SeriesPagingSource(repository1.getDatabase().seriesDao(), search1, sortOrder1);
        }
    }
}
