package app.ads;

import app.events.ConsentEvent;
import app.viewmodel.ConsentListener;

public final class EventForwarder {
    public final ConsentListener delegate;

    public EventForwarder(ConsentListener consentListener) {
        this.delegate = consentListener;
    }

    /**
     * Forwards the event unchanged to the delegate given at construction.
     */
    public final void dispatch(ConsentEvent consentEvent) {
        this.delegate.onEvent(consentEvent);
    }
}
