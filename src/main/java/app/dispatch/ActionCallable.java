package app.dispatch;

import java.util.concurrent.Callable;

/**
 * Runs an action as a Callable (kind 0), so it can be scheduled as a completable task; it returns
 * no value.
 */
public final class ActionCallable implements Callable<Object> {
    public final int kind;
    public final Runnable action;

    public ActionCallable(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object call() {
        action.run();
        return null;
    }
}
