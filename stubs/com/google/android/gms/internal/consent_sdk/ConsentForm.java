// Stand-in for the User Messaging Platform SDK (UMP consent, not served by the registry):
// the SDK's internal consent form object, built from the consent details and client. Inert: no
// form is ever shown, since consent is not required.
package com.google.android.gms.internal.consent_sdk;

public class ConsentForm {
    public final ConsentDetails details;
    public final ConsentClient client;

    public ConsentForm(ConsentDetails details, ConsentClient client) {
        this.details = details;
        this.client = client;
    }
}
