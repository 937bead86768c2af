// Stand-in for Firebase Crashlytics (not served by the registry): the members the app calls; no
// report is kept or sent.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** There are never unsent reports. */
    public void sendUnsentReports() {
    }
}
