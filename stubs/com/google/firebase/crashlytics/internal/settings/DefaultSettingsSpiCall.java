// Stand-in for Firebase Crashlytics (not served by the registry): the settings request's parts: query
// parameters, headers and the response parsing; no settings server is reached from here.
package com.google.firebase.crashlytics.internal.settings;

import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory;
import com.google.firebase.crashlytics.internal.network.HttpResponse;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultSettingsSpiCall {
    public final String url;
    public final HttpRequestFactory requestFactory;

    public DefaultSettingsSpiCall(String url, HttpRequestFactory requestFactory) {
        this.url = url;
        this.requestFactory = requestFactory;
    }

    public static HashMap<String, String> getQueryParamsFor(SettingsRequest request) {
        HashMap<String, String> params = new HashMap<>();
        params.put("instance", request.googleAppId);
        return params;
    }

    public static HttpGetRequest applyHeadersTo(HttpGetRequest request, SettingsRequest settingsRequest) {
        request.header("X-CRASHLYTICS-GOOGLE-APP-ID", settingsRequest.googleAppId);
        return request;
    }

    /** The body of a 200, 201, 202 or 203 answer as JSON; anything else gives null. */
    public JSONObject handleResponse(HttpResponse response) {
        int code = response.code();
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            return null;
        }
        try {
            return new JSONObject(response.body());
        } catch (JSONException e) {
            return null;
        }
    }
}
