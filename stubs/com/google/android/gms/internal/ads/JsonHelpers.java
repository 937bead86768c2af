// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the SDK's
// internal JSON helper. Inert: nothing of the SDK runs, so no map is written.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.util.Map;

public final class JsonHelpers {
    private JsonHelpers() {
    }

    public static void writeMap(JsonWriter writer, Map map) {
    }
}
