// Stand-in for Firebase Crashlytics (not served by the registry): a marker file (name in the common files
// directory of a FileStore).
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

public class CrashlyticsFileMarker {
    public final String markerName;
    public final FileStore fileStore;

    public CrashlyticsFileMarker(String markerName, FileStore fileStore) {
        this.markerName = markerName;
        this.fileStore = fileStore;
    }
}
