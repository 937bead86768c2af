package app.db.queries;

import coroutine.Continuation;
import functions.Function1;

/**
 * Adapts a one-argument function over a Continuation to the suspending call, passing the captured
 * hub, stream id, time and kind.
 */
public final class TimedTransactionLambda implements Function1 {
    public final AppDataHub hub;
    public final int streamId;
    public final long time;
    public final int kind;

    public TimedTransactionLambda(AppDataHub hub, int streamId, long time, int kind) {
        this.hub = hub;
        this.streamId = streamId;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        AppDataHub appDataHub = this.hub;
        // Throws NullPointerException at once if hub is null.
        appDataHub.getClass();
        return com.bumptech.glide.d_2.A(appDataHub, this.streamId, this.time, this.kind, continuation);
    }
}
