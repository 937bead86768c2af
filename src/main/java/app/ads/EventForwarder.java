/*
 * Relays a consent form result, a FormError, to a ConsentListener's onConsentFormDismissed, adding
 * no handling of its own.
 */
package app.ads;

import com.google.android.ump.FormError;
import app.viewmodel.ConsentListener;

public final class EventForwarder {
    public final ConsentListener delegate;

    public EventForwarder(ConsentListener consentListener) {
        this.delegate = consentListener;
    }

    public final void dispatch(FormError consentEvent) {
        this.delegate.onConsentFormDismissed(consentEvent);
    }
}
