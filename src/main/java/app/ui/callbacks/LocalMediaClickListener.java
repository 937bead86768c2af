/*
 * Handles clicks on LocalMediaActivity's controls by type. Type 0 acts as a back press. Types 1, 2
 * and any other type post SORT, LAYOUT or REFRESH to the actions LiveData of the activity's action
 * view model, for its observers to act on.
 */
package app.ui.callbacks;

import android.view.View;

import app.viewmodel.LocalMediaActionViewModel;

import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;

public final class LocalMediaClickListener implements View.OnClickListener {
    public final int type;
    public final LocalMediaActivity activity;

    public LocalMediaClickListener(LocalMediaActivity localMediaActivity, int i) {
        this.type = i;
        this.activity = localMediaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocalMediaActivity localMediaActivity = this.activity;
        switch (this.type) {
            case 0:
                LocalMediaToggleHandler localMediaToggleHandler = LocalMediaActivity.pendingCallback;
                // Going through the dispatcher runs any enabled back callbacks before the default
                // back handling.
                localMediaActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                LocalMediaToggleHandler localMediaToggleHandler2 = LocalMediaActivity.pendingCallback;
                ((LocalMediaActionViewModel) localMediaActivity.actionViewModelProvider.getValue()).actions.postValue(LocalMediaAction.SORT);
                break;
            case 2:
                LocalMediaToggleHandler localMediaToggleHandler3 = LocalMediaActivity.pendingCallback;
                ((LocalMediaActionViewModel) localMediaActivity.actionViewModelProvider.getValue()).actions.postValue(LocalMediaAction.LAYOUT);
                break;
            default:
                LocalMediaToggleHandler localMediaToggleHandler4 = LocalMediaActivity.pendingCallback;
                ((LocalMediaActionViewModel) localMediaActivity.actionViewModelProvider.getValue()).actions.postValue(LocalMediaAction.REFRESH);
                break;
        }
    }
}
