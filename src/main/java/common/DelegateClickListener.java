package common;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.callbacks.DrawerToggle;

/**
 * Click listener that hands the click to its target, picked by kind. Kind 5: the toolbar's
 * navigation button of a DrawerToggle, which opens or closes the start drawer while the drawer
 * indicator is shown, and otherwise passes the click to the toggle's navigationClickListener.
 */
public final class DelegateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DelegateClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        DrawerToggle toggle = (DrawerToggle) target;
        if (toggle.indicatorEnabled) {
            DrawerLayout drawerLayout = toggle.drawerLayout;
            // 8388611 is Gravity.START.
            int lockMode = drawerLayout.getDrawerLockMode(8388611);
            if (drawerLayout.isDrawerVisible(8388611) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                drawerLayout.closeDrawer(8388611);
            } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                drawerLayout.openDrawer(8388611);
            }
        } else if (toggle.navigationClickListener != null) {
            toggle.navigationClickListener.onClick(view);
        }
    }
}
