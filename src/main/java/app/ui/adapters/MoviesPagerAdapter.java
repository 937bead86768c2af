/*
 * Supplies fragments to a ViewPager2, three pages normally or four when includeSeries is set, and
 * creates a new fragment for each position when asked.
 */
package app.ui.adapters;

import app.home.BlankFragment;
import app.home.ListFragment;
import app.home.NativeAdFragment;
import app.home.PlaceholderFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MoviesPagerAdapter extends FragmentStateAdapter {
    public final boolean includeSeries;

    public MoviesPagerAdapter(FragmentActivity fragmentActivity, boolean z) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.includeSeries = z;
    }

    @Override
    public int getItemCount() {
        return this.includeSeries ? 4 : 3;
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (i) {
            case 0:
                return new BlankFragment();
            case 1:
                return new ListFragment();
            case 2:
                // With includeSeries false, the pages are BlankFragment, ListFragment and
                // PlaceholderFragment. With it true, position 2 becomes NativeAdFragment and the
                // placeholder moves to position 3.
                return this.includeSeries ? new NativeAdFragment() : new PlaceholderFragment();
            case 3:
                return new PlaceholderFragment();
            default:
                // Only reached for a position beyond the pages listed above, which throws.
                throw new IllegalStateException("Unexpected position: " + i);
        }
    }
}
