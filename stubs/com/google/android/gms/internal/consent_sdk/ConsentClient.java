// Stand-in for the User Messaging Platform SDK (UMP consent, not served by the registry):
// an internal value the SDK's providers hand out. Inert: it holds nothing.
package com.google.android.gms.internal.consent_sdk;

public class ConsentClient {
}
