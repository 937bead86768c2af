// Stand-in for the User Messaging Platform SDK (UMP consent, not served by the registry):
// the SDK's internal consent form object, built from the consent details, client and options. Inert: no
// form is ever shown, since consent is not required.
package com.google.android.gms.internal.consent_sdk;

public class ConsentForm {
    public final ConsentDetails details;
    public final ConsentClient client;
    public final ConsentOptions options;

    public ConsentForm(ConsentDetails details, ConsentClient client, ConsentOptions options) {
        this.details = details;
        this.client = client;
        this.options = options;
    }
}
