/*
 * Captures a DAO and the arguments for markWatchedWithLimit, so the call can be made later by code
 * that supplies only a Continuation.
 */
package app.db.queries;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TimedTransactionLambda implements Function1 {
    public final dao.LiveTvDao hub;
    public final int streamId;
    public final long time;
    public final int kind;

    public TimedTransactionLambda(dao.LiveTvDao hub, int streamId, long time, int kind) {
        this.hub = hub;
        this.streamId = streamId;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        dao.LiveTvDao appDataHub = this.hub;
        // getClass() throws NullPointerException here if hub is null, before the call is made.
        appDataHub.getClass();
        // The arguments are passed in a different order from the constructor's: streamId, time,
        // kind, then the continuation.
        return appDataHub.markWatchedWithLimit(this.streamId, this.time, this.kind, continuation);
    }
}
