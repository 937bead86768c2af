package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of a banner request (gets whether the banner loaded). Kind 13, the add-profile
 * banner, needs no follow-up: the banner slot itself is shown or hidden by the loader.
 */
public final class BannerCallback implements Function1 {
    public final int kind;

    public BannerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object loaded) {
        return Unit.INSTANCE;
    }
}
