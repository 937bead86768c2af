/*
 * Drives the recent-search list of SearchActivity. The default branch receives the stored list and
 * sets an adapter whose item callbacks are new instances of this class with kinds 0 and 1, so taps
 * and deletes on entries come back here. recentSearches is shared with SearchSpeechCallback, which
 * checks it before saving a spoken query.
 */
package app.ui.callbacks;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanmelia.iptv.player.database.entities.RecentSearch;
import com.lanmelia.iptv.player.views.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.MainContentAdapter2;
import app.viewmodel.AppViewModel;
import app.viewmodel.DeleteRecentSearch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 runs a tapped recent search, kind 1 launches DeleteRecentSearch for an entry, and any other
 * kind rebuilds the recent list.
 */
public final class SearchRecentCallback implements Function1 {
    public final int kind;
    public final SearchActivity activity;

    public SearchRecentCallback(SearchActivity searchActivity, int kind) {
        this.kind = kind;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SearchActivity searchActivity = this.activity;
        switch (this.kind) {
            case 0: {
                RecentSearch recentSearch = (RecentSearch) obj;
                // performSearch gets the stored query directly; the input field is filled only
                // afterwards, for display.
                searchActivity.performSearch(recentSearch.getQuery());
                searchActivity.getBinding().searchInput.setText(recentSearch.getQuery());
                return unit;
            }
            case 1: {
                RecentSearch recentSearch = (RecentSearch) obj;
                AppViewModel appViewModel = (AppViewModel) searchActivity.recentViewModel.getValue();
                // This branch does not change recentSearches itself; the shown list changes only
                // when a new list reaches the default branch.
                BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteRecentSearch(appViewModel, recentSearch, null));
                return unit;
            }
            default: {
                List list = (List) obj;
                // The activity's list is cleared and refilled in place, so any other holder of the
                // same ArrayList sees the new contents.
                searchActivity.recentSearches.clear();
                ArrayList recentSearches = searchActivity.recentSearches;
                recentSearches.addAll(list);
                // The panel is shown only before a search has run and while at least one entry
                // exists; once initialized is true it stays hidden on every update.
                if (!searchActivity.initialized && !recentSearches.isEmpty()) {
                    searchActivity.getBinding().resultsPanel.setVisibility(View.VISIBLE);
                } else {
                    searchActivity.getBinding().resultsPanel.setVisibility(View.GONE);
                }
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(searchActivity);
                // Flex direction 0 is row, so the entries are placed side by side and wrap onto
                // new lines.
                flexboxLayoutManager.setFlexDirection(0);
                // Justify content is written, and a new layout requested, only when it is not
                // already 0 (FLEX_START).
                flexboxLayoutManager.setJustifyContent(0);
                searchActivity.getBinding().resultsList.setLayoutManager(flexboxLayoutManager);
                // A new layout manager and adapter are set on every delivery, replacing the
                // previous ones.
                searchActivity.getBinding().resultsList.setAdapter(new MainContentAdapter2(recentSearches,
                        new SearchRecentCallback(searchActivity, 0), new SearchRecentCallback(searchActivity, 1), 3));
                return unit;
            }
        }
    }

}
