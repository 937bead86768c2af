// Stand-in for the User Messaging Platform SDK (UMP consent, not served by the registry):
// the SDK's internal provider interface (PermissionRequester's provide() branch implements it).
package com.google.android.gms.internal.consent_sdk;

public interface ValueProvider {
    Object provide();
}
