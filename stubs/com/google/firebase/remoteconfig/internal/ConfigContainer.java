// Stand-in for Firebase Remote Config (not served by the registry): a stored config read back from its JSON.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject containerJson;

    private ConfigContainer(JSONObject containerJson) {
        this.containerJson = containerJson;
    }

    public static ConfigContainer copyOf(JSONObject containerJson) {
        return new ConfigContainer(containerJson);
    }
}
