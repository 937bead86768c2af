package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import coroutine.d_2;

public interface ApplicationState {
    void addActivityLifecycleHandler(ActivityLifecycleHandler handler);

    void addApplicationLifecycleHandler(ApplicationLifecycleHandler handler);

    Context getAppContext();

    Activity getCurrent();

    EntryState getEntryState();

    boolean isInForeground();

    void removeActivityLifecycleHandler(ActivityLifecycleHandler handler);

    void removeApplicationLifecycleHandler(ApplicationLifecycleHandler handler);

    void setEntryState(EntryState state);

    /**
     * Both wait methods take a continuation and return Object; the continuation is bounded to
     * Boolean results.
     */
    Object waitUntilActivityReady(d_2<? super Boolean> continuation);

    Object waitUntilSystemConditionsAvailable(d_2<? super Boolean> continuation);
}
