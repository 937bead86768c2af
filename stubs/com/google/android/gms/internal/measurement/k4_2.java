// Stand-in for Firebase Analytics measurement (play-services-measurement, not served by the registry):
// a flag-read hook the bundle preference calls before reading its array flag. Inert.
package com.google.android.gms.internal.measurement;

public final class k4_2 {
    private k4_2() {
    }

    public static void a() {
    }
}
