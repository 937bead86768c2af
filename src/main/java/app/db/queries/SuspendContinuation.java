package app.db.queries;

import coroutine.Continuation;
import coroutines.ContinuationImpl;

/**
 * Saved state for the suspending call com.bumptech.glide.d_2.A.
 */
public final class SuspendContinuation extends ContinuationImpl {
    /**
     * These fields carry the call's arguments and progress across a suspension.
     */
    public AppDataHub hub;
    public int streamId;
    public int kind;
    public long time;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed rather than
        // freshly started.
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.d_2.A(null, 0, 0L, 0, this);
    }
}
