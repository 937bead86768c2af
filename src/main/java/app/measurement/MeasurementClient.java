/*
 * Adapts the platform MeasurementManager to continuation-passing calls. Each call wraps the
 * intercepted caller continuation in a CancellableContinuationImpl and makes it cancellable. It
 * then hands the continuation to the manager through a ContinuationCallback and returns getResult,
 * which is either the suspension marker or a finished value. The manager comes from the Context
 * given to the constructor, and every call goes through it.
 */
package app.measurement;

import app.audio.StubHelpers;

import app.lang.Unit;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import coroutine.Continuation;

import app.jvm.Intrinsics;

import app.coroutines.CancellableContinuationImpl;

import app.locale.CountryCodes;

import app.intrinsics.CoroutineSingletons;

import app.executors.NoOpCallback;

import app.receivers.ContinuationCallback;

public final class MeasurementClient {
    public final MeasurementManager mMeasurementManager;

    public MeasurementClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getSystemService by class yields null where the service is missing, and the check that
        // follows then throws instead of storing null.
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
        MeasurementManager manager = (MeasurementManager) systemService;
        Intrinsics.checkNotNullParameter(manager, "mMeasurementManager");
        mMeasurementManager = manager;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(1, CountryCodes.intercepted(continuation)).initCancellability();
        StubHelpers.beforeDeleteRegistrations();
        // Never completes normally; fails with a NullPointerException.
        throw null;
    }

    public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, CountryCodes.intercepted(continuation));
        // The continuation is made cancellable before the manager receives the callback, so a
        // result that arrives at once finds it ready.
        cancellableContinuation.initCancellability();
        mMeasurementManager.getMeasurementApiStatus(new NoOpCallback(1), new ContinuationCallback(cancellableContinuation));
        // Returned as is: the suspension marker while waiting, or the status value if the callback
        // has already resumed the continuation.
        return cancellableContinuation.getResult();
    }

    public Object insertSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, CountryCodes.intercepted(continuation));
        cancellableContinuation.initCancellability();
        mMeasurementManager.registerSource(uri, inputEvent, new NoOpCallback(1), new ContinuationCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // Any finished result becomes Unit, since only completion matters here. The suspension
        // marker passes through so the caller suspends.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object insertTrigger(Uri uri, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, CountryCodes.intercepted(continuation));
        cancellableContinuation.initCancellability();
        // Same pattern as insertSource, with no input event.
        mMeasurementManager.registerTrigger(uri, new NoOpCallback(1), new ContinuationCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(1, CountryCodes.intercepted(continuation)).initCancellability();
        StubHelpers.beforeRegisterWebSource();
        // Never completes normally; fails with a NullPointerException.
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(1, CountryCodes.intercepted(continuation)).initCancellability();
        StubHelpers.beforeRegisterWebTrigger();
        // Never completes normally; fails with a NullPointerException.
        throw null;
    }
}
