/*
 * Suspending block holding a one-argument callback and a boolean. Running it boxes the boolean,
 * hands it to the callback once and returns Unit without suspending. The callback therefore runs
 * on the thread of the coroutine that starts it.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanCallbackRelay extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Function1 $callback;

  public final boolean $value;

  public BooleanCallbackRelay(Function1 callback, boolean value, Continuation continuation) {
    super(2, continuation);
    this.$callback = callback;
    this.$value = value;
  }

  @Override
  public final Continuation create(Object value, Continuation<?> completion) {
    BooleanCallbackRelay booleanCallbackRelay = new BooleanCallbackRelay(this.$callback, this.$value, completion);
    return (Continuation)booleanCallbackRelay;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((BooleanCallbackRelay)create(scope, (Continuation<?>)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows a failure carried in the resume value; only a success reaches the callback.
    ResultKt.throwOnFailure(result);
    this.$callback.invoke(Boxing.boxBoolean(this.$value));
    return Unit.INSTANCE;
  }
}
