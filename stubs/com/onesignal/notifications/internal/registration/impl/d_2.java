// Stand-in for OneSignal (not served by the registry): R8's name for OneSignal's Google Play
// services upgrade prompt (GooglePlayServicesUpgradePrompt), as app/ui/callbacks/DialogClickListener's
// library-only branch names it. The prompt is never shown here (no push registration).
package com.onesignal.notifications.internal.registration.impl;

public final class d_2 {
    private d_2() {
    }
}
