/*
 * Publishes a boolean into one LiveData shared by every instance. On the main thread the value is
 * set at once; from any other thread it is posted for later delivery on the main thread.
 */
package app.dispatch;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadFlag {
    public static MainThreadFlag instance = null;
    public static final PrefsHelper lock = new PrefsHelper();
    public static final MutableLiveData liveData = new MutableLiveData();

    public final synchronized void update(boolean value) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            liveData.setValue(Boolean.valueOf(value));
        } else {
            liveData.postValue(Boolean.valueOf(value));
        }
    }
}
