// Stand-in for Firebase Analytics measurement (play-services-measurement, not served by the registry):
// the measurement service, holding its configuration.
package com.google.android.gms.measurement.internal;

public class MeasurementService {
    public final MeasurementConfig config = new MeasurementConfig();
}
