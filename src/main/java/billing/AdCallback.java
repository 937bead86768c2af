package billing;

/**
 * A screen that connects an AdManager (the Play Billing client): told when the client is ready,
 * when a product was bought, and when billing failed.
 */
public interface AdCallback {
    void onBillingReady();

    void onProductPurchased(String productId);

    void onBillingError(int errorCode, Throwable error);
}
