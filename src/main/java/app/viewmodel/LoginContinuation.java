/*
 * Runs one login attempt as a coroutine body for UserViewModel. It posts loading true, asks the
 * repository's api (cast to ProfileRepository) for a login call and enqueues it with a
 * LoginCallback. It then returns Unit without waiting for the answer. If building or enqueuing the
 * call throws, it logs the error, clears loading and posts the exception message to errorMessage.
 */
package app.viewmodel;

import api.ProfileRepository;
import kotlinx.coroutines.CoroutineScope;
import config.UserRepository;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.util.Log;
import callbacks.LoginCallback;
import kotlin.ResultKt;

public final class LoginContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UserViewModel viewModel;
    public final String username;
    public final String password;

    public LoginContinuation(UserViewModel userViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = userViewModel;
        this.username = str;
        this.password = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets its own instance carrying the same view model and credentials.
        return new LoginContinuation(viewModel, username, password, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Starts the body at once with Unit as the resumed value.
        return ((LoginContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final UserViewModel viewModel = this.viewModel;
        // Rethrows if the coroutine resumed with a failure, before any state is posted.
        ResultKt.throwOnFailure(result);
        try {
            viewModel.loading.postValue(true);

            final UserRepository repository = viewModel.repository;
            final String username = this.username;
            final String password = this.password;
            ((ProfileRepository) repository.api)
                    .login(username, password)
                    .enqueue(new LoginCallback(7, viewModel));

            return Unit.INSTANCE;
        } catch (Exception e) {
            Log.e("UserViewModel", e.toString());
            viewModel.loading.postValue(false);
            viewModel.errorMessage.postValue(e.getMessage());
            Unit unit = Unit.INSTANCE;
            return unit;
        }
    }
}
