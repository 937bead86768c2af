/*
 * The same suspend shape as the Activity handler, but it takes a Context with the Intent.
 */
package app.notifications2;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;

public interface IntentProcessor {
    Object processFromContext(Context context, Intent intent, Continuation<? super Unit> continuation);
}
