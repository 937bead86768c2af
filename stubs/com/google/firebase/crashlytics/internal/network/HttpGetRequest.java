// Stand-in for Firebase Crashlytics (not served by the registry): a GET request (url, query parameters,
// headers). execute() reaches no Crashlytics server: it answers 503 with an empty body.
package com.google.firebase.crashlytics.internal.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HttpGetRequest {
    public String url;
    public Map<String, String> queryParams;
    public Map<String, String> headers = new HashMap<>();

    public HttpGetRequest() {
    }

    public HttpGetRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
    }

    public HttpGetRequest header(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(503, "");
    }
}
