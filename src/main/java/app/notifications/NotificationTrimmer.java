/*
 * Contract for a coroutine that removes the oldest notifications above a given limit.
 */
package app.notifications;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface NotificationTrimmer {
    Object clearOldestOverLimit(int limit, Continuation<? super Unit> continuation);
}
