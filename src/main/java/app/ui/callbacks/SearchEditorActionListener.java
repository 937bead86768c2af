/*
 * Handles the keyboard action key for either the profile form or the search screen, picked by
 * mode. Modes 0 and 1 start one of two logins on the Done action. Any other mode treats the Search
 * action as a query, saves it as a recent search when it is new, and runs it. Returning true marks
 * the action consumed; any other action id returns false, so the text view's default handling
 * applies.
 */
package app.ui.callbacks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.viewmodel.AppViewModel;
import app.viewmodel.SaveRecentSearch;
import com.lanmelia.iptv.player.database.entities.RecentSearch;
import com.lanmelia.iptv.player.views.activities.AddProfileActivity;
import com.lanmelia.iptv.player.views.activities.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * 0 calls loginXtream, 1 calls loginMacM3u, and anything else runs the search branch. host
     * must be an AddProfileActivity for 0 and 1 and a SearchActivity otherwise, or the cast throws
     * ClassCastException.
     */
    public final int mode;

    public final AppCompatActivity host;

    public SearchEditorActionListener(AppCompatActivity componentHost, int mode) {
        this.mode = mode;
        this.host = componentHost;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = true;
        AppCompatActivity componentHost = this.host;
        switch (this.mode) {
            case 0: {
                // Action id 6 is EditorInfo.IME_ACTION_DONE.
                if (actionId == 6) {
                    ((AddProfileActivity) componentHost).loginXtream();
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                if (actionId == 6) {
                    ((AddProfileActivity) componentHost).loginMacM3u();
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH. An empty query below does nothing,
                // yet it is still reported as handled.
                if (actionId == 3) {
                    SearchActivity searchActivity = (SearchActivity) componentHost;
                    String query = String.valueOf(searchActivity.getBinding().searchInput.getText());
                    if (query.length() > 0) {
                        ArrayList recentSearches = searchActivity.recentSearches;
                        boolean alreadySaved = false;
                        // Linear scan for an exact, case-sensitive match among the saved recent
                        // searches. The first match ends the scan and skips saving, so a repeated
                        // query is not stored twice.
                        if (!(recentSearches instanceof Collection) || !recentSearches.isEmpty()) {
                            Iterator iterator = recentSearches.iterator();
                            while (iterator.hasNext()) {
                                if (Intrinsics.areEqual(((RecentSearch) iterator.next()).getQuery(), query)) {
                                    alreadySaved = true;
                                    break;
                                }
                            }
                        }
                        if (!alreadySaved) {
                            AppViewModel viewModel = (AppViewModel) searchActivity.recentViewModel.getValue();
                            RecentSearch recentSearch = new RecentSearch(query);
                            // The save is launched in the view model's coroutine scope, and the
                            // search below starts without waiting for it to finish.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRecentSearch(viewModel, recentSearch, null));
                        }
                        searchActivity.performSearch(query);
                        searchActivity.initialized = true;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
