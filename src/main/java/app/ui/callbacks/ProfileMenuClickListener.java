/*
 * Handles the two entries of a profile's popup in ProfilesActivity, chosen by kind. Kind 0 opens
 * AddProfileActivity in manage and update mode with the user as an extra. Any other kind shows a
 * dialog that is handed a ContentLaunchAction built for the user. Both first dismiss the
 * activity's popup window if it is showing.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.AddProfileActivity;
import com.lanmelia.iptv.player.views.activities.ProfilesActivity;

import app.dispatch.ContentLaunchAction;
import app.common.ui.AppHelpers;

/**
 * Click handlers of a profile's popup menu in ProfilesActivity: edit the profile or confirm its
 * deletion.
 */
public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final User user;
    public final ProfilesActivity activity;

    public ProfileMenuClickListener(int kind, User user, ProfilesActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ProfilesActivity profilesActivity = activity;
                PopupWindow popupWindow = profilesActivity.popupWindow;
                // popupWindow must already be set when a click arrives; if it is null, this check
                // throws before anything else runs.
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow popupWindow2 = profilesActivity.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                }
                User user2 = user;
                // Passing the User through putExtra requires it to be Parcelable or Serializable.
                // key_update here contrasts with key_add, which the add-profile button uses.
                profilesActivity.startActivity(new Intent(profilesActivity, AddProfileActivity.class).putExtra("key_manage", true).putExtra("key_update", true).putExtra("key_user", user2));
                return;
            }
            default: {
                ProfilesActivity profilesActivity = activity;
                PopupWindow popupWindow = profilesActivity.popupWindow;
                Intrinsics.checkNotNull(popupWindow);
                if (popupWindow.isShowing()) {
                    PopupWindow popupWindow2 = profilesActivity.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                }
                String log_out = profilesActivity.getString(R.string.log_out);
                Intrinsics.checkNotNullExpressionValue(log_out, "getString(...)");
                String are_you_sure_want_to_delete_this_user = profilesActivity.getString(R.string.are_you_sure_want_to_delete_this_user);
                Intrinsics.checkNotNullExpressionValue(are_you_sure_want_to_delete_this_user, "getString(...)");
                // The dialog shows the log-out title with the delete-user question, and gets a
                // ContentLaunchAction of variant 3 for this user.
                AppHelpers.showMessageDialog(profilesActivity, log_out, are_you_sure_want_to_delete_this_user, new ContentLaunchAction(profilesActivity, user, 3));
                return;
            }
        }
    }
}
