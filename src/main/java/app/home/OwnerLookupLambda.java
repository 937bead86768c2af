/*
 * Supplies, on each call, one of three view-model pieces from a fragment's host activity, chosen
 * by a fixed integer tag: the activity's default ViewModelProvider.Factory, its ViewModelStore, or
 * its default CreationExtras. Nothing is cached, so every invoke looks the activity up again
 * through requireActivity, which throws IllegalStateException when the fragment is not attached.
 * The tag is set once in the constructor and never changes, so one instance always yields the same
 * kind of object.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerLookupLambda extends Lambda implements Function0 {

    /**
     * Selects which object invoke returns; fixed at construction.
     */
    public final int kind;

    public final Fragment owner;

    public OwnerLookupLambda(int i, Fragment owner) {
        // Arity 0 matches the Function0 contract: invoke takes no arguments.
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    @Override // Function0
    public final Object invoke() {
        Fragment fragment = this.owner;
        // Tags 0, 5, 10, 15 and 20 return the factory; 2, 4, 7, 9, 12, 14, 17, 19, 22, 24, 26 and
        // 28 return creation extras; 1, 3, 6, 8, 11, 13, 16, 18, 21, 23, 25, 27 and every unlisted
        // value return the store. For example, tag 13 gives the activity's ViewModelStore and tag
        // 14 its extras.
        switch (kind) {
            case 0: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                // Throws NullPointerException naming this expression if the activity reports no
                // factory, rather than handing null to the caller.
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 1:
                // Returning the activity's store rather than the fragment's means a view model
                // created through it lives as long as the activity and is shared with other
                // fragments of that activity.
                return fragment.requireActivity().getViewModelStore();
            case 2:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                return fragment.requireActivity().getViewModelStore();
            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5: {
                ViewModelProvider.Factory factory5 = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory5, "requireActivity().defaultViewModelProviderFactory");
                return factory5;
            }
            case 6:
                return fragment.requireActivity().getViewModelStore();
            case 7:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                return fragment.requireActivity().getViewModelStore();
            case 9:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 10: {
                ViewModelProvider.Factory factory10 = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory10, "requireActivity().defaultViewModelProviderFactory");
                return factory10;
            }
            case 11:
                return fragment.requireActivity().getViewModelStore();
            case 12:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 13:
                return fragment.requireActivity().getViewModelStore();
            case 14:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 15: {
                ViewModelProvider.Factory factory15 = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory15, "requireActivity().defaultViewModelProviderFactory");
                return factory15;
            }
            case 16:
                return fragment.requireActivity().getViewModelStore();
            case 17:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 18:
                return fragment.requireActivity().getViewModelStore();
            case 19:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 20: {
                ViewModelProvider.Factory factory20 = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory20, "requireActivity().defaultViewModelProviderFactory");
                return factory20;
            }
            case 21:
                return fragment.requireActivity().getViewModelStore();
            case 22:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 23:
                return fragment.requireActivity().getViewModelStore();
            case 24:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 25:
                return fragment.requireActivity().getViewModelStore();
            case 26:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 27:
                return fragment.requireActivity().getViewModelStore();
            case 28:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            // Any tag above 28 or below 0 lands here and gets the store, never an exception.
            default:
                return fragment.requireActivity().getViewModelStore();
        }
    }
}
