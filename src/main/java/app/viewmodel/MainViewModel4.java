package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

/**
 * Built by ViewModelFactory2 for type 0.
 */
public final class MainViewModel4 extends AndroidViewModel {

    public final MutableLiveData state = new MutableLiveData();

    public MainViewModel4(Application application) {
        super(application);
    }

}
