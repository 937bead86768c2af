package tasks;

import java.util.ArrayList;

import billing.SkuDetailsListener;

/**
 * A callback posted to the main thread, picked by kind. Kind 22 hands the loaded products to a
 * SkuDetailsListener.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                ((SkuDetailsListener) target).onSkuDetailsLoaded((ArrayList) argument);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
