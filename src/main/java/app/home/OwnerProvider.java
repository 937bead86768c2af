package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// kind 0 returns the fragment itself, other kinds return the value from its activity.
public final class OwnerProvider extends Lambda implements Function0 {
    public final int kind;
    public final l0.q_2 owner;

    public OwnerProvider(int kind, l0.q_2 owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the fragment itself, which LocalMediaFragment3 uses as the owner of its
        // MainViewModel.
        switch (kind) {
            case 0:
                return owner;
            default:
                return owner.Q().d();
        }
    }
}
