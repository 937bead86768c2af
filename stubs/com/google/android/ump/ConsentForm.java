/*
 * Stand-in for the User Messaging Platform SDK (com.google.android.ump, not served by the
 * registry): see UserMessagingPlatform.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
