// Stand-in for Firebase Crashlytics (not served by the registry): the HTTP result its settings
// request returns (status code and body); nothing calls a Crashlytics server here.
package com.google.firebase.crashlytics.internal.network;

public class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }
}
