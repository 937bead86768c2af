package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import com.lanmelia.iptv.player.database.entities.User;
import app.db.queries.SeriesQueries;
import kotlinx.coroutines.Job;
import config.UserRepository;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

public final class UserViewModel extends ViewModel {

    public Job job;
    public String lastUsername;
    public String lastPassword;
    public final UserRepository repository;

    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData loginSuccess = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData logoutSuccess = new MutableLiveData();
    public final MutableLiveData isLoggedIn = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData isRegistered = new MutableLiveData(Boolean.FALSE);

    /**
     * The home screen's names of the same holders: isLoading = loading, isSyncStarted = isLoggedIn
     * (set once the content sync of the current user has started), isCached = isRegistered (set
     * true once the content is served from the cache, false when the account expired).
     */
    public final MutableLiveData isLoading = loading;
    public final MutableLiveData isSyncStarted = isLoggedIn;
    public final MutableLiveData isCached = isRegistered;

    /** The credentials AddProfileActivity typed for the login in flight. */
    public String userName;
    public String password;
    /** Names AddProfileActivity observes: the login answer (PlayerApi) and its error text. */
    public final MutableLiveData userData = loginSuccess;
    public final MutableLiveData stateData = errorMessage;
    /** A status code for the add-profile screen (Integer); nothing posts one on the login path. */
    public final MutableLiveData messageData = new MutableLiveData();

    public UserViewModel(UserRepository repository) {
        super();
        this.repository = repository;
        new MutableLiveData();
    }

    @Override
    public final void onCleared() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * The one users LiveData of this view model: its observers get each list in the order they
     * registered (the home's sync check before its content load).
     */
    private LiveData users;

    /**
     * Watches the "user" table through the invalidation tracker. The table name here must match
     * the one the query reads.
     */
    public final LiveData watchUsers() {
        if (users != null) return users;
        RoomDatabase builder = repository.database;
        return users = builder.getInvalidationTracker()
                .createLiveData(
                        new String[]{"user"},
                        false,
                        new SeriesQueries(2)
                );
    }

    public final MutableLiveData insertUser(User user) {
        MutableLiveData result = new MutableLiveData();
        // Returns the holder immediately. InsertUserContinuation fills it later, so callers must
        // observe it rather than read it right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertUserContinuation(this, user, result, null));
        return result;
    }

    /**
     * The users table as LiveData, observed after a save: the add-profile screen goes on once it
     * holds the saved user.
     */
    public final LiveData saveResult() {
        return watchUsers();
    }

    /** Saves the user's changed fields (e.g. logged out); the holder gets true once written. */
    public final MutableLiveData updateUser(User user) {
        MutableLiveData result = new MutableLiveData();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUserContinuation(this, user, result, null));
        return result;
    }

    /** Sets the loading flag the screens observe. */
    public final void setLoading(boolean value) {
        loading.setValue(Boolean.valueOf(value));
    }

    /** Sets whether the current user is registered (logged in with content). */
    public final void setRegistered(boolean value) {
        isRegistered.setValue(Boolean.valueOf(value));
    }

}
