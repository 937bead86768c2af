/*
 * Callbacks a listener receives when an activity becomes available or stops.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityLifecycleHandler {
    void onActivityAvailable(Activity activity);

    void onActivityStopped(Activity activity);
}
