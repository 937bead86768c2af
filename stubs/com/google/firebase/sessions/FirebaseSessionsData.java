// Stand-in for Firebase Sessions' FirebaseSessionsData (firebase-sessions ships inside
// firebase-crashlytics, which the registry does not serve): the stored session record that
// SessionDatastoreImpl keeps as its latest value.
package com.google.firebase.sessions;

public final class FirebaseSessionsData {
    public final String sessionId;

    public FirebaseSessionsData(String sessionId) {
        this.sessionId = sessionId;
    }
}
