/*
 * Keeps MainActivity's toolbar title in step with the navigation graph by mapping each of four
 * destination ids to a string resource. The home destination also calls showDelayedAd(4) and
 * passes false as setToolbarTitle's second argument, while stats, comps and ads pass true. Any
 * other destination leaves the title as it was and shows no ad.
 */
package app.ui.callbacks;

import androidx.navigation.NavDestination;

import androidx.navigation.NavController;

import android.os.Bundle;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        // A null destination throws here, before its label or id is read.
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        Objects.toString(navDestination.getLabel());
        int i = navDestination.getId();
        // The resource ids are compared one after another, so a destination matches at most one
        // branch and its order in the chain does not matter.
        if (i == R.id.home) {
            activity.showDelayedAd(4);
            String string = activity.getString(R.string.page12);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            activity.setToolbarTitle(string, false);
        } else if (i == R.id.stats) {
            String string2 = activity.getString(R.string.col15);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            activity.setToolbarTitle(string2, true);
        } else if (i == R.id.comps) {
            String string3 = activity.getString(R.string.sub_14);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            activity.setToolbarTitle(string3, true);
        } else if (i == R.id.ads) {
            String string4 = activity.getString(R.string.activity8);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            activity.setToolbarTitle(string4, true);
        }
    }
}
