// Stand-in for Firebase Analytics measurement (play-services-measurement, not served by the registry):
// the measurement log. Inert: messages are dropped.
package com.google.android.gms.measurement.internal;

public class MeasurementLogger {
    public final Channel warning = new Channel();

    /** One log level. */
    public static class Channel {
        public void log(String message) {
        }

        public void logWith(Object value, String message) {
        }
    }
}
