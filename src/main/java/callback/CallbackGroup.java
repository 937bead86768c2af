package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Completion listener handed along with a shown full-screen ad (kind 27: the app-open ad, whose
 * completion needs no further step).
 */
public final class CallbackGroup implements Function0 {
    public final int kind;

    public CallbackGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
