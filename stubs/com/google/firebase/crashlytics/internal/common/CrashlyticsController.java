// Stand-in for Firebase Crashlytics (not served by the registry): the parts of the controller that the
// previous-crash check reads: the crash marker, the open sessions and the native crash data.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsController {
    public final CrashlyticsFileMarker crashMarker;
    public final SessionReportingCoordinator reportingCoordinator;
    public final CrashlyticsNativeComponent nativeComponent;

    public CrashlyticsController(CrashlyticsFileMarker crashMarker,
            SessionReportingCoordinator reportingCoordinator,
            CrashlyticsNativeComponent nativeComponent) {
        this.crashMarker = crashMarker;
        this.reportingCoordinator = reportingCoordinator;
        this.nativeComponent = nativeComponent;
    }
}
