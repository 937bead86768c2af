// Stand-in for Firebase Analytics measurement (play-services-measurement, not served by the registry):
// an internal interface applying a value.
package com.google.android.gms.internal.measurement;

public interface C_2 {
    i_2 i(o_2 value);
}
