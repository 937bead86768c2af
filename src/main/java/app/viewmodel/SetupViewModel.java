package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

/**
 * Built by ApplicationViewModelFactory for any type other than 0, 1 or 2.
 */
public final class SetupViewModel extends AndroidViewModel {

    public final MutableLiveData state = new MutableLiveData();

    public SetupViewModel(Application application) {
        super(application);
    }

}
