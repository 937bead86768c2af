// Stand-in for Firebase's FirebaseApp (firebase-common is not on this build's classpath; the
// Firebase SDKs the app uses, analytics and crashlytics, are not served by the registry): one
// default app whose component lookup hands out the Crashlytics and Analytics stand-ins.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** The registered component of the given type, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        if (type == FirebaseCrashlytics.class) {
            return (T) FirebaseCrashlytics.getInstance();
        }
        return null;
    }
}
