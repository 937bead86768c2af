/*
 * Builds a fresh LiveTvPagingSource over the live TV DAO each time it is invoked, using the
 * captured playlist id and sort order. A null or empty search text passes null as the filter, and
 * any other text is passed as is.
 */
package app.viewmodel;

import app.catalog.LiveTvPagingSource;
import app.database.tasks.CategoryRepository;
import kotlin.jvm.functions.Function0;
import app.sorting.SortOrder;

public final class ChannelSourceLambda implements Function0 {

    public final String searchQuery;
    public final AppViewModel viewModel;
    public final String playlistId;
    public final SortOrder sortOrder;

    public ChannelSourceLambda(String searchQuery, AppViewModel appViewModel, String str, SortOrder sortOrder) {
        this.searchQuery = searchQuery;
        this.viewModel = appViewModel;
        this.playlistId = str;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Object invoke() {
        String search = searchQuery;
        // Example: a searchQuery of null or "" takes the first branch and the source gets null,
        // while "news" reaches the second branch and gets "news".
        boolean empty = search == null || search.length() == 0;
        AppViewModel appViewModel = viewModel;
        String str = playlistId;
        SortOrder sortOrder = this.sortOrder;

        if (empty) {
            final CategoryRepository repository0 = appViewModel.repository;
            // getClass throws NullPointerException when playlistId is null, and the next line does
            // the same for sortOrder, so the check happens before any source is built.
            str.getClass();
            sortOrder.getClass();
            return new LiveTvPagingSource(
                    repository0.getDatabase().liveTvDao(),
                    str,
                    sortOrder,
                    null);
        }

        final CategoryRepository repository1 = appViewModel.repository;
        str.getClass();
        sortOrder.getClass();
        return new LiveTvPagingSource(
                repository1.getDatabase().liveTvDao(),
                str,
                sortOrder,
                search);
    }
}
