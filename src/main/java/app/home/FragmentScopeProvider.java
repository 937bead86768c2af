package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The producers of FavoriteLiveTvsFragment, MovieFavoritesFragment and EpisodesFragment's activity-
 * scoped view models (activityViewModels), merged into one class with a kind per lambda: kinds 6,
 * 8, 10 give the activity's view model store, 7, 9, 11 its creation extras and any other kind its
 * default view model factory.
 */
public final class FragmentScopeProvider extends Lambda implements Function0 {
    public final int kind;
    public final Fragment owner;

    public FragmentScopeProvider(int kind, Fragment owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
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
            default: {
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}
