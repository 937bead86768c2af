package app.dispatch;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Tab titles taken from a list in page order (kind 1: the local media screen's video/audio
 * tabs, of which only the shown ones are listed).
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List<String> titles;
    public final int kind;
    public final Activity activity;

    public TabTitleStrategy(List<String> titles, int kind, Activity activity) {
        this.titles = titles;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (position < titles.size()) {
            tab.setText(titles.get(position));
        }
    }
}
