// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the SDK's
// internal "writes itself as JSON" interface that BindingHolder's request-log branch implements.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
