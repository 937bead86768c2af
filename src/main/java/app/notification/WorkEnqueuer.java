/*
 * Begins queuing work for a notification payload under a tag, with restore and sync flags, and
 * returns a boolean.
 */
package app.notification;

import android.content.Context;

import org.json.JSONObject;

public interface WorkEnqueuer {
    boolean beginEnqueueingWork(Context context, String tag, int androidNotificationId, JSONObject payload, long timestamp, boolean isRestoring, boolean sync);
}
