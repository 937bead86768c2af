/*
 * Handles clicks on the start screen by an action code fixed at construction: 0 opens the system
 * Wi-Fi settings, 1 closes the app, and any other value retries the connection through ViewFinder.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.lanmelia.iptv.player.views.activities.StartActivity;

import app.util.ViewFinder;

public final class StartActivityClickListener implements View.OnClickListener {
    public final int action;
    public final StartActivity activity;
    public StartActivityClickListener(StartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        switch(action) {
            case 0:
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            case 1:
                // finishAffinity closes this activity and those below it in its task before
                // System.exit ends the process; the throw only runs if exit returns.
                activity.finishAffinity();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            default:
                ViewFinder.retryConnection(activity);
        }
    }
}
