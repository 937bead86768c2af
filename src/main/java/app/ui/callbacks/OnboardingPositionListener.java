/*
 * Forwards each page the ViewPager2 selects to OnboardingActivity.applyPageState, together with a
 * fromStart flag that is fixed at construction and passed unchanged on every call.
 */
package app.ui.callbacks;

import com.lanmelia.iptv.player.views.activities.OnboardingActivity;

import androidx.viewpager2.widget.ViewPager2;

public final class OnboardingPositionListener extends ViewPager2.OnPageChangeCallback {
    public final OnboardingActivity activity;
    public final boolean fromStart;
    public OnboardingPositionListener(OnboardingActivity activity, boolean fromStart) {
        this.activity = activity;
        this.fromStart = fromStart;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.applyPageState(position, this.fromStart);
    }
}
