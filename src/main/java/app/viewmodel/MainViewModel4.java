package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.S_2;
import androidx.lifecycle.a_2;

/**
 * Built by ViewModelFactory2 for type 0.
 */
public final class MainViewModel4 extends a_2 {

    public final S_2 state = new S_2();

    public MainViewModel4(Application application) {
        super();
    }

}
