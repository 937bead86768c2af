package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The producers of PhotosFragment and DualPlayerFragment's activity-scoped view models
 * (activityViewModels), merged into one class with a kind per lambda: kinds 16, 18, 27 give the
 * activity's view model store, 17, 19, 28 its creation extras and 20 (like any other kind) its
 * default view model factory.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final int kind;
    public final Fragment owner;

    public ViewModelInitializer(int kind, Fragment owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 16:
                return this.owner.requireActivity().getViewModelStore();
            case 17:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 18:
                return this.owner.requireActivity().getViewModelStore();
            case 19:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 27:
                return this.owner.requireActivity().getViewModelStore();
            case 28:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default: {
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}
