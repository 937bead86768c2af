package app.lifecycle;

import android.app.Activity;

import ma.j_2;

/**
 * Both callbacks only pass the activity to j_2.f and do nothing else.
 */
public class ActivityLifecycleAdapter implements ActivityLifecycleHandler {
    @Override
    public void onActivityAvailable(Activity activity) {
        j_2.f(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        j_2.f(activity, "activity");
    }
}
