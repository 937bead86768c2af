// Stand-in for Firebase Analytics measurement (play-services-measurement, not served by the registry):
// an internal measurement value.
package com.google.android.gms.internal.measurement;

public class o_2 {
}
