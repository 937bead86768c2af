package app.viewmodel;

import androidx.lifecycle.S_2;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdViewModel2 extends ViewModel {
    public final S_2 _adState = new S_2();
    /**
     * Both names refer to the same holder instance.
     */
    public final S_2 adState = _adState;

    public NativeAd nativeAd;
    public boolean adLoaded;

    public NativeAdViewModel2() {
    }

    @Override
    public final void onCleared() {
        // adLoaded is left unchanged.
        nativeAd = null;
    }

}
