// Stand-in for Firebase Analytics measurement (play-services-measurement, not served by the registry):
// an internal measurement value map. Inert: copies are empty.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class i_2 {
    public final HashMap G = new HashMap();

    public i_2 o() {
        return new i_2();
    }

    public void s(String key, o_2 value) {
    }
}
