// Stand-in for Firebase Crashlytics (not served by the registry): the app identity a settings request sends.
package com.google.firebase.crashlytics.internal.settings;

public class SettingsRequest {
    public final String googleAppId;

    public SettingsRequest(String googleAppId) {
        this.googleAppId = googleAppId;
    }
}
