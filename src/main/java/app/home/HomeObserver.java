/*
 * LiveData observer for the home fragment whose variant, fixed at construction, picks how
 * onChanged treats the value. Variant 0 takes an ActionType and, for its first constant, asks the
 * host MainActivity to open movie search. Variants 1 and 2 take a Unit signal and, when a user is
 * signed in, start one of the fragment's loading paths, chosen by the user's type.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.dispatch.AppState;
import app.dispatch.PrefsHelper;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.fragments.HomeFragment;
import kotlin.Unit;
import app.model.ActionType;
import app.viewmodel.ContentType;
import kotlin.jvm.internal.Intrinsics;

public final class HomeObserver implements Observer {
    public final int variant;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment homeFragment, int variant) {
        this.variant = variant;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast means variant 0 must only observe ActionType values; any other type
                // fails here with a ClassCastException.
                ActionType actionType = (ActionType) obj;
                Intrinsics.checkNotNullParameter(actionType, "actionType");
                // Only ordinal 0 is acted on; every other action type falls through and does
                // nothing.
                switch (actionType.ordinal()) {
                    case 0:
                        FragmentActivity host = this.fragment.getHostActivity();
                        // A null host, or one that is not a MainActivity, is skipped without
                        // error.
                        if (host != null && (host instanceof MainActivity)) {
                            ((MainActivity) host).openSearch(ContentType.MOVIES);
                        }
                        break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                User user = AppState.currentUser;
                // With no current user nothing is loaded, and the Unit signal is simply dropped.
                if (user != null) {
                    // Only when PrefsHelper.isRefreshDue() is true does the user type choose the
                    // path; otherwise content sync always runs.
                    boolean available = PrefsHelper.isRefreshDue();
                    if (available) {
                        if (Intrinsics.areEqual(user.getType(), "other")) {
                            // The loading flag is set to TRUE before the source is prepared and
                            // then loaded, in that order.
                            this.fragment.getMainViewModel().isLoading.setValue(Boolean.TRUE);
                            this.fragment.prepareOtherSource();
                            this.fragment.loadOtherSource();
                        } else {
                            this.fragment.startHostSync();
                        }
                    } else {
                        this.fragment.startContentSync();
                    }
                }
                break;
            default:
                // Same as variant 1, but without the PrefsHelper.isRefreshDue() check.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                User user2 = AppState.currentUser;
                if (user2 != null) {
                    if (Intrinsics.areEqual(user2.getType(), "other")) {
                        this.fragment.getMainViewModel().isLoading.setValue(Boolean.TRUE);
                        this.fragment.prepareOtherSource();
                        this.fragment.loadOtherSource();
                    } else {
                        this.fragment.startHostSync();
                    }
                }
                break;
        }
    }
}
