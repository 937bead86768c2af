package app.lifecycle;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks only pass the activity to Intrinsics.checkNotNullParameter and do nothing else.
 */
public class ActivityLifecycleAdapter implements ActivityLifecycleHandler {
    @Override
    public void onActivityAvailable(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
