// Stand-in for Firebase Crashlytics (not served by the registry): what its settings load runs: the SPI
// call and the request it sends (app/dispatch/BackgroundTask default kind).
package com.google.firebase.crashlytics.internal.settings;

public class SettingsController {
    public final DefaultSettingsSpiCall settingsSpiCall;
    public final SettingsRequest settingsRequest;

    public SettingsController(DefaultSettingsSpiCall settingsSpiCall, SettingsRequest settingsRequest) {
        this.settingsSpiCall = settingsSpiCall;
        this.settingsRequest = settingsRequest;
    }
}
