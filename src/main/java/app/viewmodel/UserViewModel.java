package app.viewmodel;

import androidx.lifecycle.S_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h0_2;

import com.lanmelia.iptv.player.database.entities.User;
import app.db.queries.BindingHolder;
import app.db.queries.SeriesQueries;
import concurrency.CoroutineScopes;
import concurrency.Job;
import concurrency.JobHandle;
import config.FooterBarBinding;
import persistence.DatabaseBuilder;
import persistence.LiveQuery;

public final class UserViewModel extends ViewModel {

    public JobHandle job;
    public String lastUsername;
    public String lastPassword;
    public final FooterBarBinding repository;

    public final S_2 loading = new S_2();
    public final S_2 loginSuccess = new S_2();
    public final S_2 errorMessage = new S_2();
    public final S_2 logoutSuccess = new S_2();
    public final S_2 isLoggedIn = new S_2(Boolean.FALSE);
    public final S_2 isRegistered = new S_2(Boolean.FALSE);

    public UserViewModel(FooterBarBinding repository) {
        super();
        this.repository = repository;
        new S_2();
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
    public final LiveQuery watchUsers() {
        DatabaseBuilder builder = (DatabaseBuilder) ((BindingHolder) repository.dao).root;
        return builder.invalidationTracker()
                .createLiveData(
                        new String[]{"user"},
                        new SeriesQueries(2)
                );
    }

    public final S_2 insertUser(User user) {
        S_2 result = new S_2();
        // Returns the holder immediately. InsertUserContinuation fills it later, so callers must
        // observe it rather than read it right away.
        CoroutineScopes.launch(h0_2.j(this), null, 0, new InsertUserContinuation(this, user, result, null), 3);
        return result;
    }

}
