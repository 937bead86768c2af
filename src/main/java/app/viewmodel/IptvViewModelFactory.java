/*
 * Lets ViewModelProvider build AppViewModel with the Application and CategoryRepository held by
 * this factory.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.database.tasks.CategoryRepository;

public final class IptvViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;
    public final CategoryRepository repository;

    public IptvViewModelFactory(Application application, CategoryRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Any class that AppViewModel cannot be assigned to, such as an unrelated view model,
        // throws; ViewModel.class itself passes.
        if (!modelClass.isAssignableFrom(AppViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        
        return new AppViewModel(application, repository);
    }
}
