// Stand-in for Firebase Crashlytics (not served by the registry): the core whose background check
// reads its controller (app/dispatch/BackgroundTask kind 4); nothing is ever recorded here.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsCore {
    public final CrashlyticsController controller;

    public CrashlyticsCore(CrashlyticsController controller) {
        this.controller = controller;
    }
}
