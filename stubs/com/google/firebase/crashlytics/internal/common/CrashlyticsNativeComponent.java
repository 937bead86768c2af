// Stand-in for Firebase Crashlytics (not served by the registry): the native crash component; with no NDK
// part there is never native crash data.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsNativeComponent {
    public boolean hasCrashDataForSession(String sessionId) {
        return false;
    }
}
