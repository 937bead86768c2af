/*
 * Reacts to Boolean results observed by ProfilesActivity, with kind choosing the branch. Kind 0
 * follows LoadCacheStatusJob: it marks the chosen user logged in, saves it alone or together with
 * the previous user, and makes it AppState.currentUser. Kind 1 follows an insert: it makes the
 * user current and replaces the screen with MainActivity. Any other kind follows a delete and, if
 * the deleted user was current, clears it, resets the fetch time and starts LoadCacheStatusJob.
 * Follow-up results are observed on the activity through a FunctionObserver wrapping a
 * ProfilesCallback.
 */
package app.ui.callbacks;

import kotlin.Lazy;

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
import app.util.ViewFinder;

/**
 * Result callbacks of ProfilesActivity for switching to, logging in and deleting a profile.
 */
public final class ProfileSwitchCallback implements Function1 {
    public final int kind;
    public final User user;
    public final ProfilesActivity profilesActivity;

    public ProfileSwitchCallback(int kind, User user, ProfilesActivity activity) {
        this.kind = kind;
        this.user = user;
        this.profilesActivity = activity;
    }

    /**
     * Shorthand for kind 0.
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
                // The result must be true or false; null throws when unboxed.
                Boolean success = (Boolean) obj;
                if (success.booleanValue()) {
                    profilesActivity.getClass();
                    User currentUser = AppState.currentUser;
                    ProfilesActivity activity = profilesActivity;
                    Lazy viewModelLazy = activity.profilesViewModel;
                    User user2 = this.user;
                    // With no current user, the chosen user is only inserted. Otherwise the old
                    // user is logged out and both go to UserPairCheck, launched in the view model
                    // scope, whose outcome arrives through result.
                    if (currentUser == null) {
                        user2.setLogIn(true);
                        ((UserViewModel) viewModelLazy.getValue()).insertUser(user2).observe(activity, new FunctionObserver(new ProfilesCallback(activity, 2), 12, false));
                    } else {
                        currentUser.setLogIn(false);
                        user2.setLogIn(true);
                        UserViewModel value = (UserViewModel) viewModelLazy.getValue();
                        User user3 = AppState.currentUser;
                        MutableLiveData result = new MutableLiveData();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserPairCheck(value, user3, user2, result, null));
                        result.observe(activity, new FunctionObserver(new ProfilesCallback(activity, 3), 12, false));
                    }
                    // currentUser changes right away, before either save reports back;
                    // ProfilesCallback kinds 2 and 3 handle those outcomes.
                    AppState.currentUser = user2;
                } else {
                    Toast.makeText(profilesActivity, "Failed to clear tables.", 0).show();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean success = (Boolean) obj;
                if (success.booleanValue()) {
                    // On success the inserted user becomes current, and MainActivity replaces this
                    // screen.
                    AppState.currentUser = (this.user);
                    profilesActivity.startActivity(new Intent(profilesActivity, MainActivity.class));
                    profilesActivity.finish();
                } else {
                    // The error view container shown when the profile was picked is hidden again
                    // before the error message appears.
                    FrameLayout flLoader = (FrameLayout) profilesActivity.getBinding().errorView.container;
                    flLoader.setVisibility(View.GONE);
                    String something_went_wrong = profilesActivity.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(something_went_wrong, "getString(...)");
                    ViewFinder.showToast(profilesActivity, something_went_wrong, 1, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean success = (Boolean) obj;
                if (success.booleanValue()) {
                    // Follow-up work happens only when the deleted user is the current one;
                    // deleting any other user changes nothing here.
                    if (Intrinsics.areEqual(this.user, AppState.currentUser)) {
                        AppState.currentUser = null;
                        // If PrefsHelper.editor is null, the fetch-time reset is skipped; apply
                        // writes the change in the background.
                        SharedPreferences.Editor editor = PrefsHelper.editor;
                        if (editor != null) {
                            SharedPreferences.Editor updated = editor.putLong("prefs_fetched_time", 0L);
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                        AppViewModel value = (AppViewModel) profilesActivity.accountViewModel.getValue();
                        MutableLiveData result = new MutableLiveData();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCacheStatusJob(value, result, null));
                        // ProfilesCallback kind 4 reports failure of LoadCacheStatusJob; success
                        // needs no further action.
                        result.observe(profilesActivity, new FunctionObserver(new ProfilesCallback(profilesActivity, 4), 12, false));
                    }
                } else {
                    String error_deleting_user = profilesActivity.getString(R.string.error_deleting_user);
                    Intrinsics.checkNotNullExpressionValue(error_deleting_user, "getString(...)");
                    ViewFinder.showToast(profilesActivity, error_deleting_user, 0, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
