/*
 * Wraps a user-table insert as a Runnable. run blocks its calling thread inside runBlocking until
 * the suspending DAO insert returns, and does this only for kind 12.
 */
package app.dispatch;

import com.lanmelia.iptv.player.database.entities.User;

import config.UserRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * A blocking repository action run off the main thread (kind 12: insert or replace the user in
 * the user table).
 */
public final class RepositoryCall implements Runnable {
    public final UserRepository repository;
    public final Object argument;
    public final int kind;

    public RepositoryCall(UserRepository repository, Object argument, int kind) {
        this.repository = repository;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind makes run a no-op. For kind 12, argument must be a User or the cast
        // throws ClassCastException.
        if (kind == 12) {
            User user = (User) argument;
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> repository.database.userDao().insert(user, (Continuation) continuation));
            } catch (InterruptedException e) {
                // Re-sets the interrupt flag so later code on this thread still sees the
                // interruption. The insert may not have finished.
                Thread.currentThread().interrupt();
            }
        }
    }
}
