package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


/**
 * Factory creating parameterless view models, the one built being
 * chosen by {@link #type}.
 */
public final class ScreenViewModelFactory implements ViewModelProvider.Factory {

    public final int type;

    public ScreenViewModelFactory(int type) {
        this.type = type;
    }

    /**
     * Instantiates the view model selected by {@link #type}.
     * @throws IllegalArgumentException If type 0 is asked for a class
     * that is not {@link FilterViewModel}.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        // Only type 0 checks modelClass. Types 1, 2 and any other value return their model
        // whatever class was requested.
        switch (this.type) {
            case 0:
                if (modelClass.isAssignableFrom(FilterViewModel.class)) {
                    return new FilterViewModel();
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 1:
                return new ListStateViewModel();
            case 2:
                return new ToggleStateViewModel(true);
            default:
                return new AddProfileAdViewModel();
        }
    }

}
