package app.home;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// kind 0 returns the fragment itself, other kinds return the value from its activity.
public final class OwnerProvider extends Lambda implements Function0 {
    public final int kind;
    public final Fragment owner;

    public OwnerProvider(int kind, Fragment owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the fragment itself, which LocalVideoFoldersFragment uses as the owner of its
        // LocalMediaLibraryViewModel.
        switch (kind) {
            case 0:
                return owner;
            default:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
