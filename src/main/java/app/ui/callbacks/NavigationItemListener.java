/*
 * Forwards a tapped menu item, from either a navigation bar or a navigation drawer, to the
 * NavController held by MainActivity.
 */
package app.ui.callbacks;

import androidx.navigation.ui.NavigationUI;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import android.view.MenuItem;

import com.lanmelia.iptv.player.views.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three interfaces declare the same onNavigationItemSelected(MenuItem) method, so the single
 * method below serves each of them.
 */
public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "it");
        NavController navController = activity.navController;
        // A navController that was never assigned raises UninitializedPropertyAccessException, and
        // the throw after it is never reached.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        NavigationUI.onNavDestinationSelected(menuItem, navController);
        // Returning true marks the tapped item as selected.
        return true;
    }
}
