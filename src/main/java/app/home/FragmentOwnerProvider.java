package app.home;

import app.fragment.FragmentHost;
import app.functions.Function0;
import app.internal.KotlinLambda;
import app.internal.Intrinsics;

/**
 * Supplies the host activity's view model store, creation extras or default factory. Because all
 * three come from the activity, view models built with them are shared with that activity and its
 * other fragments.
 */
public final class FragmentOwnerProvider extends KotlinLambda implements Function0 {
    public final int index;
    public final FragmentHost owner;

    /**
     * Indices 0 to 28 map to a store or extras. Any other value, including a negative one, falls
     * through to the default factory.
     */
    public FragmentOwnerProvider(int i, FragmentHost fragment) {
        super(0);
        this.index = i;
        this.owner = fragment;
    }

    // Even indices supply the activity's view model store, odd ones its creation extras
    @Override
    public final Object invoke() {
        // Cases go in store/extras pairs. Index 28 ends on a store, so the factory is reached only
        // outside 0 to 28.
        switch (this.index) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // invoke must run only while attached.
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.owner.requireActivity().getViewModelStore();
            case 3:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                return this.owner.requireActivity().getViewModelStore();
            case 5:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 6:
                return this.owner.requireActivity().getViewModelStore();
            case 7:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                return this.owner.requireActivity().getViewModelStore();
            case 9:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 10:
                return this.owner.requireActivity().getViewModelStore();
            case 11:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 12:
                return this.owner.requireActivity().getViewModelStore();
            case 13:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 14:
                return this.owner.requireActivity().getViewModelStore();
            case 15:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 16:
                return this.owner.requireActivity().getViewModelStore();
            case 17:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 18:
                return this.owner.requireActivity().getViewModelStore();
            case 19:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 20:
                return this.owner.requireActivity().getViewModelStore();
            case 21:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 22:
                return this.owner.requireActivity().getViewModelStore();
            case 23:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 24:
                return this.owner.requireActivity().getViewModelStore();
            case 25:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 26:
                return this.owner.requireActivity().getViewModelStore();
            case 27:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 28:
                return this.owner.requireActivity().getViewModelStore();
            default:
                androidx.lifecycle.p0_2 factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
