package billing;

/**
 * Told the user's premium status once the billing client has checked the purchases
 * (StartActivity's premium check; StartActivityPremiumCallback stores it in prefs_is_premium).
 */
public interface PremiumStatusListener {
    void onPremiumStatusChanged(boolean isPremium);
}
