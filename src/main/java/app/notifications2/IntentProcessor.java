package app.notifications2;

import X9.v_2;

import android.content.Context;
import android.content.Intent;

import coroutine.d_2;

/**
 * Takes a plain Context, so callers need no Activity to use it.
 */
public interface IntentProcessor {
    Object processFromContext(Context context, Intent intent, d_2<? super v_2> continuation);
}
