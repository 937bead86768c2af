/*
 * A suspending handler for a notification's JSON data, identified by its Android notification id,
 * with a restore flag and a timestamp.
 */
package app.notification;

import kotlin.Unit;

import android.content.Context;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface NotificationProcessor {
    Object processNotificationData(Context context, int androidNotificationId, JSONObject data, boolean isRestoring, long timestamp, Continuation<? super Unit> continuation);
}
