package app.viewmodel;

import app.dispatch.ArgumentDispatchLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Coroutine body that hands the stored flag to a callback and finishes without suspending.
 * PreferenceSaveContinuation has the same body.
 */
public final class PreferenceWriteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Callback that is invoked with {@link #enabled} when the coroutine
     * runs, represented as {@link Function1}.
     */
    public final Function1 callback;
    /**
     * Boolean value passed to {@link #callback} when the coroutine resumes.
     */
    public final boolean enabled;

    /**
     * Super class constructor registers this object as a coroutine. The
     * number `2` matches the number of parameters in
     * {@link Function2} (coroutine scope and continuation).
     */
    public PreferenceWriteContinuation(ArgumentDispatchLambda callback, boolean enabled, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        boolean enabled = this.enabled;
        // The cast must hold because the constructor only accepts ArgumentDispatchLambda. Any
        // other Function1 in the field would fail here with ClassCastException.
        return new PreferenceWriteContinuation((ArgumentDispatchLambda) callback, enabled, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call runs on a fresh copy, so this instance is never resumed itself. Unit is
        // returned whatever invokeSuspend yields.
        PreferenceWriteContinuation continuation = (PreferenceWriteContinuation) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Boxed because Function1.invoke takes an Object.
        Boolean enabledValue = enabled;
        callback.invoke(enabledValue);
        return Unit.INSTANCE;
    }
}
