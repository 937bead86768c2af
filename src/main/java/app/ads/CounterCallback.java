/*
 * Counts calls in a shared Ref.IntRef and notifies the listener held in ViewFinder once the count
 * reaches the threshold.
 */
package app.ads;

import callbacks.AdLoadedListener;
import app.util.ViewFinder;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function0;

public final class CounterCallback implements Function0 {
    public final Ref.IntRef counter;
    public final int threshold;

    public CounterCallback(Ref.IntRef intRef, int n) {
        this.counter = intRef;
        this.threshold = n;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.counter.element + 1;
        this.counter.element = i;
        // Testing equality rather than >= makes the notice fire once: with threshold 2 the second
        // call fires, and a third call, at 3, does not.
        if (i == this.threshold) {
            AdLoadedListener listener = ViewFinder.listener;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
        return Unit.INSTANCE;
    }
}
