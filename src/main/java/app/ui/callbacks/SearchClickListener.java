/*
 * Handles clicks in SearchActivity: kind 0 closes the activity and any other kind empties the
 * search input. The input's existing Editable is cleared instead of being given new text, so the
 * same buffer is kept and its text watchers are notified.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.view.View;

import com.lanmelia.iptv.player.views.activities.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity searchActivity, int kind) {
        this.kind = kind;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        switch (this.kind) {
            case 0:
                searchActivity.finish();
                return;
            default:
                Editable editable = searchActivity.getBinding().searchInput.getText();
                // When getText returns null the click does nothing.
                if (editable != null) {
                    editable.clear();
                }
                return;
        }
    }

}
