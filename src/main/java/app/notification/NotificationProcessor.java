package app.notification;

import X9.v_2;

import android.content.Context;

import coroutine.d_2;

import org.json.JSONObject;

public interface NotificationProcessor {
    /**
     * Takes the Android notification id, payload and timestamp; it also takes a continuation.
     */
    Object processNotificationData(Context context, int androidNotificationId, JSONObject data, boolean isRestoring, long timestamp, d_2<? super v_2> continuation);
}
