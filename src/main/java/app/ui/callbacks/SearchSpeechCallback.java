package app.ui.callbacks;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.viewmodel.AppViewModel;
import app.viewmodel.SaveRecentSearch2;
import com.lanmelia.iptv.player.database.entities.RecentSearch;
import com.lanmelia.iptv.player.views.activities.SearchActivity;

import java.util.ArrayList;

import base.ComponentHost;
import coroutines.CoroutineScopes;
import internal.Intrinsics;
import result.ActivityResult;
import result.ActivityResultCallback;
import tabs.Tab;
import tabs.TabConfigurationStrategy;
import tabs.TabView;

/**
 * Handles two things: speech recognition results for the search input and the custom views for the
 * search tabs.
 */
public final class SearchSpeechCallback implements TabConfigurationStrategy, ActivityResultCallback {
    public final SearchActivity activity;

    public SearchSpeechCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK. Any other result, or a result with no data, is ignored.
        if (activityResult.resultCode == -1) {
            Intent intent = activityResult.data;
            if (intent != null) {
                SearchActivity searchActivity = this.activity;
                TextView textView = searchActivity.getBinding().searchInput;
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                textView.setText(stringArrayListExtra.get(0));
                // The query is read back from the input after the first recognition result is put
                // there.
                String query = String.valueOf(searchActivity.getBinding().searchInput.getText());
                if (query.length() > 0) {
                    ArrayList recentSearches = searchActivity.recentSearches;
                    // only queries not yet in the recent list are stored
                    boolean alreadySaved = false;
                    for (Object item : recentSearches) {
                        // The match is exact and case-sensitive, so queries differing only in case
                        // are saved separately.
                        if (Intrinsics.areEqual(((RecentSearch) item).getQuery(), query)) {
                            alreadySaved = true;
                            break;
                        }
                    }
                    if (!alreadySaved) {
                        AppViewModel appViewModel = (AppViewModel) searchActivity.recentViewModel.getValue();
                        RecentSearch recentSearch = new RecentSearch(query);
                        CoroutineScopes.launch(androidx.lifecycle.h0_2.j(appViewModel), null, 0,
                                new SaveRecentSearch2(appViewModel, recentSearch, null), 3);
                    }
                    // The search runs whether or not the query was new. initialized then keeps the
                    // recent label hidden the next time the recent list is delivered.
                    searchActivity.performSearch(query);
                    searchActivity.initialized = true;
                }
            }
        }
    }

    @Override
    public void onConfigureTab(Tab tab, int position) {
        ComponentHost host = this.activity;
        // The tab position indexes the title array, so the array needs at least as many entries as
        // there are tabs.
        String title = host.getResources().getStringArray(2130903043)[position];
        View view = LayoutInflater.from(host).inflate(2131558489, null);
        ((TextView) view.findViewById(2131362134)).setText(title);
        tab.customView = view;
        TabView tabView = tab.view;
        // A tab that already has a view is refreshed so the custom view replaces the current one.
        if (tabView != null) {
            tabView.update();
        }
    }
}
