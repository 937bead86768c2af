/*
 * On each back stack change, reads the entry count and the fragment list from MainActivity's
 * support fragment manager and shows both in one toast, keeping no state between calls.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import android.widget.Toast;

import com.lanmelia.iptv.player.views.activities.MainActivity;

import strings.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows MainActivity's back stack entry count and fragments whenever the back stack changes.
 */
public final class BackStackLogger implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity mainActivity;

    public BackStackLogger(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onBackStackChanged() {
        AppCompatActivity activity = mainActivity;
        int backStackEntryCount = activity.getSupportFragmentManager().getBackStackEntryCount();
        // The list is read once, so the size passed to the message and the list appended after it
        // come from the same snapshot of fragments.
        List list = activity.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(list, "getFragments(...)");
        Toast.makeText(activity,
                UrlBuilder.buildCountMessage(backStackEntryCount, list.size(), "MainActivity backStackEntryCount: ", ", fragmentCount: ", ", fragments: ")
                .append(list).toString(), 0).show();
    }
}
