package app.viewmodel;

import coroutine.Continuation;
import coroutines.CoroutineScope;
import core.Unit;
import functions.Function2;
import lambda.SuspendLambda;
import network.ApiCall;
import results.ResultKt;
import util.ViewFinder;

/**
 * Wraps a blocking ApiCall.execute so it can run on another dispatcher.
 */
public final class CallExecutor extends SuspendLambda implements Function2 {

    public final ApiCall call;

    public CallExecutor(ApiCall apiCall, Continuation continuation) {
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
        ApiCall apiCall = this.call;
        try {
            // Any exception is logged and becomes a null result, so callers must treat null as
            // failure.
            return apiCall.execute();
        } catch (Exception e) {
            ViewFinder.logError("MainViewModel", "executeCall: " + e);
            return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallExecutor) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
