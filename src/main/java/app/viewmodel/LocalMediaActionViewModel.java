package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

/**
 * Carries the local media screen's toolbar actions (LocalMediaAction SORT, LAYOUT, REFRESH) to its
 * pages. Built by ApplicationViewModelFactory for type 0.
 */
public final class LocalMediaActionViewModel extends AndroidViewModel {

    public final MutableLiveData actions = new MutableLiveData();

    public LocalMediaActionViewModel(Application application) {
        super(application);
    }

}
