package refresh;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.HomeScreenBinding;

import com.lanmelia.iptv.player.views.fragments.HomeFragment;

/**
 * The home carousel's auto-scroll step (kind 4): moves the recent-movies pager one page on and
 * posts itself again 4000 ms later on the fragment's handler. HomePagerCallback wraps the pager
 * around when it settles on the last page; HomeFragment removes this runnable in onPause and
 * posts it again in onResume.
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    public RefreshRunnable(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeScreenBinding binding = (HomeScreenBinding) this.fragment.binding;
        // The view is gone (the binding was cleared): nothing to scroll and no new post.
        if (binding == null) {
            return;
        }
        ViewPager2 pager = binding.heroPager;
        if (pager != null && pager.getAdapter() != null && pager.getAdapter().getItemCount() > 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
        this.fragment.getHandler().postDelayed(this, 4000L);
    }
}
