// Stand-in for Firebase Crashlytics (not served by the registry): the stored report sessions; none are
// stored here, so the list of open sessions is empty.
package com.google.firebase.crashlytics.internal.persistence;

import java.util.NavigableSet;
import java.util.TreeSet;

public class CrashlyticsReportPersistence {
    public NavigableSet<String> getOpenSessionIds() {
        return new TreeSet<String>().descendingSet();
    }
}
