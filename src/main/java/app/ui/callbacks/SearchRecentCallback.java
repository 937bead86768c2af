package app.ui.callbacks;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanmelia.iptv.player.database.entities.RecentSearch;
import com.lanmelia.iptv.player.views.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.RecentSearchAdapter;
import app.viewmodel.AppViewModel;
import app.viewmodel.SaveRecentSearch;
import core.Unit;
import coroutines.CoroutineScopes;
import functions.Function1;

/**
 * Kind 0 runs a tapped recent search, kind 1 launches SaveRecentSearch for an entry, and any other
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
                // The search runs first, and then the input is set to show the same query.
                searchActivity.performSearch(recentSearch.getQuery());
                searchActivity.getBinding().searchInput.setText(recentSearch.getQuery());
                return unit;
            }
            case 1: {
                RecentSearch recentSearch = (RecentSearch) obj;
                AppViewModel appViewModel = (AppViewModel) searchActivity.recentViewModel.getValue();
                CoroutineScopes.launch(androidx.lifecycle.h0_2.j(appViewModel), null, 0,
                        new SaveRecentSearch(appViewModel, recentSearch, null), 3);
                return unit;
            }
            default: {
                List list = (List) obj;
                // The list is refilled in place rather than replaced, so code holding
                // recentSearches, such as the duplicate check for speech results, sees the new
                // entries.
                searchActivity.recentSearches.clear();
                ArrayList recentSearches = searchActivity.recentSearches;
                recentSearches.addAll(list);
                // The label shows only before the first search and only when there are saved
                // entries.
                if (!searchActivity.initialized && !recentSearches.isEmpty()) {
                    searchActivity.getBinding().recentLabel.setVisibility(0);
                } else {
                    searchActivity.getBinding().recentLabel.setVisibility(8);
                }
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(searchActivity);
                flexboxLayoutManager.e1(0);
                // r is written, and a new layout requested, only when it is not already 0.
                if (flexboxLayoutManager.r != 0) {
                    flexboxLayoutManager.r = 0;
                    flexboxLayoutManager.v0();
                }
                searchActivity.getBinding().recentList.setLayoutManager(flexboxLayoutManager);
                // A new adapter is created on every delivery. Its two callbacks route taps back
                // here as kinds 0 and 1.
                searchActivity.getBinding().recentList.setAdapter(new RecentSearchAdapter(recentSearches,
                        new SearchRecentCallback(searchActivity, 0), new SearchRecentCallback(searchActivity, 1), 3));
                return unit;
            }
        }
    }

}
