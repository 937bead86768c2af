package app.ui.callbacks;

import android.widget.Toast;

import com.lanmelia.iptv.player.views.activities.MainActivity;

import strings.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows MainActivity's back stack entry count and fragments whenever the back stack changes.
 */
public final class BackStackLogger implements l0.E_2 {
    public final MainActivity mainActivity;

    public BackStackLogger(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Runs on every back stack change and shows a short toast. A null entry list counts as 0
     * entries.
     */
    @Override
    public final void c() {
        int i = MainActivity.defaultZero;
        j.i_2 activity = mainActivity;
        ArrayList entries = activity.i0().d;
        int backStackEntryCount = entries != null ? entries.size() : 0;
        List list = activity.i0().c.g();
        ma.j_2.e(list, "getFragments(...)");
        Toast.makeText(activity,
                UrlBuilder.buildCountMessage(backStackEntryCount, list.size(), "MainActivity backStackEntryCount: ", ", fragmentCount: ", ", fragments: ")
                .append(list).toString(), 0).show();
    }
}
