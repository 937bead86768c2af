/*
 * Runs a Retrofit call synchronously inside a coroutine and yields its Response, or null after
 * logging any exception; PanelViewModel.executeCall runs it on the default dispatcher through
 * withContext.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import retrofit2.Call;
import kotlin.ResultKt;
import android.util.Log;

public final class CallExecutor extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Call call;

    public CallExecutor(Call apiCall, Continuation continuation) {
        super(2, continuation);
        this.call = apiCall;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallExecutor(this.call, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Call apiCall = this.call;
        try {
            // execute blocks the current thread until the response arrives; callers must handle
            // the null returned on failure.
            return apiCall.execute();
        } catch (Exception e) {
            Log.e("MainViewModel", "executeCall: " + e);
            return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the loaders, this returns invokeSuspend's value, the response or null.
        return ((CallExecutor) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
