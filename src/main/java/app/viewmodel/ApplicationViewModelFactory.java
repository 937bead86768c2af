/*
 * Creates one of four Application-based view models for ViewModelProvider. The choice comes from
 * the type fixed in the constructor. create passes the stored Application to the chosen
 * constructor and checks that the requested class can hold that view model.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory creating the Application-based view models, the one built
 * being chosen by {@link #type}.
 */
public final class ApplicationViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Set once, so a given factory instance always answers with the same kind of view model,
     * whatever class is requested.
     */
    public final int type;
    public final Application app;

    public ApplicationViewModelFactory(Application application, int type) {
        this.type = type;
        this.app = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Type 0 builds LocalMediaActionViewModel, 1 builds LocalMediaViewModel, and 2 builds HomeNavigationViewModel.
        // Any other value builds SetupViewModel. Every branch throws IllegalArgumentException when
        // the requested class doesn't match.
        switch (type) {
            case 0:
                // isAssignableFrom is true for the class itself or any supertype. So a request for
                // ViewModel.class with type 0 still returns a LocalMediaActionViewModel, while an
                // unrelated class throws.
                if (modelClass.isAssignableFrom(LocalMediaActionViewModel.class)) {
                    return new LocalMediaActionViewModel(app);
                } else {
                    throw new IllegalArgumentException(
                            "Unknown ViewModel class"
                    );
                }
            case 1:
                if (modelClass.isAssignableFrom(LocalMediaViewModel.class)) {
                    return new LocalMediaViewModel(app);
                } else {
                    throw new IllegalArgumentException(
                            "Unknown ViewModel class"
                    );
                }
            case 2:
                if (modelClass.isAssignableFrom(HomeNavigationViewModel.class)) {
                    return new HomeNavigationViewModel(app);
                } else {
                    throw new IllegalArgumentException(
                            "Unknown ViewModel class"
                    );
                }
            // Also reached for negative values and anything above 2: type 3 or -1 both build
            // SetupViewModel.
            default:
                if (modelClass.isAssignableFrom(SetupViewModel.class)) {
                    return new SetupViewModel(app);
                } else {
                    throw new IllegalArgumentException(
                            "Unknown ViewModel class"
                    );
                }
        }
    }
}
