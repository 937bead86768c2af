/*
 * Application-wide state: the app context, the current activity, whether the app is in the
 * foreground and the entry action. Handlers for activity and application lifecycle events are
 * added and removed in pairs.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import com.onesignal.core.internal.application.AppEntryAction;

import kotlin.coroutines.Continuation;

public interface ApplicationState {
    void addActivityLifecycleHandler(ActivityLifecycleHandler handler);

    void addApplicationLifecycleHandler(ApplicationLifecycleHandler handler);

    Context getAppContext();

    Activity getCurrent();

    AppEntryAction getEntryState();

    boolean isInForeground();

    void removeActivityLifecycleHandler(ActivityLifecycleHandler handler);

    void removeApplicationLifecycleHandler(ApplicationLifecycleHandler handler);

    void setEntryState(AppEntryAction state);

    /**
     * Both wait methods take a Continuation and return Object, which is how Kotlin suspend
     * functions returning Boolean look from Java.
     */
    Object waitUntilActivityReady(Continuation<? super Boolean> continuation);

    Object waitUntilSystemConditionsAvailable(Continuation<? super Boolean> continuation);
}
