/*
 * Suspending checks on a notification's JSON: whether it may be received and, given an Activity,
 * whether it may be opened. Each resumes with a Boolean.
 */
package app.notify;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface NotificationGate {
  public abstract Object canOpenNotification(Activity activity, JSONObject notification, Continuation<? super Boolean> continuation);

  public abstract Object canReceiveNotification(JSONObject notification, Continuation<? super Boolean> continuation);
}
