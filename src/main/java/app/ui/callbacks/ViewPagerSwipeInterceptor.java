/*
 * Watches touches on a RecyclerView and claims certain horizontal gestures based on the page a
 * ViewPager2 is showing. It measures the gesture's horizontal velocity and returns true on page 0
 * when moving left or on page 1 when moving right. RecyclerView then routes the rest of that
 * gesture to this listener instead of scrolling, and onTouchEvent ignores those events. The
 * VelocityTracker is created lazily and reused across gestures.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerSwipeInterceptor extends RecyclerView.SimpleOnItemTouchListener {
    public final ViewPager2 viewPager;
    private VelocityTracker velocityTracker;
    public ViewPagerSwipeInterceptor(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");

        ViewPager2 viewPager = this.viewPager;
        int currentItem = viewPager.getCurrentItem();

        // One tracker gathers the gesture from its down event on; a move gives pixels per
        // second (unit 1000 ms).
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(e);
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            velocityTracker.computeCurrentVelocity(1000);
            float velocityX = velocityTracker.getXVelocity();

            // Example: on page 0, a move at -850 px/s (finger going left) returns true, while the
            // same move on page 1 returns false. Pages other than 0 and 1 are never claimed.
            if (currentItem == 0 && velocityX < 0 ||
                    currentItem == 1 && velocityX > 0) {
                return true;
            }
        }

        return false;
    }
}
