package app.viewmodel;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanmelia.iptv.player.R;

/**
 * Titles of a details screen's tabs (kind 2: the movie details pages, videos, cast and photos;
 * kind 6: the series details pages, episodes, videos, cast and photos).
 */
public final class DetailsTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Activity activity;

    public DetailsTabStrategy(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        String[] titles = activity.getResources().getStringArray(kind == 6 ? R.array.series_details_tabs : R.array.details_tabs);
        if (position < titles.length) {
            tab.setText(titles[position]);
        }
    }
}
