/*
 * Whenever a system UI visibility change arrives with bit 4 clear, the listener writes the fixed
 * flag set 5638 back onto the activity's decor view.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;

public final class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final Activity activity;

    public FullscreenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & 4) == 0) {
            this.activity.getWindow().getDecorView().setSystemUiVisibility(5638);
        }
    }
}
