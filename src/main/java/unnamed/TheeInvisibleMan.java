package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDexApplication;

/**
 * Base of the app's Application: a MultiDexApplication (multidex is installed when the base
 * context is attached) that also owns a ViewModelStore, so view models can be kept for the
 * whole process (MyApplication's main view model is taken from this store).
 */
public abstract class TheeInvisibleMan extends MultiDexApplication implements ViewModelStoreOwner {
    public final int kind;
    private ViewModelStore viewModelStore;

    public TheeInvisibleMan(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }
}
