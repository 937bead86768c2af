/*
 * Kotlin suspend contract, with an explicit Continuation, that takes an Activity and an Intent and
 * completes with Unit.
 */
package app.notifications2;

import kotlin.Unit;

import android.app.Activity;
import android.content.Intent;

import kotlin.coroutines.Continuation;

public interface HmsIntentHandler {
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation<? super Unit> continuation);
}
