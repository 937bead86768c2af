/*
 * Supplies the host activity's view model plumbing as a no-argument Kotlin function, so fragments
 * using it get view models scoped to the activity rather than to themselves. The index fixed at
 * construction decides what invoke returns. Even indices 0 through 28 give the activity's default
 * creation extras and odd indices 1 through 27 give its ViewModelStore. Every other index gives
 * its default ViewModelProvider.Factory. Every value is fetched through requireActivity at call
 * time, so invoke throws if the fragment is not attached.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    /**
     * There is no range check. Negative values and values above 28 fall through to the factory
     * case. For example, index 30 returns the factory, while index 28 returns the extras.
     */
    public final int index;
    public final Fragment owner;

    public FragmentOwnerProvider(int i, Fragment fragment) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.index = i;
        this.owner = fragment;
    }

    // Even indices supply the activity's view model store, odd ones its creation extras
    @Override
    public final Object invoke() {
        // Cases alternate by parity: 0 gives extras, 1 gives the store, 2 gives extras, and so on
        // up to 28, which gives extras.
        switch (this.index) {
            case 0:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return this.owner.requireActivity().getViewModelStore();
            case 2:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                return this.owner.requireActivity().getViewModelStore();
            case 4:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return this.owner.requireActivity().getViewModelStore();
            case 6:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 7:
                return this.owner.requireActivity().getViewModelStore();
            case 8:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 9:
                return this.owner.requireActivity().getViewModelStore();
            case 10:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 11:
                return this.owner.requireActivity().getViewModelStore();
            case 12:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 13:
                return this.owner.requireActivity().getViewModelStore();
            case 14:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 15:
                return this.owner.requireActivity().getViewModelStore();
            case 16:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 17:
                return this.owner.requireActivity().getViewModelStore();
            case 18:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 19:
                return this.owner.requireActivity().getViewModelStore();
            case 20:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 21:
                return this.owner.requireActivity().getViewModelStore();
            case 22:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 23:
                return this.owner.requireActivity().getViewModelStore();
            case 24:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 25:
                return this.owner.requireActivity().getViewModelStore();
            case 26:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 27:
                return this.owner.requireActivity().getViewModelStore();
            case 28:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // Fallback for any index outside 0 to 28. checkNotNullExpressionValue throws if
                // the activity supplies no factory.
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
