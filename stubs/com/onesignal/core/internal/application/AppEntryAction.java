// Stand-in for the OneSignal SDK (not served by the registry): how the app was entered, the type
// app/lifecycle/ApplicationState names. Inert: no push arrives, so no entry comes from a notification.
package com.onesignal.core.internal.application;

public enum AppEntryAction {
    NOTIFICATION_CLICK,
    APP_OPEN,
    APP_CLOSE
}
