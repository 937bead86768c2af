/*
 * Serves ProfilesActivity callbacks, branching on kind. Kind 0 receives the profile list, installs
 * a MultiTypeAdapter whose selection callback is a kind-1 instance, and replaces the loading view
 * with the list or the empty view. Kind 1 handles a picked profile: in manage mode, picking the
 * current user closes the screen. Otherwise it shows the error view container, chooses EditMode
 * Add or Edit, and by that mode's ordinal either inserts the user or runs LoadCacheStatusJob, with
 * ProfileSwitchCallback observing the result. The remaining kinds receive Boolean results and open
 * MainActivity or report the failure.
 */
package app.ui.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.ProfilesActivity;

import app.dispatch.AppState;
import app.dispatch.FunctionObserver;
import app.dispatch.PrefsHelper;
import kotlin.NoWhenBranchMatchedException;
import app.player.ui.MultiTypeAdapter;
import app.viewmodel.AppViewModel;
import app.viewmodel.LoadCacheStatusJob;
import app.viewmodel.UserViewModel;
import app.util.ViewFinder;

import java.util.List;

/**
 * Callbacks of ProfilesActivity: the profile list observer, profile selection and the results of
 * logging in, clearing the cache and deleting a user.
 */
public final class ProfilesCallback implements Function1 {
    public final int kind;
    public final ProfilesActivity profilesActivity;

    public ProfilesCallback(ProfilesActivity activity, int kind) {
        this.kind = kind;
        this.profilesActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                List list = (List) obj;
                // The list must be non-null. A new adapter is built on every emission instead of
                // updating the old one.
                Intrinsics.checkNotNull(list);
                profilesActivity.getBinding().itemList.getClass();
                profilesActivity.getBinding().itemList.setAdapter(new MultiTypeAdapter(profilesActivity, list, new ProfilesCallback(profilesActivity, 1), new ClickActionHandler(1, profilesActivity)));
                boolean isEmpty = list.isEmpty();
                // A non-empty list hides both the loading view and the empty view.
                // An empty list hides the loading view and shows the empty view.
                if (!isEmpty) {
                    profilesActivity.getBinding().loadingView.setVisibility(View.GONE);
                    profilesActivity.getBinding().emptyView.setVisibility(View.GONE);
                } else {
                    profilesActivity.getBinding().loadingView.setVisibility(View.GONE);
                    profilesActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(user, "user");
                // When dismissPopupIfShowing returns true, the selection is dropped.
                if (!profilesActivity.dismissPopupIfShowing()) {
                    // Identity is decided by User.equals against AppState.currentUser.
                    if (profilesActivity.manageMode && user.equals(AppState.currentUser)) {
                        profilesActivity.finish();
                    } else {
                        ((FrameLayout) profilesActivity.getBinding().errorView.container).setVisibility(View.VISIBLE);
                        User user2 = AppState.currentUser;
                        // Add is the default, so with no current user, or any difference beyond
                        // the name, the user is inserted.
                        EditMode mode = EditMode.Add;

                        // Only the profile name differs from the current user: treat it as an edit.
                        if (user2 != null && Intrinsics.areEqual(user2.getUserName(), user.getUserName()) && Intrinsics.areEqual(user2.getHostUrl(), user.getHostUrl()) && Intrinsics.areEqual(user2.getType(), user.getType()) && Intrinsics.areEqual(user2.getPassword(), user.getPassword()) && Intrinsics.areEqual(user2.getExpDate(), user.getExpDate())) {
                            // Example: host, credentials, type, expiry and login flag all match
                            // the current user but the name changed, so the mode becomes Edit.
                            if (user2.getLogIn() == user.getLogIn() && !Intrinsics.areEqual(user2.getName(), user.getName())) {
                                mode = EditMode.Edit;
                            }
                        }
                        // Dispatch is by ordinal: 0 inserts, 1 runs LoadCacheStatusJob and passes
                        // its Boolean to ProfileSwitchCallback kind 0, and any other ordinal
                        // throws NoWhenBranchMatchedException.
                        int ordinal = mode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            AppViewModel appViewModel = (AppViewModel) profilesActivity.accountViewModel.getValue();
                            MutableLiveData result = new MutableLiveData();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCacheStatusJob(appViewModel, result, null));
                            ProfileSwitchCallback profileSwitchCallback = new ProfileSwitchCallback(profilesActivity, user);
                            result.observe(profilesActivity, new FunctionObserver(profileSwitchCallback, 12, false));
                        } else {
                            // The user is flagged logged in before insertUser, so the inserted
                            // user carries the flag; ProfileSwitchCallback kind 1 then makes it
                            // current.
                            user.setLogIn(true);
                            LiveData insertUser = ((UserViewModel) profilesActivity.profilesViewModel.getValue()).insertUser(user);
                            ProfileSwitchCallback profileSwitchCallback2 = new ProfileSwitchCallback(1, user, profilesActivity);
                            insertUser.observe(profilesActivity, new FunctionObserver(profileSwitchCallback2, 12, false));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // ProfileSwitchCallback uses kind 2 after inserting a user when no user was
                // current.
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    profilesActivity.startActivity(new Intent(profilesActivity, MainActivity.class));
                    profilesActivity.finish();
                } else {
                    ((FrameLayout) profilesActivity.getBinding().errorView.container).setVisibility(View.GONE);
                    String string = profilesActivity.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ViewFinder.showToast(profilesActivity, string, 1, 3);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // ProfileSwitchCallback uses kind 3 for the UserPairCheck result. Success resets
                // the stored fetch time to 0 before opening MainActivity.
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    SharedPreferences.Editor editor = PrefsHelper.editor;
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putLong("prefs_fetched_time", 0L);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                    profilesActivity.startActivity(new Intent(profilesActivity, MainActivity.class));
                    profilesActivity.finish();
                } else {
                    ((FrameLayout) profilesActivity.getBinding().errorView.container).setVisibility(View.GONE);
                    String string2 = profilesActivity.getString(R.string.failed_to_delete_all_users);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ViewFinder.showToast(profilesActivity, string2, 0, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                // ProfileSwitchCallback uses kind 4 after deleting the current user. Only failure
                // is reported, and success leaves the screen unchanged.
                Boolean bool3 = (Boolean) obj;
                if (!bool3.booleanValue()) {
                    String string3 = profilesActivity.getString(R.string.error_deleting_user);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ViewFinder.showToast(profilesActivity, string3, 0, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
