/*
 * Keeps the arguments and progress of a suspended markWatchedWithLimit call, and on resumption
 * passes them back into that call together with itself.
 */
package app.db.queries;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for the suspending call LiveTvDao.markWatchedWithLimit.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public dao.LiveTvDao hub;
    public int streamId;
    public int kind;
    public long time;
    /**
     * This holds the value delivered when the suspended call resumes.
     */
    public Object result;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and leaves its other 31 bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.hub.markWatchedWithLimit(this.streamId, this.time, this.kind, this);
    }
}
