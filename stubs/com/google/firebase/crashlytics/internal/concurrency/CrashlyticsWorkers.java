// Stand-in for Firebase Crashlytics (not served by the registry): the thread check its blocking
// network calls make first; here it checks nothing.
package com.google.firebase.crashlytics.internal.concurrency;

public final class CrashlyticsWorkers {
    private CrashlyticsWorkers() {
    }

    public static void checkBlockingThread() {
    }

    public static void checkBackgroundThread() {
    }
}
