package plans;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Billing results of the premium screen, by kind: 7 the yearly plan's price, 9 the lifetime
 * product's price (each shown on its plan button when the store knows it), 5 the owned purchases
 * of a restore (an owned product counts as bought, as a purchase would).
 */
public final class PlanPriceCallback implements Function1 {
    public final int kind;
    public final PremiumActivity activity;

    public PlanPriceCallback(int kind, PremiumActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        switch (kind) {
            case 5: {
                if (result instanceof List) {
                    for (Object item : (List) result) {
                        Purchase purchase = (Purchase) item;
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                && !purchase.getProducts().isEmpty()) {
                            activity.onProductPurchased(purchase.getProducts().get(0));
                            break;
                        }
                    }
                }
                break;
            }
            case 7:
                showPrice(activity.getBinding().yearlyOption, result);
                break;
            case 9:
                showPrice(activity.getBinding().lifetimeBtn, result);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    private static void showPrice(View button, Object price) {
        if (price instanceof String && button instanceof TextView) {
            ((TextView) button).setText((String) price);
        }
    }
}
