// Stand-in for the User Messaging Platform SDK (UMP consent, not served by the registry):
// an internal provider of the consent client.
package com.google.android.gms.internal.consent_sdk;

public interface ConsentSource extends ValueProvider {
    @Override
    ConsentClient provide();
}
