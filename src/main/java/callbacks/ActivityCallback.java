package callbacks;

import android.app.Activity;

/**
 * Callback handed an Activity; AppDatabaseProvider's implementation ignores it.
 */
public interface ActivityCallback {
    void onActivity(Activity activity);
}
