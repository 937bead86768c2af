package app.notifications;

import lang.Unit;

import coroutine.Continuation;

public interface NotificationTrimmer {
    /**
     * The cap is a parameter, so each caller chooses it per call.
     */
    Object clearOldestOverLimit(int limit, Continuation<? super Unit> continuation);
}
