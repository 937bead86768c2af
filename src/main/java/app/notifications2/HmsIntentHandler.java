package app.notifications2;

import X9.v_2;

import android.app.Activity;
import android.content.Intent;

import coroutine.d_2;

/**
 * Needs an Activity, unlike IntentProcessor, which works from any Context.
 */
public interface HmsIntentHandler {
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, d_2<? super v_2> continuation);
}
