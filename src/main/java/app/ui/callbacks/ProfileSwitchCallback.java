package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.ProfilesActivity;

import app.dispatch.AppState;
import app.dispatch.FunctionObserver;
import app.dispatch.PrefsHelper;
import app.viewmodel.AppViewModel;
import app.viewmodel.LoadCacheStatusJob;
import app.viewmodel.UserPairCheck;
import app.viewmodel.UserViewModel;
import views.ViewFinder;

/**
 * Result callbacks of ProfilesActivity for switching to, logging in and deleting a profile.
 */
public final class ProfileSwitchCallback implements la.l_2 {
    /**
     * kind 0 handles a cache status result, 1 an insert result, and any other value a delete
     * result. obj must be a non-null Boolean.
     */
    public final int kind;
    public final User user;
    public final ProfilesActivity profilesActivity;

    public ProfileSwitchCallback(int kind, User user, ProfilesActivity activity) {
        this.kind = kind;
        this.user = user;
        this.profilesActivity = activity;
    }

    /**
     * This constructor always uses kind 0.
     */
    public ProfileSwitchCallback(ProfilesActivity activity, User user) {
        this.kind = 0;
        this.profilesActivity = activity;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Boolean success = (Boolean) obj;
                int i = ProfilesActivity.DEFAULT_INDEX;
                if (success.booleanValue()) {
                    profilesActivity.getClass();
                    User currentUser = AppState.currentUser;
                    ProfilesActivity activity = profilesActivity;
                    c4.o_2 viewModelLazy = activity.profilesViewModel;
                    User user2 = this.user;
                    // With no current user, the selected one is inserted as logged in. Otherwise
                    // the old user is marked logged out, and UserPairCheck gets both users.
                    if (currentUser == null) {
                        user2.setLogIn(true);
                        ((UserViewModel) viewModelLazy.getValue()).insertUser(user2).e(activity, new FunctionObserver(new ProfilesCallback(activity, 2), 12, false));
                    } else {
                        currentUser.setLogIn(false);
                        user2.setLogIn(true);
                        UserViewModel value = (UserViewModel) viewModelLazy.getValue();
                        // Read before the assignment below, so UserPairCheck receives the previous
                        // user rather than the new one.
                        User user3 = AppState.currentUser;
                        androidx.lifecycle.S_2 result = new androidx.lifecycle.S_2();
                        wa.z_2.s(androidx.lifecycle.h0_2.j(value), null, 0, new UserPairCheck(value, user3, user2, result, null), 3);
                        result.e(activity, new FunctionObserver(new ProfilesCallback(activity, 3), 12, false));
                    }
                    // The current user changes at once, before the insert or pair check reports
                    // back through ProfilesCallback kind 2 or 3.
                    AppState.currentUser = user2;
                } else {
                    Toast.makeText(profilesActivity, "Failed to clear tables.", 0).show();
                }
                return X9.v_2.a;
            }
            case 1: {
                Boolean success = (Boolean) obj;
                int user2 = ProfilesActivity.DEFAULT_INDEX;
                if (success.booleanValue()) {
                    // The user becomes current only after a successful insert.
                    AppState.currentUser = (this.user);
                    profilesActivity.startActivity(new Intent(profilesActivity, MainActivity.class));
                    profilesActivity.finish();
                } else {
                    FrameLayout flLoader = (FrameLayout) profilesActivity.getBinding().loaderLayout.flLoader;
                    flLoader.setVisibility(View.GONE);
                    String something_went_wrong = profilesActivity.getString(R.string.something_went_wrong);
                    ma.j_2.e(something_went_wrong, "getString(...)");
                    ViewFinder.showMessage(profilesActivity, something_went_wrong, 1, 3);
                }
                return X9.v_2.a;
            }
            default: {
                Boolean success = (Boolean) obj;
                int user2 = ProfilesActivity.DEFAULT_INDEX;
                if (success.booleanValue()) {
                    // Deleting a profile that is not current changes nothing else. Deleting the
                    // current one clears it, zeroes the fetch time and reloads the cache status.
                    // ProfilesCallback kind 4 then only reports a failure.
                    if (ma.j_2.a(this.user, AppState.currentUser)) {
                        AppState.currentUser = null;
                        SharedPreferences.Editor editor = PrefsHelper.editor;
                        if (editor != null) {
                            SharedPreferences.Editor updated = editor.putLong("prefs_fetched_time", 0L);
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                        AppViewModel value = (AppViewModel) profilesActivity.accountViewModel.getValue();
                        androidx.lifecycle.S_2 result = new androidx.lifecycle.S_2();
                        wa.z_2.s(androidx.lifecycle.h0_2.j(value), null, 0, new LoadCacheStatusJob(value, result, null), 3);
                        result.e(profilesActivity, new FunctionObserver(new ProfilesCallback(profilesActivity, 4), 12, false));
                    }
                } else {
                    String error_deleting_user = profilesActivity.getString(R.string.error_deleting_user);
                    ma.j_2.e(error_deleting_user, "getString(...)");
                    ViewFinder.showMessage(profilesActivity, error_deleting_user, 0, 3);
                }
                return X9.v_2.a;
            }
        }
    }
}
