// Stand-in for Firebase Analytics measurement (play-services-measurement, not served by the registry):
// the measurement service's preference storage that its bundle preference (BundlePrefsStore
// variant 4) reads and writes. Inert: nothing of the SDK runs, so it holds no preferences.
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

public class StorageComponent {
    /** The measurement service this storage belongs to. */
    public Object host;

    public SharedPreferences getPreferences() {
        return null;
    }

    public MeasurementLogger getLogger() {
        return new MeasurementLogger();
    }
}
