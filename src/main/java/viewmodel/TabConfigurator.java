package viewmodel;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanmelia.iptv.player.R;

/**
 * Titles of a screen's tabs (kind 1: the favourites screen, whose pages are live TV, movies and
 * series).
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Activity activity;

    public TabConfigurator(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (kind == 1) {
            tab.setText(activity.getResources().getStringArray(R.array.favorite_tabs)[position]);
        }
    }
}
