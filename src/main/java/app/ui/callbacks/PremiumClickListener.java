/*
 * Handles clicks on the premium screen, with kind choosing the action. Kinds 1 and 2 select the
 * lifetime or the yearly option, keep exactly one of them highlighted, and store the matching plan
 * in selectedPlan. Kind 0 reads selectedPlan to start the matching purchase flow. Kinds 3 to 5
 * open the policy page, open the terms page or leave the screen, and the remaining kinds post a
 * delayed action.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import billing.AdManager;
import app.util.ViewFinder;

import com.lanmelia.iptv.player.views.activities.PremiumActivity;

public final class PremiumClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public final int kind;

    public PremiumClickListener(PremiumActivity premiumActivity, int kind) {
        this.kind = kind;
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        switch (this.kind) {
            case 0:
                String selectedPlan = premiumActivity.selectedPlan;
                // The yearly plan is bought as a subscription and the lifetime plan as a one-time
                // in-app product; a selectedPlan matching neither does nothing. A null
                // billingClient makes the check throw.
                if (Intrinsics.areEqual(selectedPlan, premiumActivity.yearlyPlan)) {
                    AdManager adManager = premiumActivity.billingClient;
                    Intrinsics.checkNotNull(adManager);
                    adManager.launchPurchaseFlow(premiumActivity, "iptv_yearly_plan", "subs");
                    return;
                }
                if (Intrinsics.areEqual(selectedPlan, premiumActivity.lifetimePlan)) {
                    AdManager adManager2 = premiumActivity.billingClient;
                    Intrinsics.checkNotNull(adManager2);
                    adManager2.launchPurchaseFlow(premiumActivity, "remove_ads", "inapp");
                    return;
                }
                return;
            case 1:
                premiumActivity.getBinding().lifetimeOption.setSelected(true);
                premiumActivity.getBinding().yearlyOption.setSelected(false);
                premiumActivity.selectedPlan = premiumActivity.lifetimePlan;
                return;
            case 2:
                premiumActivity.getBinding().lifetimeOption.setSelected(false);
                premiumActivity.getBinding().yearlyOption.setSelected(true);
                premiumActivity.selectedPlan = premiumActivity.yearlyPlan;
                return;
            case 3:
                ViewFinder.openPrivacyPolicy(premiumActivity);
                return;
            case 4:
                ViewFinder.openTermsOfUse(premiumActivity);
                return;
            case 5:
                premiumActivity.finishAndNavigate();
                return;
            case 6:
                // Looper.myLooper is null on a thread without a looper, which makes the check
                // throw. On the UI thread the action runs after 300 ms, with argument 1 here and 0
                // for the remaining kinds.
                Looper myLooper = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper);
                new Handler(myLooper).postDelayed(new PremiumDelayedAction(premiumActivity, 1), 300L);
                return;
            default:
                Looper myLooper2 = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper2);
                new Handler(myLooper2).postDelayed(new PremiumDelayedAction(premiumActivity, 0), 300L);
                return;
        }
    }
}
