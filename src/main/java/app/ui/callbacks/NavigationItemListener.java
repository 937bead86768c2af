package app.ui.callbacks;

import android.view.MenuItem;

import com.lanmelia.iptv.player.views.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Menu-item handler for MainActivity that always reports the item as handled.
 */
public final class NavigationItemListener implements D5.m_2, D5.r_2 {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        int defaultZero = MainActivity.defaultZero;
        Intrinsics.checkNotNullParameter(menuItem, "it");
        O1.F_2 navController = activity.navController;
        // Selecting an item before navController is assigned throws
        // UninitializedPropertyAccessException.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        m6.v0_2.L(menuItem, navController);
        return true;
    }
}
