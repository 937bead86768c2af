package app.ui.callbacks;

import com.lanmelia.iptv.player.views.activities.PremiumActivity;

import billing.AdManager;
import kotlin.jvm.internal.Intrinsics;
import plans.PlanPriceCallback;

/**
 * Posted 300 ms after a press on the premium screen (PremiumClickListener), so the button's press
 * state shows first. Kind 1 buys the selected plan: the yearly plan as subscription
 * "iptv_yearly_plan", lifetime as one-time product "remove_ads". Kind 0 restores: the user's
 * purchases are queried again and an owned product unlocks premium (PlanPriceCallback kind 5).
 * Nothing happens while the billing client does not exist.
 */
public final class PremiumDelayedAction implements Runnable {
    public final PremiumActivity activity;
    public final int kind;

    public PremiumDelayedAction(PremiumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PremiumActivity premiumActivity = this.activity;
        AdManager billingClient = premiumActivity.billingClient;
        if (billingClient == null) {
            return;
        }
        switch (this.kind) {
            case 1: {
                String selectedPlan = premiumActivity.selectedPlan;
                if (Intrinsics.areEqual(selectedPlan, premiumActivity.yearlyPlan)) {
                    billingClient.launchPurchaseFlow(premiumActivity, "iptv_yearly_plan", "subs");
                } else if (Intrinsics.areEqual(selectedPlan, premiumActivity.lifetimePlan)) {
                    billingClient.launchPurchaseFlow(premiumActivity, "remove_ads", "inapp");
                }
                return;
            }
            default:
                billingClient.queryPurchases(new PlanPriceCallback(5, premiumActivity));
                return;
        }
    }
}
