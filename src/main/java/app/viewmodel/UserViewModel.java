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
import config.FooterBarBinding;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

public final class UserViewModel extends ViewModel {

    public Job job;
    public String lastUsername;
    public String lastPassword;
    public final FooterBarBinding repository;

    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData loginSuccess = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData logoutSuccess = new MutableLiveData();
    public final MutableLiveData isLoggedIn = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData isRegistered = new MutableLiveData(Boolean.FALSE);

    public UserViewModel(FooterBarBinding repository) {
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
     * Watches the "user" table through the invalidation tracker. The table name here must match
     * the one the query reads.
     */
    public final LiveData watchUsers() {
        RoomDatabase builder = repository.database;
        return builder.getInvalidationTracker()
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

}
