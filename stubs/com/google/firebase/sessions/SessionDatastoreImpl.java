// Stand-in for Firebase Sessions' SessionDatastoreImpl (firebase-sessions ships inside
// firebase-crashlytics, which the registry does not serve): only the field that the R8-merged
// collector app.ui.callbacks.ActivityEventHandler (kind 10) writes, the latest session read from
// the sessions DataStore. Nothing constructs it here; no session is ever recorded.
package com.google.firebase.sessions;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionDatastoreImpl {
    public final AtomicReference<FirebaseSessionsData> currentSessionFromDatastore = new AtomicReference<>();
}
