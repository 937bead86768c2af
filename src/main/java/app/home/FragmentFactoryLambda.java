package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The producers of CastFragment, FavoriteSeriesFragment, LocalAudioFoldersFragment and the multi-screen
 * fragments' activity-scoped view models (activityViewModels), merged into one class with a kind
 * per lambda: kinds 0, 4, 12, 21, 23, 26, 28 give the activity's view model store, 1, 5, 13, 22,
 * 24, 27 its creation extras, 3 the fragment itself (as the owner of a fragment-scoped model) and
 * 2, 25 (like any other kind) its default view model factory.
 */
public final class FragmentFactoryLambda extends Lambda implements Function0 {
    public final int kind;
    public final Fragment owner;

    public FragmentFactoryLambda(int kind, Fragment owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                return this.owner;
            case 4:
                return this.owner.requireActivity().getViewModelStore();
            case 5:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 12:
                return this.owner.requireActivity().getViewModelStore();
            case 13:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 21:
                return this.owner.requireActivity().getViewModelStore();
            case 22:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 23:
                return this.owner.requireActivity().getViewModelStore();
            case 24:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 26:
                return this.owner.requireActivity().getViewModelStore();
            case 27:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 28:
                return this.owner.requireActivity().getViewModelStore();
            default: {
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}
