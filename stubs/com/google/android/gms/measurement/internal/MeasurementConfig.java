// Stand-in for Firebase Analytics measurement (play-services-measurement, not served by the registry):
// the measurement configuration. Inert: no feature flag is on.
package com.google.android.gms.measurement.internal;

public class MeasurementConfig {
    public boolean isEnabled(String appId, FeatureFlags flag) {
        return false;
    }
}
