/*
 * Serves SearchActivity in two roles: as the result callback of a voice-input activity and as the
 * tab configuration strategy of a TabLayoutMediator. A successful result puts the first recognised
 * phrase into searchInput. The phrase is saved as a recent search unless recentSearches already
 * holds it, then the search runs and the activity is marked initialized, which keeps the recent
 * panel hidden on the next rebuild by SearchRecentCallback. Each tab gets a freshly inflated
 * custom view whose title comes from a string array indexed by tab position.
 */
package app.ui.callbacks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.viewmodel.AppViewModel;
import app.viewmodel.SaveRecentSearch;
import com.lanmelia.iptv.player.database.entities.RecentSearch;
import com.lanmelia.iptv.player.views.activities.SearchActivity;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class SearchSpeechCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
    public final SearchActivity activity;

    public SearchSpeechCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; a cancelled or failed recognition leaves the screen unchanged.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                SearchActivity searchActivity = this.activity;
                TextView textView = searchActivity.getBinding().searchInput;
                // Precondition: the extra holds a non-empty list, because get(0) is called without
                // a check.
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                textView.setText(stringArrayListExtra.get(0));
                // The query is read back from the field, so it reflects the text as the field
                // stored it.
                String query = String.valueOf(searchActivity.getBinding().searchInput.getText());
                if (query.length() > 0) {
                    ArrayList recentSearches = searchActivity.recentSearches;
                    // only queries not yet in the recent list are stored
                    boolean alreadySaved = false;
                    for (Object item : recentSearches) {
                        // Matching is exact and case-sensitive: "News" and "news" count as
                        // different entries.
                        if (Intrinsics.areEqual(((RecentSearch) item).getQuery(), query)) {
                            alreadySaved = true;
                            break;
                        }
                    }
                    if (!alreadySaved) {
                        AppViewModel appViewModel = (AppViewModel) searchActivity.recentViewModel.getValue();
                        RecentSearch recentSearch = new RecentSearch(query);
                        // The save is launched without waiting for it to finish, and performSearch
                        // runs straight after.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRecentSearch(appViewModel, recentSearch, null));
                    }
                    searchActivity.performSearch(query);
                    searchActivity.initialized = true;
                }
            }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        AppCompatActivity host = this.activity;
        // position must fall within the string array, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        String title = host.getResources().getStringArray(2130903043)[position];
        // Inflating with a null root gives the tab view no layout params from a parent.
        View view = LayoutInflater.from(host).inflate(2131558489, null);
        ((TextView) view.findViewById(2131362134)).setText(title);
        // setCustomView also refreshes a tab that already has a view, so the custom view replaces the
        // current one.
        tab.setCustomView(view);
    }
}
