package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer of the lazy owner of a fragment's view model (viewModels(ownerProducer)): resolves
 * the owner producer once, on the first read of the lazy. Every kind does the same.
 */
public final class OwnerLazyInitializer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final int kind;

    public OwnerLazyInitializer(Function0 ownerProducer, int kind) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
