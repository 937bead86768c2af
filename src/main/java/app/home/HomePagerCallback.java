/*
 * ViewPager2 page-change callback whose variant, fixed at construction, decides what the target
 * object is and which events it reacts to. Variant 0 drives the home fragment's hero carousel,
 * keeping the title and indicator in step with the selected page and wrapping around at either end
 * once scrolling settles. Variant 1 passes scroll offsets to a dots listener, variant 2 refreshes
 * a page-state updater, and variant 3 fans every event out to a list of callbacks.
 */
package app.home;

import contract.BindingContract;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import adapter.PageStateUpdater;
import app.ui.adapters.MainContentAdapter;
import app.ui.binding.HomeScreenBinding;
import app.util.compat.DotsScrollListener;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.views.fragments.HomeFragment;
import com.lanmelia.iptv.player.widget.CustomIndicator;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class HomePagerCallback extends ViewPager2.OnPageChangeCallback {
    public final int variant;
    /**
     * Typed as Object and cast on each event according to variant, so a target of the wrong type
     * fails with a ClassCastException only when the first matching event arrives.
     */
    public final Object target;

    // Variant 3 forwards every event to a list of registered callbacks.
    public HomePagerCallback() {
        this.variant = 3;
        // The capacity of 3 only sizes the list; it starts empty, so events go to nobody until
        // callbacks are added.
        this.target = new ArrayList<ViewPager2.OnPageChangeCallback>(3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.variant) {
            case 0:
                // Once idle, wrap the carousel around at either end.
                if (state == 0) {
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    BindingContract binding = homeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ViewPager2 pager = ((HomeScreenBinding) binding).heroPager;
                    if (pager != null) {
                        int currentItem = pager.getCurrentItem();
                        MainContentAdapter adapter = homeFragment.recentMoviesAdapter;
                        Intrinsics.checkNotNull(adapter);
                        // Example with 6 movies: settling on index 5 jumps to index 0, while
                        // settling on index 0 falls through to the check below and jumps to index
                        // 5. The false argument makes each jump instant, with no animation. With a
                        // single movie, index 0 is also the last index, so this branch wins and
                        // the pager stays on 0.
                        if (currentItem == adapter.items.size() - 1) {
                            BindingContract binding2 = homeFragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            ViewPager2 pager2 = ((HomeScreenBinding) binding2).heroPager;
                            if (pager2 != null) {
                                pager2.setCurrentItem(0, false);
                                return;
                            }
                            return;
                        }
                    }
                    BindingContract binding3 = homeFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ViewPager2 pager3 = ((HomeScreenBinding) binding3).heroPager;
                    // Reached when the pager is not on the last item; only index 0 triggers the
                    // jump, and any middle index is left alone.
                    if (pager3 != null && pager3.getCurrentItem() == 0) {
                        BindingContract binding4 = homeFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        ViewPager2 pager4 = ((HomeScreenBinding) binding4).heroPager;
                        if (pager4 != null) {
                            MainContentAdapter adapter2 = homeFragment.recentMoviesAdapter;
                            Intrinsics.checkNotNull(adapter2);
                            pager4.setCurrentItem(adapter2.items.size() - 1, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
            default:
                return;
            case 2:
                ((PageStateUpdater) this.target).update(false);
                return;
            case 3:
                try {
                    // Iterates the shared list directly, so a callback that adds or removes
                    // callbacks during dispatch trips the iterator; that is rethrown as an
                    // IllegalStateException with the original as its cause.
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.variant) {
            // Only variants 1 and 3 react to scroll offsets, and the pixel offset is not passed on
            // to the dots listener.
            case 1:
                ((DotsScrollListener) this.target).onPageScrolled(position, positionOffset);
                return;
            case 2:
            default:
                return;
            case 3:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageSelected(int position) {
        String name;
        switch (this.variant) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                BindingContract binding = homeFragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView textView = ((HomeScreenBinding) binding).heroTitle;
                if (textView != null) {
                    // The title comes from the recent movies adapter, wrapped by modulo; a null
                    // adapter clears the title text instead of throwing.
                    MainContentAdapter adapter = homeFragment.recentMoviesAdapter;
                    if (adapter != null) {
                        List movies = adapter.items;
                        // Example: with 5 movies, position 7 shows the title of item 2.
                        name = ((Movie) movies.get(position % movies.size())).getName();
                    } else {
                        name = null;
                    }
                    textView.setText(name);
                }
                BindingContract binding2 = homeFragment.binding;
                Intrinsics.checkNotNull(binding2);
                CustomIndicator customIndicator = ((HomeScreenBinding) binding2).heroIndicator;
                if (customIndicator != null) {
                    // The indicator index cycles through 0 to 4 whatever the movie count, so
                    // position 7 selects dot 2.
                    customIndicator.setCurrentPosition(position % 5);
                    return;
                }
                return;
            case 1:
            default:
                return;
            case 2:
                ((PageStateUpdater) this.target).update(false);
                return;
            case 3:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    /**
     * Variant 0 expects a HomeFragment, 1 a DotsScrollListener, 2 a PageStateUpdater and 3 an
     * ArrayList of page-change callbacks; any other variant makes every event a no-op.
     */
    public HomePagerCallback(int variant, Object obj) {
        this.variant = variant;
        this.target = obj;
    }
}
