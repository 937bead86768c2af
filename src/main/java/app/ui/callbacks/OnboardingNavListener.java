/*
 * Handles the onboarding buttons by mode. Mode 0 is next: it leaves the onboarding on the final
 * page and otherwise moves the pager forward one page with animation. Mode 1 leaves directly. Any
 * other mode is back: it runs the system back action on the first page when AppConfig allows it,
 * and otherwise moves the pager to the previous page.
 */
package app.ui.callbacks;

import android.view.View;

import com.lanmelia.iptv.player.views.activities.OnboardingActivity;

import config.AppConfig;

public final class OnboardingNavListener implements View.OnClickListener {
    public final int mode;
    public final OnboardingActivity target;

    public OnboardingNavListener(OnboardingActivity onboardingActivity, int i) {
        this.mode = i;
        this.target = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        OnboardingActivity onboardingActivity = this.target;
        switch (this.mode) {
            case 0:
                // isFinalPage is read from the activity at click time, so the activity must keep
                // it in step with the pager.
                if (onboardingActivity.isFinalPage) {
                    onboardingActivity.navigateNext();
                    return;
                } else {
                    onboardingActivity.getBinding().viewPager.setCurrentItem(onboardingActivity.getBinding().viewPager.getCurrentItem() + 1, true);
                    return;
                }
            case 1:
                {
                    onboardingActivity.navigateNext();
                    return;
                }
            default:
                {
                    // The page index comes from the view model's currentPage, not from the pager,
                    // so that value must track the pager for the back step to land one page
                    // earlier.
                    if (AppConfig.allowBackOnFirstPage && onboardingActivity.getViewModel().currentPage == 0) {
                        onboardingActivity.getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } else {
                        onboardingActivity.getBinding().viewPager.setCurrentItem(onboardingActivity.getViewModel().currentPage - 1, true);
                        return;
                    }
                }
        }
    }
}
