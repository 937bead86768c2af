package pip;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The player activity that is open in picture-in-picture, held weakly so it is not kept alive.
 * Opening another screen from the drawer or a channel finishes it first; the player clears the
 * reference when it is destroyed.
 */
public final class PipActivityTracker {
    public static WeakReference<Activity> activityRef;

    private PipActivityTracker() {
    }

    /** The tracked activity, or null when none is tracked or it was collected. */
    public static Activity getActivity() {
        WeakReference<Activity> ref = activityRef;
        return ref != null ? ref.get() : null;
    }
}
