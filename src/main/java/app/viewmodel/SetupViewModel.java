package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.S_2;
import androidx.lifecycle.a_2;

/**
 * Built by ViewModelFactory2 for any type other than 0, 1 or 2.
 */
public final class SetupViewModel extends a_2 {

    public final S_2 state = new S_2();

    public SetupViewModel(Application application) {
        super();
    }

}
