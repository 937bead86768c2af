/*
 * Turns a click into a change of MultiScreenActivity's player layout, or into a back press,
 * depending on the mode fixed when the listener is built.
 */
package app.ui.callbacks;

import android.view.View;

import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;
import app.home.TriPlayerLargeTopFragment;
import app.home.QuadGridPlayerFragment;
import app.home.DualPlayerFragment;
import app.home.TriPlayerLargeBottomFragment;
import app.home.QuadPlayerFragment;
import app.home.TriPlayerFragment;

/**
 * Each mode maps a button to one multi-screen layout: 0 TriPlayerFragment, 2
 * TriPlayerLargeTopFragment, 3 QuadPlayerFragment, 4 TriPlayerLargeBottomFragment, 5
 * DualPlayerFragment, and anything else QuadGridPlayerFragment.
 */
public final class MultiScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiScreenActivity activity;

    public MultiScreenClickListener(MultiScreenActivity multiScreenActivity, int mode) {
        this.mode = mode;
        this.activity = multiScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MultiScreenActivity multiScreenActivity = this.activity;
        switch (mode) {
            case 0: {
                // Every click builds a fresh fragment instance, so repeated clicks on the same
                // button hand showFragment a new object each time.
                multiScreenActivity.showFragment(new TriPlayerFragment());
                return;
            }
            case 1: {
                // Mode 1 shows no fragment; it sends a back press to the back-pressed dispatcher instead.
                multiScreenActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2: {
                multiScreenActivity.showFragment(new TriPlayerLargeTopFragment());
                return;
            }
            case 3: {
                multiScreenActivity.showFragment(new QuadPlayerFragment());
                return;
            }
            case 4: {
                multiScreenActivity.showFragment(new TriPlayerLargeBottomFragment());
                return;
            }
            case 5: {
                multiScreenActivity.showFragment(new DualPlayerFragment());
                return;
            }
            // Covers mode 6 and every other value not listed above, negatives included.
            default: {
                multiScreenActivity.showFragment(new QuadGridPlayerFragment());
                return;
            }
        }
    }
}
