package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The app's Play Billing client (start and premium screens): connects, reports whether the user
 * owns the yearly subscription or the lifetime product, shows product prices and runs purchases.
 * Results reach the screen's AdCallback on the main thread.
 */
public final class AdManager implements PurchasesUpdatedListener {
    private static final String TAG = "AdManager";
    /** Billing error code used when the client could not be set up. */
    public static final int ERROR_SETUP = 101;

    public final Activity activity;
    public final AdCallback callback;
    public final BillingClient client;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdManager(Activity activity, AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.client = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    /** Connects the client; the callback hears onBillingReady, or onBillingError on failure. */
    public void connect() {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    handler.post(callback::onBillingReady);
                } else {
                    handleResponseCode(result.getResponseCode(), null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "Billing service disconnected");
            }
        });
    }

    /** Same as connect(). */
    public void startConnection() {
        connect();
    }

    public boolean isConnected() {
        return client.isReady();
    }

    /** Reports a failed billing call to the screen. */
    public void handleResponseCode(int responseCode, Throwable error) {
        handler.post(() -> callback.onBillingError(responseCode == BillingClient.BillingResponseCode.OK ? ERROR_SETUP : responseCode, error));
    }

    /** Hands a failed product lookup's message to the listener on the main thread. */
    public void reportFailure(String message, SkuDetailsListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onSkuDetailsError(message));
        }
    }

    /**
     * Tells the listener whether the user owns a purchased subscription or one-time product
     * (subscriptions are asked first, then one-time products).
     */
    public void checkStatus(PremiumStatusListener listener) {
        queryPurchases(BillingClient.ProductType.SUBS, subs -> {
            if (hasPurchased(subs)) {
                handler.post(() -> listener.onPremiumStatusChanged(true));
                return kotlin.Unit.INSTANCE;
            }
            queryPurchases(BillingClient.ProductType.INAPP, inapp -> {
                boolean premium = hasPurchased(inapp);
                handler.post(() -> listener.onPremiumStatusChanged(premium));
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The owned purchases of both types (a restore), handed to onPurchases as a List. */
    public void queryPurchases(Function1 onPurchases) {
        queryPurchases(BillingClient.ProductType.SUBS, subs -> {
            queryPurchases(BillingClient.ProductType.INAPP, inapp -> {
                List<Purchase> all = new ArrayList<>(subs);
                all.addAll(inapp);
                handler.post(() -> onPurchases.invoke(all));
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
    }

    private void queryPurchases(String productType, Function1<List<Purchase>, Object> onResult) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        handleResponseCode(result.getResponseCode(), null);
                        onResult.invoke(Collections.emptyList());
                    } else {
                        onResult.invoke(purchases);
                    }
                });
    }

    /**
     * Queries the owned purchases of one product type ("inapp" or "subs") on the given client and
     * tells the callback when the query has finished; a failed query is reported first.
     */
    public void queryPurchases(String productType, BillingClient billingClient, QueryCallback callback) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        handleResponseCode(result.getResponseCode(), null);
                    }
                    if (callback != null) {
                        callback.onComplete();
                    }
                });
    }

    private static boolean hasPurchased(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up one product ("subs" or "inapp"); onPrice gets its formatted price, or null when
     * the store does not know it.
     */
    public void queryProduct(String productId, String productType, Function1 onPrice) {
        queryProductDetails(productId, productType, details -> {
            String price = null;
            if (details != null) {
                if (details.getOneTimePurchaseOfferDetails() != null) {
                    price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                } else if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
                    List<ProductDetails.PricingPhase> phases = details.getSubscriptionOfferDetails().get(0)
                            .getPricingPhases().getPricingPhaseList();
                    if (!phases.isEmpty()) {
                        price = phases.get(phases.size() - 1).getFormattedPrice();
                    }
                }
            }
            String shown = price;
            handler.post(() -> onPrice.invoke(shown));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Starts the store's purchase flow for the product; the result arrives in onPurchasesUpdated. */
    public void launchPurchaseFlow(Activity activity, String productId, String productType) {
        queryProductDetails(productId, productType, details -> {
            if (details == null) {
                handleResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, null);
                return kotlin.Unit.INSTANCE;
            }
            BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details);
            if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
                params.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(params.build()))
                    .build();
            handler.post(() -> client.launchBillingFlow(activity, flowParams));
            return kotlin.Unit.INSTANCE;
        });
    }

    private void queryProductDetails(String productId, String productType, Function1<ProductDetails, Object> onResult) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()))
                .build();
        client.queryProductDetailsAsync(params, (result, detailsList) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || detailsList.isEmpty()) {
                onResult.invoke(null);
            } else {
                onResult.invoke(detailsList.get(0));
            }
        });
    }

    /** A finished purchase is acknowledged and reported, one product at a time. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
                handleResponseCode(result.getResponseCode(), null);
            }
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            if (!purchase.isAcknowledged()) {
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> { });
            }
            for (String productId : purchase.getProducts()) {
                handler.post(() -> callback.onProductPurchased(productId));
            }
        }
    }
}
