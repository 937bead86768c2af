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
 * Extends the default {@link SuspendLambda} implementation to fulfill the
 * {@link Function2} contract expected by Kotlin coroutines. It
 * passes a single Boolean value to a callback and then returns the unit
 * result.
 */
public final class PreferenceSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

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
    public PreferenceSaveContinuation(ArgumentDispatchLambda callback, boolean enabled, Continuation completion) {
        // The arity must stay 2 to match invoke(scope, continuation) below.
        super(2, completion);
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        boolean enabled = this.enabled;
        // The field is typed Function1 but the constructor takes ArgumentDispatchLambda. A
        // callback of any other type would throw ClassCastException here.
        return new PreferenceSaveContinuation((ArgumentDispatchLambda) callback, enabled, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy for each call and runs its body at once. The caller always gets
        // Unit, even if the body returns something else.
        PreferenceSaveContinuation continuation = (PreferenceSaveContinuation) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The failure check comes before the callback, so a failed result never reaches it.
        ResultKt.throwOnFailure(result);
        Boolean enabledValue = enabled;
        callback.invoke(enabledValue);
        return Unit.INSTANCE;
    }
}
