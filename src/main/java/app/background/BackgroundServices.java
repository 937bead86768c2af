/*
 * Contract for running background services as a coroutine, cancelling that run, and reading or
 * setting whether the job needs rescheduling.
 */
package app.background;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface BackgroundServices {
    Object runBackgroundServices(Continuation<? super Unit> continuation);

    boolean cancelRunBackgroundServices();

    boolean getNeedsJobReschedule();

    void setNeedsJobReschedule(boolean needsJobReschedule);
}
